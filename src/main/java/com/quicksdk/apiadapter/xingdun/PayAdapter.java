/*
 * Forwards a payment to the channel SDK's web payment page and reports the result to QuickSDK's
 * pay notifier. pay stores the order id and order info on the single shared instance and records
 * the role info in CheckGameRoleInfo. It then passes the order id, server id, role id and amount
 * to KyzhLib.startPayWeb, whose listener calls paySuccessed or payFailed. The notify methods read
 * the stored fields, so they report on the most recent order and do nothing until one has been
 * stored.
 */
package com.quicksdk.apiadapter.xingdun;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.PayListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {

	private String tag = ActivityAdapter.tag;
	private String orderID;
	private OrderInfo orderInfo;

	private static class AdapterHolder {
		private final static PayAdapter adapter = new PayAdapter();
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public String getPayParams() {
		return null;
	}

	@Override
	public void pay(final Activity activity, String quicksdkOrderID, String productId, final OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		Log.d(tag, "pay");
		// Rejected before orderInfo is stored, so payFailed sees the previous order or none; with
		// no earlier order, no notifier call is made.
		if (orderInfo == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}
		this.orderID = quicksdkOrderID;
		this.orderInfo = orderInfo;
		try {
			CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
			// Uses the QuickSDK order id when it is non-empty, otherwise the CP order id; the same
			// value is passed again as the callback argument.
			String cpOrderId = getOrderId();
			// Missing role values fall back to CheckGameRoleInfo defaults, e.g. server "9999" and
			// role "1" when no role info has ever been given.
			String serverId = CheckGameRoleInfo.getServerID();
			String charId = CheckGameRoleInfo.getGameRoleID();
			String amount = String.valueOf(orderInfo.getAmount());
			String callBackUrl = getOrderId();
			String goodsInfo = orderInfo.getGoodsName();
			if (TextUtils.isEmpty(goodsInfo)) {
				goodsInfo = "";
			}
			Log.d(tag, "pay: cpOrderId=" + cpOrderId
					+ " amount=" + amount
					+ " serverId=" + serverId
					+ " charId=" + charId);
			KyzhLib.startPayWeb(activity, cpOrderId, serverId, amount, charId,
					callBackUrl, new PayListener() {
						@Override
						public void success(String param) {
							paySuccessed();
						}
						@Override
						public void error(String param) {
							payFailed(param);
						}
					});

		}catch (Exception e){
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e);
		}
	}

	@Override
	public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {

	}

	public String getGoodsDes() {
		// Example: count 3 and goods "Gem" give "3Gem", while count 1 gives just "Gem". It needs
		// an order to have been stored.
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
	}

	public String getOrderId() {
		if (TextUtils.isEmpty(orderID)) {
			return orderInfo.getCpOrderID();
		}
		return orderID;
	}

	public String getCallbackURL() {
		return "http://callback.sdk.quicksdk.net/callback/" + AppConfig.getInstance().getChannelType() + "/"
				+ AppConfig.getInstance().getProductCode();
	}

	public void paySuccessed() {
		Log.d(tag, "pay success");
		if (QuickSDK.getInstance().getPayNotifier() != null && this.orderInfo != null) {
			// Success reports the QuickSDK order id, while failure and cancel report the CP order
			// id.
			QuickSDK.getInstance().getPayNotifier().onSuccess(orderID, orderInfo.getCpOrderID(),
					orderInfo.getExtrasParams());
		}
	}

	/**
	 * 支付失败
	 */
	public void payFailed(Throwable t) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(t);
		if (QuickSDK.getInstance().getPayNotifier() != null && this.orderInfo != null) {
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), t == null ? "" : t.getMessage(),
					"");
		}
	}

	public void payFailed(String msg) {
		Log.e(tag, "pay failed: " + msg);
		if (QuickSDK.getInstance().getPayNotifier() != null && this.orderInfo != null) {
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), msg == null ? "" : msg, "");
		}
	}

	/**
	 * 支付取消
	 */
	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null && this.orderInfo != null) {
			QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
		}
	}

}
