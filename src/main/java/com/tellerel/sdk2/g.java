/*
 * Builds the float view: a ball that shows or hides a small menu with logout, small-account switch
 * and account deletion. Each menu action calls KyzhLib or SdkApi and reports through one of
 * KyzhLib's static listeners, so those listeners must be registered before the view is used. b
 * holds the view most recently created by openFloatingView.
 */
package com.tellerel.sdk2;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.beans.UserLogout;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.CPResourceUtil;

import java.util.List;

/**
 * The float view: a ball (iv_content) that shows or hides a small menu.
 */
public class g {
    /**
     * closeFloatingView removes whatever view is held here.
     */
    public static ViewGroup b;

    public static ViewGroup create(final Activity activity) {
        // The content view is passed only to supply layout parameters; with false the view is not
        // attached, and KyzhLib adds it itself.
        ViewGroup view = (ViewGroup) activity.getLayoutInflater().inflate(CPResourceUtil.getLayoutId("kyzh_float_view"),
                activity.findViewById(android.R.id.content), false);
        final View menu = view.findViewById(CPResourceUtil.getId("ll_menu"));
        view.findViewById(CPResourceUtil.getId("iv_content")).setOnClickListener(v ->
                menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // logoutBtnListener hears of the logout before logOut clears the session, removes the view
        // and notifies logoutListener.
        view.findViewById(CPResourceUtil.getId("btn_logout")).setOnClickListener(v -> {
            KyzhLib.logoutBtnListener.success();
            KyzhLib.logOut(null);
        });
        view.findViewById(CPResourceUtil.getId("btn_switch")).setOnClickListener(v -> switchSmall(activity));
        // When the server accepts the deletion, the session is cleared and logoffListener is told.
        // Unlike logOut, this path neither removes the float view nor calls logoutListener.
        view.findViewById(CPResourceUtil.getId("btn_delete")).setOnClickListener(v ->
                UserLogoutRequest.logout(new RequestListener<UserLogout>() {
                    @Override
                    public void onSuccess(UserLogout data) {
                        KyzhLib.cleanData();
                        KyzhLib.logoffListener.success();
                    }

                    @Override
                    public void error(String message) {
                        KyzhLib.logoffListener.error(message);
                    }
                }));
        return view;
    }

    // Lists the small accounts; the chosen one becomes AppData.user once the server accepts it.
    private static void switchSmall(final Activity activity) {
        SdkApi.getSmallList(new RequestListener<SmallBean.Data>() {
            @Override
            public void onSuccess(SmallBean.Data data) {
                final List<LoginBean.Data> list = data.getList();
                // names runs parallel to list, so the index the dialog returns picks the same
                // entry from the list.
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.get(i).getUser_name();
                }
                new AlertDialog.Builder(activity).setTitle("切换小号").setItems(names, (dialog, which) -> {
                    // AppData.user is replaced before checkSession runs, so it holds the chosen
                    // entry even when the check fails. AppData.token and memberId are not changed
                    // here.
                    AppData.user = list.get(which);
                    SdkApi.checkSession(new NoticeListener() {
                        @Override
                        public void success() {
                            // The token and uid come from the chosen small account, not from the
                            // first sign-in.
                            KyzhLib.changeSmallListener.success(AppData.user.getToken(), AppData.user.getUid());
                        }

                        @Override
                        public void error(String message) {
                            KyzhLib.changeSmallListener.error(message);
                        }
                    });
                }).show();
            }

            @Override
            public void error(String message) {
                KyzhLib.changeSmallListener.error(message);
            }
        });
    }
}
