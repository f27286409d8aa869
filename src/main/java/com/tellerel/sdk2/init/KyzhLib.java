/*
 * The SDK's entry points for the game's channel adapter. The adapter registers listeners through
 * the setters, and they are kept in static fields that LoginAct, g and logOut call back. login
 * stores its listener and opens LoginAct. logOut clears the session, removes the float view and
 * notifies logoutListener and any listener passed in. openFloatingView adds the float view only
 * after sign-in has set the ball flag, and startPayWeb stores the pay listener before opening the
 * pay page.
 */
package com.tellerel.sdk2.init;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.tellerel.sdk2.AppData;
import com.tellerel.sdk2.act.LoginAct;
import com.tellerel.sdk2.e;
import com.tellerel.sdk2.g;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.PayListener;
import com.tellerel.sdk2.pager.pay.KyzhPayWebActivity;

/**
 * The SDK's entry points for the game's channel adapter.
 */
public class KyzhLib {
    /** The activity resumed last. */
    public static Activity act;
    /** Hears every sign-out, including the server's code 100 (session expired). */
    public static LogoutListener logoutListener;
    /** The login screen's listener: error(null) means the screen was closed. */
    public static AccountListener loginListener;
    public static AccountListener changeSmallListener;
    public static LogoutListener logoutBtnListener;
    public static GuestLoginListener logoffListener;
    private static PayListener payListener;

    /**
     * Stores appId and loginKey in AppData and reports success at once, with no network call.
     */
    public static void init(Activity activity, String appId, String loginKey, String payKey, boolean unused1,
                            boolean unused2, InitListener listener) {
        AppData.appId = appId;
        AppData.appKey = loginKey;
        listener.success();
    }

    public static void login(Activity activity, AccountListener listener) {
        // The listener must be stored before LoginAct starts, because that screen reports through
        // this static field; a second login replaces the first listener.
        loginListener = listener;
        activity.startActivity(new Intent(activity, LoginAct.class));
    }

    /** Ends the session; listener may be null. */
    public static void logOut(LogoutListener listener) {
        // The session is cleared before any listener runs, so listeners already see the signed-out
        // state. The float view is removed from act, the activity resumed last.
        cleanData();
        closeFloatingView(act);
        if (logoutListener != null) {
            logoutListener.success();
        }
        if (listener != null) {
            listener.success();
        }
    }

    /**
     * appId and appKey are kept, so signing in again needs no second init.
     */
    public static void cleanData() {
        AppData.token = "";
        AppData.memberId = "";
        AppData.user = null;
        e.l = null;
    }

    public static void setChangeAmountListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public static void setChangeSmallListener(AccountListener listener) {
        changeSmallListener = listener;
    }

    public static void setLogoutBtnListener(LogoutListener listener) {
        logoutBtnListener = listener;
    }

    public static void LogoffAmount(GuestLoginListener listener) {
        logoffListener = listener;
    }

    public static void openFloatingView(Activity activity) {
        // Each call builds a new view and overwrites g.b, so only the most recent view can later
        // be removed by closeFloatingView.
        if (e.l != null && e.l.isFloatball()) {
            g.b = g.create(activity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(g.b);
        }
    }

    public static void closeFloatingView(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(g.b);
    }

    public static void startPayWeb(Activity activity, String orderId, String serverId, String amount, String charId,
                                   String callbackUrl, PayListener listener) {
        // The listener is kept for getPayListener, and a later call replaces it.
        // KyzhPayWebActivity.start takes callbackUrl before charId, the reverse of this method's
        // parameter order.
        payListener = listener;
        KyzhPayWebActivity.start(activity, orderId, serverId, amount, callbackUrl, charId);
    }

    public static PayListener getPayListener() {
        return payListener;
    }
}
