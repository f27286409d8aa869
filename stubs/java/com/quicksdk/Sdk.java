// Stand-in for the channel-aggregation SDK core (package com.quicksdk): routes calls to the channel adapter.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.utility.a_2;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() { return instance; }

    public void onCreate(Activity act) { a_2.a().adtActivity().onCreate(act); }
    public void onStart(Activity act) { a_2.a().adtActivity().onStart(act); }
    public void onResume(Activity act) { a_2.a().adtActivity().onResume(act); }
    public void onPause(Activity act) { a_2.a().adtActivity().onPause(act); }
    public void onStop(Activity act) { a_2.a().adtActivity().onStop(act); }
    public void onRestart(Activity act) { a_2.a().adtActivity().onRestart(act); }
    public void onDestroy(Activity act) { a_2.a().adtActivity().onDestroy(act); }
    public void onNewIntent(Intent intent) { a_2.a().adtActivity().onNewIntent(intent); }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        a_2.a().adtActivity().onActivityResult(act, requestCode, resultCode, data);
    }

    /**
     * productCode and productKey are ignored in this stub, and the adapter's init gets only the
     * activity, unlike QuickSDK, which uses them to identify the product.
     */
    public void init(Activity act, String productCode, String productKey) { a_2.a().adtSdk().init(act); }

    public void exit(Activity act) { a_2.a().adtSdk().exit(act); }
}
