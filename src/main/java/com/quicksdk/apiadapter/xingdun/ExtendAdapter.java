/*
 * Reports which extension functions are supported and accepts function calls without doing any
 * channel work. Only code 0 is reported as supported, callFunction logs and returns an empty
 * string, and the two parameterized variants only log the code.
 */
package com.quicksdk.apiadapter.xingdun;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {

	/**
	 * Copied from ActivityAdapter.tag when the single instance is built.
	 */
	private final String tag = ActivityAdapter.tag;

	private static class AdapterHolder {
		private final static ExtendAdapter adapter = new ExtendAdapter();
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public boolean isFunctionSupported(int funcCode) {
		return funcCode == 0;
	}

	@Override
	public String callFunction(Activity activity, int funcCode) {
		Log.d(tag, "callFunction: " + funcCode);
		return "";
	}

	@Override
	public void callFunctionWithParams(Activity activity, int funcCode, Object... params) {
		Log.d(tag, "callFunctionWithParams funcType=" + funcCode);
	}

	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int funcCode, BaseCallBack callback, Object... params) {
		Log.d(tag, "callFunctionWithParamsCallBack funcType=" + funcCode);
	}
}
