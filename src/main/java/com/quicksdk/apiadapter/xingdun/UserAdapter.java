/*
 * Bridges the game's QuickSDK user calls to KyzhLib and SdkApi, and turns their callbacks back
 * into QuickSDK notifier calls. login opens the channel login screen and maps its token and uid,
 * or its error, onto the login notifier. setGameRoleInfo stores the role in CheckGameRoleInfo and
 * pushes it to the server. The public success and failure methods are the only places that reach
 * the notifiers, and each one quietly does nothing when the game has not registered that notifier.
 * One shared instance is handed out through the holder class.
 */
package com.quicksdk.apiadapter.xingdun;

import android.app.Activity;
import android.util.Log;

import com.tellerel.sdk2.AppData;
import com.tellerel.sdk2.SdkApi;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class UserAdapter implements IUserAdapter {

	/**
	 * Uses the same tag as ActivityAdapter, so this adapter's log lines filter together with the
	 * rest of the adapter's logs.
	 */
	private final String tag = ActivityAdapter.tag;

	/**
	 * The holder idiom creates the instance on the first getInstance call, and the JVM's class
	 * initialisation makes that creation happen exactly once, even across threads.
	 */
	private static class AdapterHolder {
		private final static UserAdapter adapter = new UserAdapter();
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public void login(Activity activity) {
		Log.d(tag, "login");
		// The login screen answers error(null) when it is closed, error(message) when it fails.
		KyzhLib.login(activity, new AccountListener() {
			@Override
			public void success(String token, String uid) {
				// The name comes from AppData.user, which LoginAct assigns before it calls
				// success, so on that path the user is already set.
				loginSuccessed(uid, AppData.user.getUser_name(), token);
			}

			@Override
			public void error(String msg) {
				if (msg == null) {
					loginCanceled();
				} else {
					loginFailed(msg);
				}
			}
		});
	}

	@Override
	public void logout(Activity activity) {
		Log.d(tag, "logout");
		// logOut tells the change-amount listener, which SdkAdapter turns into logoutSuccessed, so
		// no listener is passed here and the game hears of the logout once.
		KyzhLib.logOut(null);
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
		Log.d(tag, "setGameRoleInfo");
		// The role must be stored first, because every argument of pushRoleInfo is read back
		// through the CheckGameRoleInfo getters.
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
		SdkApi.pushRoleInfo(CheckGameRoleInfo.getGameRoleName(), CheckGameRoleInfo.getGameRoleID(),
				CheckGameRoleInfo.getGameRoleLevel(), CheckGameRoleInfo.getGameRolePower(),
				CheckGameRoleInfo.getServerID(), CheckGameRoleInfo.getServerName(), new RequestListener<String>() {
					@Override
					public void onSuccess(String msg) {
						Log.d(tag, "pushRoleInfo: " + msg);
					}

					@Override
					public void error(String msg) {
						Log.e(tag, "pushRoleInfo failed: " + msg);
					}
				});
	}

	/**
	 * Builds a new UserInfo for every notification, so notifiers never share one instance.
	 */
	private static UserInfo userInfo(String uid, String userName, String token) {
		UserInfo userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		return userInfo;
	}

	public void loginSuccessed(String uid, String userName, String token) {
		Log.d(tag, "login successed");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo(uid, userName, token));
		}
	}

	public void loginFailed(String msg) {
		Log.e(tag, "login failed: " + msg);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			// The second argument is always an empty string here, while the message goes through
			// unchanged, null included.
			QuickSDK.getInstance().getLoginNotifier().onFailed(msg, "");
		}
	}

	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	public void logoutFailed(String msg) {
		Log.e(tag, "logout failed: " + msg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			// A null message is turned into an empty string, so the notifier never receives null
			// from this method.
			QuickSDK.getInstance().getLogoutNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}

	public void switchAccountSuccessed(Activity activity, String uid, String userName, String token) {
		Log.d(tag, "switch account successed");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(userInfo(uid, userName, token));
		}
	}

	public void switchAccountFailed(String msg) {
		Log.e(tag, "switch account failed: " + msg);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			// Uses the same null-to-empty mapping as logoutFailed.
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}
}
