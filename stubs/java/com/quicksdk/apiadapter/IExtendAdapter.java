// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.BaseCallBack;

public interface IExtendAdapter {
    boolean isFunctionSupported(int funcCode);

    String callFunction(Activity activity, int funcCode);

    void callFunctionWithParams(Activity activity, int funcCode, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int funcCode, BaseCallBack callback, Object... params);
}
