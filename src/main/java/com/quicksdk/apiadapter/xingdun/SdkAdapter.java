/*
 * Connects QuickSDK initialization and exit to the channel SDK. init passes the configured APPID,
 * LOGIN_KEY and PAY_KEY to KyzhLib.init. It also registers listeners that route the SDK's account
 * events to UserAdapter as logout or account-switch results, while init and exit results go to
 * QuickSDK's notifiers. exit raises suppressChangeAmountCallback before asking the SDK to log out
 * and lowers it on each outcome, so change-amount notices fired during exit are not forwarded.
 * printThrowableInfo is shared with PayAdapter for logging stack traces.
 */
package com.quicksdk.apiadapter.xingdun;

import android.app.Activity;
import android.util.Log;

import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.AccountListener;
import com.tellerel.sdk2.listener.GuestLoginListener;
import com.tellerel.sdk2.listener.InitListener;
import com.tellerel.sdk2.listener.LogoutListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {
	private static String tag = ActivityAdapter.tag;

	/** Set while exit is in progress so that change-amount callbacks are ignored. */
	static volatile boolean suppressChangeAmountCallback;

	private final boolean channelHasExitDialog = false;
	/**
	 * Becomes true only after the SDK reports init success and is never reset; an init error
	 * leaves it false.
	 */
	private boolean inited = false;

	public SdkAdapter() {
	}

	public boolean isInited() {
		return inited;
	}

	/**
	 * 初始化
	 */

	@Override
	public void init(final Activity activity) {
		Log.d(tag, "init");
		try {
			KyzhLib.init(activity, AppConfig.getInstance().getConfigValue("APPID"),
					AppConfig.getInstance().getConfigValue("LOGIN_KEY"),
					AppConfig.getInstance().getConfigValue("PAY_KEY"), true, true, new InitListener() {
						@Override
						public void success() {
							// initSuccessed runs before inited is set, so code reacting to the
							// notifier may still see isInited return false.
							initSuccessed();
							inited = true;
						}

						@Override
						public void error() {
							initFailed("");
						}
					});
			// This listener is the path the SDK's logout notices take into UserAdapter; exit mutes
			// it through the suppress flag.
			KyzhLib.setChangeAmountListener(new LogoutListener() {
				@Override
				public void success() {
					if (suppressChangeAmountCallback) {
						Log.d(tag, "setChangeAmountListener.success suppressed (active logout/exit)");
						return;
					}
					UserAdapter.getInstance().logoutSuccessed();
				}

				@Override
				public void error(String msg) {
					if (suppressChangeAmountCallback) {
						Log.d(tag, "setChangeAmountListener.error suppressed: " + msg);
						return;
					}
					UserAdapter.getInstance().logoutFailed(msg);
				}
			});
			// Unlike the listener above, this one ignores the suppress flag, so its success
			// reaches UserAdapter even during exit.
			KyzhLib.LogoffAmount(new GuestLoginListener() {
				@Override
				public void success() {
					Log.d(tag, "LogoffAmount success");
					UserAdapter.getInstance().logoutSuccessed();
				}

				@Override
				public void error(String msg) {
					UserAdapter.getInstance().logoutFailed(msg);
				}
			});
			KyzhLib.setChangeSmallListener(new AccountListener() {

				@Override
				public void success(String token, String uid) {
					// The uid goes in as the user id, with an empty second argument and the token
					// last.
					UserAdapter.getInstance().switchAccountSuccessed(activity, uid, "", token);
				}

				@Override
				public void error(String msg) {
					UserAdapter.getInstance().switchAccountFailed(msg);
				}
			});
			// Only logs; the logout itself is reported through the change-amount listener.
			KyzhLib.setLogoutBtnListener(new LogoutListener() {
				@Override
				public void success() {
					Log.d(tag, "悬浮窗登出按钮被点击 (notification handled via setChangeAmountListener)");
				}

				@Override
				public void error(String msg) {
					Log.d(tag, "setLogoutBtnListener error: " + msg);
				}
			});
		} catch (Exception e) {
			// Any exception thrown while calling init or registering listeners is reported to
			// ExCollector and sent to the init notifier as a failure.
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}

	/**
	 * 退出
	 */
	@Override
	public void exit(Activity activity) {
		Log.d(tag, "exit");
		try {
			// Raised before logOut is called so that notices fired during the logout are dropped.
			// It is volatile so that a write here is seen by listener code running on other
			// threads.
			suppressChangeAmountCallback = true;
			KyzhLib.logOut(new LogoutListener() {
				@Override
				public void success() {
					suppressChangeAmountCallback = false;
					exitSuccessed();
				}

				@Override
				public void error(String param) {
					suppressChangeAmountCallback = false;
					exitFailed(param);
				}
			});
		} catch (Exception e) {
			// Also cleared when logOut throws, so a failed exit does not keep muting later
			// change-amount notices.
			suppressChangeAmountCallback = false;
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}

	/**
	 * 是否有退出界面
	 */
	@Override
	public boolean isShowExitDialog() {
		// Always false, so the framework is told the channel shows no exit dialog of its own.
		return channelHasExitDialog;
	}

	@Override
	public String getSdkSubVersion() {
		return "3";
	}

	@Override
	public String getChannelSdkVersion() {
		return "1.3";
	}

	/**
	 * 检查更新
	 */
	@Override
	public void checkUpdate(Activity activity) {
	}

	/**
	 * 初始化成功
	 */
	public void initSuccessed() {
		Log.d(tag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	/**
	 * 初始化失败
	 */
	public void initFailed(Throwable t) {
		Log.e(tag, "init failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(t == null ? "" : t.getMessage(), "");
		}
	}

	public void initFailed(String msg) {
		Log.e(tag, "init failed:" + msg);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}

	/**
	 * 退出成功
	 */
	public void exitSuccessed() {
		Log.d(tag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	/**
	 * 退出失败
	 */
	public void exitFailed(Throwable t) {
		Log.e(tag, "exit failed");
		printThrowableInfo(t);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(t == null ? "" : t.getMessage(), "");
		}
	}

	public void exitFailed(String msg) {
		Log.e(tag, "exit failed: " + msg);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}

	public static void printThrowableInfo(Throwable t) {
		// A null throwable logs nothing.
		if (t == null) {
			return;
		}
		StringWriter stringWriter = new StringWriter();
		t.printStackTrace(new PrintWriter(stringWriter));
		Log.e(tag, stringWriter.toString());
	}

	private static class AdapterHolder {
		private final static SdkAdapter adapter = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.adapter;
	}
}
