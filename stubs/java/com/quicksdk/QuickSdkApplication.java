// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk;

import android.app.Application;
import android.content.Context;

import com.quicksdk.utility.AppConfig;
import com.quicksdk.utility.a_2;

public class QuickSdkApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        AppConfig.getInstance().init(base);
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        a_2.a().adtActivity().onApplicationInit(this);
    }
}
