/*
 * Bridges host activity lifecycle calls to the channel SDK, and most callbacks only log under a
 * channel-named tag. onApplicationInit keeps the application context for getResId and builds the
 * tag. On each resume the activity is handed to KyzhLib. When a static SDK field read by
 * reflection is non-null, the floatball flag is forced on, the floating view is opened and its
 * icon is made visible. Each pause closes the view, and onDestroy drops the stored context.
 */
package com.quicksdk.apiadapter.xingdun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.tellerel.sdk2.init.KyzhLib;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

import java.lang.reflect.Field;

/**
 * Activity适配器默认实现，主要用于方便接入渠道sdk的相关activity代码
 */
public class ActivityAdapter implements IActivityAdapter {

	/**
	 * Empty until onApplicationInit runs. The other adapters and CheckGameRoleInfo copy it when
	 * they are created or loaded and keep that copy.
	 */
	public static String tag = "";

	/**
	 * Needs the context stored by onApplicationInit, so it throws NullPointerException before that
	 * call or after onDestroy; an unknown name yields 0.
	 */
	public static int getResId(String resName, String resType) {
		return mContext.getResources().getIdentifier(resName, resType,mContext.getPackageName());
	}

	private static Context mContext;

	private static class AdapterHolder {
		private final static ActivityAdapter adapter = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public void onApplicationInit(Context context) {
		mContext = context;
		// For a channel name abc the tag is "channel.abc".
		tag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(tag, "onApplicationInit");
	}

	public void attachBaseContext(Context base) {
	}


	@Override
	public void onCreate(Activity act) {
		Log.i(tag, "onCreate");
	}

	@Override
	public void onStart(Activity act) {
		Log.i(tag, "onStart");
	}

	@Override
	public void onResume(Activity act) {
		Log.i(tag, "onResume");
		KyzhLib.act = act;
		// The float-view steps run only once field "l" of com.tellerel.sdk2.e is non-null. Until then
		// a resume skips them entirely.
		if (isKyzhConfigReady()) {
			// The flag is forced before openFloatingView runs, and the icon is adjusted only after
			// the view has been opened.
			forceEnableFloatBallConfig();
			KyzhLib.openFloatingView(act);
			ensureFloatViewIconVisible(act);
		}
	}

	/**
	 * Any reflection failure, such as a missing class or a non-public field l, is treated as not
	 * ready.
	 */
	private static boolean isKyzhConfigReady() {
		try {
			Class<?> configCls = Class.forName("com.tellerel.sdk2.e");
			Object loginConfig = configCls.getField("l").get(null);
			return loginConfig != null;
		} catch (Throwable ignored) {
			return false;
		}
	}

	private static void forceEnableFloatBallConfig() {
		try {
			Class<?> configCls = Class.forName("com.tellerel.sdk2.e");
			Object loginConfig = configCls.getField("l").get(null);
			if (loginConfig == null) {
				return;
			}
			// Sets to true every field declared by the object's own class that is named floatball
			// (ignoring case) and has boolean or Boolean type. Inherited fields are not scanned,
			// and a null object or any error leaves everything untouched.
			for (Field field : loginConfig.getClass().getDeclaredFields()) {
				Class<?> type = field.getType();
				if ((type == Boolean.class || type == boolean.class)
						&& "floatball".equalsIgnoreCase(field.getName())) {
					field.setAccessible(true);
					if (type == boolean.class) {
						field.setBoolean(loginConfig, true);
					} else {
						field.set(loginConfig, Boolean.TRUE);
					}
				}
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Makes the child with id "iv_content" inside field "b" of com.tellerel.sdk2.g visible. It returns
	 * silently if that field is not a ViewGroup, the id is not in the package (0), or no such
	 * child exists.
	 */
	private static void ensureFloatViewIconVisible(Activity act) {
		try {
			Class<?> gCls = Class.forName("com.tellerel.sdk2.g");
			Object left = gCls.getField("b").get(null);
			if (!(left instanceof ViewGroup)) {
				return;
			}
			int ivId = act.getResources().getIdentifier("iv_content", "id", act.getPackageName());
			if (ivId == 0) {
				return;
			}
			View iv = ((ViewGroup) left).findViewById(ivId);
			// Covers both INVISIBLE and GONE.
			if (iv != null && iv.getVisibility() != View.VISIBLE) {
				iv.setVisibility(View.VISIBLE);
			}
		} catch (Throwable ignored) {
		}
	}

	@Override
	public void onPause(Activity act) {
		Log.i(tag, "onPause");
		// Runs on every pause, even when the resume skipped opening the view.
		KyzhLib.closeFloatingView(act);
	}

	@Override
	public void onStop(Activity act) {
		Log.i(tag, "onStop");
	}

	@Override
	public void onRestart(Activity act) {
		Log.i(tag, "onRestart");
	}

	@Override
	public void onDestroy(Activity act) {
		Log.i(tag, "onDestroy");
		mContext = null;
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(tag, "onNewIntent");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		Log.i(tag, "onActivityResult");
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}


	@Override
	public ClassLoader getClassLoader() {
		return null;
	}

	@Override
	public Resources getResources() {
		return null;
	}

	@Override
	public void startActivity(Intent intent) {
	}


	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
	}


}
