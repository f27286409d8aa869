/*
 * The sign-in screen. Password login, registration and guest login all end in one shared listener,
 * which stores the session, fetches the float-ball state and then reports to
 * KyzhLib.loginListener. Server errors only show a toast and leave the screen open; closing the
 * screen reports error(null), which UserAdapter treats as a cancel.
 */
package com.tellerel.sdk2.act;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.tellerel.sdk2.AccountApi;
import com.tellerel.sdk2.AppData;
import com.tellerel.sdk2.SdkApi;
import com.tellerel.sdk2.base.KyzhBaseActivity;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.beans.SDKUID;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.e;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.CPResourceUtil;

/**
 * The login screen. Answers KyzhLib.loginListener with token and uid, or with error(null) when closed.
 * A server error only shows its message; the screen stays open.
 */
public class LoginAct extends KyzhBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CPResourceUtil.getLayoutId("kyzh_activity_login"));
        EditText account = findViewById(CPResourceUtil.getId("et_account"));
        EditText password = findViewById(CPResourceUtil.getId("et_password"));
        // One listener serves all three sign-in routes, so every route stores the session and
        // reports to the game in the same way.
        RequestListener<LoginBean.Data> signIn = new RequestListener<LoginBean.Data>() {
            @Override
            public void onSuccess(LoginBean.Data data) {
                signedIn(data);
            }

            @Override
            public void error(String message) {
                toast(message);
            }
        };
        findViewById(CPResourceUtil.getId("btn_login")).setOnClickListener(v ->
                AccountApi.passwordLogin(account.getText().toString(), password.getText().toString(), signIn));
        findViewById(CPResourceUtil.getId("btn_register")).setOnClickListener(v ->
                AccountApi.usernameRegister(account.getText().toString(), password.getText().toString(), signIn));
        // Guest login takes two steps: sdkLogin returns a uid, and fastLogin with that uid signs
        // in. A failure at the first step shows a toast, and a failure at the second reaches
        // signIn's error, which also shows a toast.
        findViewById(CPResourceUtil.getId("btn_guest")).setOnClickListener(v ->
                AccountApi.sdkLogin(new RequestListener<SDKUID>() {
                    @Override
                    public void onSuccess(SDKUID data) {
                        AccountApi.fastLogin(data.getData().getUid(), signIn);
                    }

                    @Override
                    public void error(String message) {
                        toast(message);
                    }
                }));
        // The close button goes through onBackPressed, so closing and pressing back both report a
        // cancel.
        findViewById(CPResourceUtil.getId("btn_close")).setOnClickListener(v -> onBackPressed());
    }

    /**
     * The session fields are stored before the float request because that request and everything
     * after sign-in read the token from here.
     */
    private void signedIn(final LoginBean.Data data) {
        AppData.token = data.getToken();
        AppData.memberId = data.getMember_id();
        AppData.user = data;
        // Answers once the float-ball state is known, so the game screen shows the ball on resume.
        SdkApi.getFloatInfo(data.getToken(), new RequestListener<UserBallBean>() {
            @Override
            public void onSuccess(UserBallBean ball) {
                // e.l must be set before done, so that openFloatingView sees the flag once the
                // game screen resumes.
                e.l = ball;
                done(data);
            }

            @Override
            public void error(String message) {
                // If the float request fails, sign-in still completes; e.l then keeps its previous
                // value, which is null after a cleanData.
                done(data);
            }
        });
    }

    private void done(LoginBean.Data data) {
        // The screen finishes first, then the game hears success with the token and uid.
        finish();
        KyzhLib.loginListener.success(data.getToken(), data.getUid());
    }

    private void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and error(null) then tells the game the screen was closed
        // without a sign-in.
        super.onBackPressed();
        KyzhLib.loginListener.error(null);
    }
}
