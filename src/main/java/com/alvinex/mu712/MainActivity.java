/*
 * Connects the game to QuickSDK. initOnCreate registers notifiers for init, login, logout, exit
 * and account switch, then initialises the SDK with a product code and key read from string
 * resources. Notifier results go back to the game through sendCallback as JSON or null payloads.
 * The game calls the public methods (login, pay, submitExtendData, the version getters), and these
 * read the shared static ConfigInfo and HotUpdateMgr state. The userId field is written by the
 * login and switch callbacks and is later sent with the exit report.
 */
package com.alvinex.mu712;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.utility.AppConfig;
import com.unity3d.player.UnityPlayer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import my.alvinex.MainActivityBase;
import my.alvinex.update.ConfigInfo;
import my.alvinex.update.HotUpdateMgr;

import org.json.JSONException;
import org.json.JSONObject;

import model.PayParams;
import model.RoleParams;
import util.Logger;

public class MainActivity extends MainActivityBase {
	/**
	 * Set to this in initOnCreate; SDK calls made before that would receive null.
	 */
	private Activity activity;
	/**
	 * UID from the last login or account switch; it stays empty until one succeeds, so an exit
	 * before login reports an empty name.
	 */
	private String userId = "";
	/**
	 * Streams the file in 8 KB chunks into an MD5 digest and returns 32 lowercase hex digits, or
	 * null if opening, reading or hashing fails.
	 */
	static private String calculateMd5(String filePath) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			InputStream inputStream = new FileInputStream(filePath);
			byte[] buffer = new byte[8192];
			int bytesRead;
			while ((bytesRead = inputStream.read(buffer)) > 0) {
				md.update(buffer, 0, bytesRead);
			}
			inputStream.close();
			byte[] bytes = md.digest();

			// Signum 1 keeps the value positive, and toString(16) drops leading zeros. A digest
			// starting with byte 0x0a gives 31 digits, which the %32s padding and space-to-zero
			// swap bring back to 32.
			BigInteger bigInteger = new BigInteger(1, bytes);
			return String.format("%32s", bigInteger.toString(16)).replace(' ', '0');
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Hashes the installed APK at its sourceDir path; returns null when the package lookup or
	 * hashing fails.
	 */
	public String GetApkMd5()
	{
		try {
	        PackageManager pm = getPackageManager();
	        ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
	        return calculateMd5(ai.sourceDir);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
    }
	/**
	 * All notifiers are registered before the Sdk.init call at the end, so the init outcome and
	 * later events already have handlers.
	 */
	@Override
	public void initOnCreate(Bundle savedInstanceState)
	{
		activity = this;

		// SDK初始化
		Sdk.getInstance().onCreate(activity);

		// QuickSDK初始化结果回调
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				// Only a successful init runs initSystem and signals the game; a failed init sends
				// nothing.
				initSystem();
				sendCallback(CALLBACK_INIT, null);
			}

			@Override
			public void onFailed(String error, String extension) {
			}
		});

		// QuickSDK登录结果回调
		QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// 登录成功
				userId = userInfo.getUID();
				String token = userInfo.getToken();
				int extend = Extend.getInstance().getParentChannelType();

				// Login payload: userid, token, pid from the parent channel type, and loginType
				// from the string resource named login_type.
				JSONObject jsObj = new JSONObject();
				try
				{
					jsObj.put("userid", userId);
					jsObj.put("token", token);
					jsObj.put("pid", extend);
					// If no login_type resource exists, getIdentifier returns 0 and getString
					// throws. The empty catch then lets the JSON go out with only userid, token
					// and pid.
					int loginType_id = activity.getResources().getIdentifier("login_type", "string", activity.getPackageName());
					String loginType = activity.getResources().getString(loginType_id);	
					jsObj.put("loginType", loginType);
				}
				catch(Exception e)
				{
					
				}
				
				Logger.log(jsObj.toString());
				sendCallback(CALLBACK_LOGIN, jsObj.toString());
			}

			@Override
			public void onFailed(String error, String extension) {
				// Failure and cancel both reopen the SDK login, so the player is sent back to
				// login until it succeeds.
				login();
			}

			@Override
			public void onCancel() {
				login();
			}

		});

		// QuickSDK注销结果回调
		QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				// 注销成功
				sendCallback(CALLBACK_LOGOUT, null);
			}

			@Override
			public void onFailed(String error, String extension) {
			}
		});

		// QuickSDK支付结果回调
		QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,
								  String extrasParams) {

			}

			@Override
			public void onFailed(String sdkOrderID, String cpOrderID,
								 String extrasParams) {

			}

			@Override
			public void onCancel(String cpOrderID) {

			}
		});

		// QuickSDK退出结果回调
		QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// Starts the event 18 report for the current userId on its own thread, then
				// finishes the activity and ends the process with System.exit(0).
				TickMgr.Tick(activity, 18, userId);
				finish();
				System.exit(0);
			}

			@Override
			public void onFailed(String error, String extension) {

			}

		});

		// QuickSDK切换账号结果回调
		QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			// The game gets a logout for the old account first, then a login payload for the new
			// one. That payload is built as in the login notifier, with the same silent fallback
			// when login_type is missing.
			@Override
			public void onSuccess(UserInfo userInfo) {
				// 切换账号成功
				sendCallback(CALLBACK_LOGOUT, null);
				userId = userInfo.getUID();
				String token = userInfo.getToken();
				int extend = Extend.getInstance().getParentChannelType();
				JSONObject jsObj = new JSONObject();
				try
				{
					jsObj.put("userid", userId);
					jsObj.put("token", token);
					jsObj.put("pid", extend);
					int loginType_id = activity.getResources().getIdentifier("login_type", "string", activity.getPackageName());
					String loginType = activity.getResources().getString(loginType_id);
					jsObj.put("loginType", loginType);
				}
				catch(Exception e)
				{
					
				}
				sendCallback(CALLBACK_LOGIN, jsObj.toString());
			}

			@Override
			public void onFailed(String error, String extension) {

			}

			@Override
			public void onCancel() {

			}

		});
		/**
		 * sdk接入的相关参数 product_code 游戏编码 product_key 密钥
		 */
		int product_code_id = getResources().getIdentifier("product_code", "string", getPackageName());
		String product_code = getResources().getString(product_code_id);
		int product_key_id = getResources().getIdentifier("product_key", "string", getPackageName());
		String product_key = getResources().getString(product_key_id);
		/**
		 * 初始化SDK
		 */
		Sdk.getInstance().init(this, product_code, product_key);
	}
	/**
	 * These version getters read HotUpdateMgr's shared versionInfo directly on every call, so they
	 * always reflect its current state.
	 */
	public String GetResUpdateUrl()
	{
		return HotUpdateMgr.getInstance().mVersionManager.versionInfo.resUpdateUrl;
	}
	public String GetCommonResUpdateUrl()
	{
		return HotUpdateMgr.getInstance().mVersionManager.versionInfo.commonResUpdateUrl;
	}
	public String GetLocalResVersion()
	{
		return ConfigInfo.CurAPKVersion+"."+HotUpdateMgr.getInstance().mVersionManager.versionInfo.resSubVersion;
	}
	public String GetServerResVersion()
	{
		return HotUpdateMgr.getInstance().mVersionManager.versionInfo.serverVersion+"."+HotUpdateMgr.getInstance().mVersionManager.versionInfo.resSubVersion;
	}
	public String GetInstallResVersion()
	{
		return ConfigInfo.PackageVersion+"."+HotUpdateMgr.getInstance().mVersionManager.versionInfo.resSubVersion;
	}
	/**
	 * Stores the version reported by the game in the shared ConfigInfo, then asks the version
	 * manager to persist its state.
	 */
	public void ResUpdateSuccess(String version)
	{
		ConfigInfo.CurAPKVersion = version;
		HotUpdateMgr.getInstance().mVersionManager.saveVersion();
	}
	/**
	 * Plain pass-throughs to static ConfigInfo fields, several of which TickMgr also reads when
	 * building and routing events.
	 */
	public String getGameID()
	{
		return ConfigInfo.SDKGameID;
	}
	public String getChannelID()
	{
		return ConfigInfo.ChannelID;
	}
	public String GetHotUpdateConfigUrl()
	{
		return ConfigInfo.VersionURL;
	}
	public int IsExternalNet()
	{
		return ConfigInfo.externalNet;
	}
	public String GetGameType()
	{
		return ConfigInfo.gameType;
	}
	public String GetEnv()
	{
		return ConfigInfo.env;
	}
	public String GetVersionConfig()
	{
		return ConfigInfo.versionConfig;
	}
	/**
	 * Schedules the launch intent to fire 100 ms from now, then finishes this activity.
	 */
	public void restartApplication(final String msg)
	{
		// 创建一个启动本Activity的Intent
		Intent restartIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// FLAG_ONE_SHOT lets the pending intent fire once, and FLAG_IMMUTABLE is mandatory when
		// targeting Android 12 or later; 123456 is only the request code.
		PendingIntent restartPendingIntent = PendingIntent.getActivity(this, 123456, restartIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		// 使用AlarmManager在应用退出后延迟一段时间重新启动
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// RTC uses wall-clock time without waking the device, so the relaunch is delayed while the
		// device sleeps.
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartPendingIntent);

		// 结束当前应用，然后系统会根据AlarmManager的设置重新启动应用
		finish();
	}
	public int isSpecialLoadSkin()
	{
		return 0;
	}
	public void login(String account)
	{
	}
	/**
	 * The result arrives through the LogoutNotifier registered in initOnCreate, which sends
	 * CALLBACK_LOGOUT only on success.
	 */
	public void logoutAccount()
	{
		Logger.log("logoutAccount");
		User.getInstance().logout(activity);
	}
	public void logoutGame()
	{
		
	}
	public void changeAccount()
	{
		

	}
	public void LoginAfterInitSdk()
	{
		Logger.log("LoginAfterInitSdk");
		login();
	}
	/**
	 * Opens the SDK login. Results come back through the LoginNotifier, whose failure and cancel
	 * paths call this method again.
	 */
	public void login()
	{
		User.getInstance().login(activity);
	}


	/**
	 * Converts the game's order JSON into QuickSDK role and order objects and starts payment. Role
	 * fields the order lacks are filled with fixed defaults such as "0" and "无".
	 */
	public void pay(String orderData)
	{
		Logger.log("pay "+orderData);
		PayParams payParams = PayParams.parse(orderData);
		// 角色信息
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(payParams.serverId);
		gameRoleInfo.setServerName(payParams.serverName);
		gameRoleInfo.setGameRoleName(payParams.roleName);
		gameRoleInfo.setGameRoleID(payParams.roleId);
		gameRoleInfo.setGameBalance("0");
		gameRoleInfo.setVipLevel("0");
		gameRoleInfo.setGameUserLevel(String.valueOf(payParams.roleLevel));
		gameRoleInfo.setPartyName("无");
		gameRoleInfo.setGameRoleGender("无");

		
		gameRoleInfo.setRoleCreateTime("0"); 		// 角色创建时间
		gameRoleInfo.setPartyId("0");			// 帮派id
		gameRoleInfo.setGameRolePower("0"); 	// 角色战力
		gameRoleInfo.setPartyRoleId("0"); 	    // 角色在帮派中的id
		gameRoleInfo.setPartyRoleName("无"); 	// 角色在帮派中的名称
		gameRoleInfo.setProfessionId("0"); 		// 角色职业id
		gameRoleInfo.setProfession("无"); 		// 角色职业名称
		gameRoleInfo.setFriendlist("无"); 		// 好友关系列表
		
		// 订单信息
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(payParams.cpOrderId); 	// 订单号
		orderInfo.setGoodsName(payParams.goodsName); 	// 商品名称
		orderInfo.setCount(payParams.count); 		// 购买数量
		// price must parse as a number, or Double.parseDouble throws before payment starts. "6"
		// becomes 6.0 and is used both as the total amount and the unit price.
		orderInfo.setAmount(Double.parseDouble(payParams.price)); 	// 订单总金额
		orderInfo.setGoodsID(payParams.goodsId); 	// 商品编号
		orderInfo.setGoodsDesc(payParams.goodsDesc); 	// 商品描述
		orderInfo.setPrice(Double.parseDouble(payParams.price)); 	// 商品单价

		// The extras string is Base64-encoded from its UTF-8 bytes, so "abc" becomes "YWJj".
		// java.util.Base64 only exists from API 26, hence the version split.
		final String encodedText;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Android 8.0 及以上版本使用 java.util.Base64
			byte[] encodedBytes = Base64.getEncoder().encode(payParams.extrasParams.getBytes(StandardCharsets.UTF_8));
			encodedText = new String(encodedBytes, StandardCharsets.UTF_8);
		} else {
			// Android 8.0 以下版本使用 android.util.Base64
			byte[] encodedBytes = android.util.Base64.encode(payParams.extrasParams.getBytes(StandardCharsets.UTF_8), android.util.Base64.DEFAULT);
			encodedText = new String(encodedBytes, StandardCharsets.UTF_8);
		}
		orderInfo.setExtrasParams(encodedText); 	// 额外透传参数
		
		// The outcome reaches the PayNotifier registered in initOnCreate.
		Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
	}
	/**
	 * Builds QuickSDK role info from the game's role JSON and reports it only when dataType is 2,
	 * 3 or 4.
	 */
	public void submitExtendData(String data)
	{
		Logger.log("submitExtendData "+data);
		RoleParams roleParams = RoleParams.parse(data);
		// 角色信息
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(roleParams.serverId);// 游戏区服ID
		gameRoleInfo.setServerName(roleParams.serverName); //游戏区服名称
		// Optional fields treat both Java null and the literal text "null" as missing and
		// substitute a default: a missing roleId becomes "0", a missing partyName becomes "无".
		if(roleParams.roleName == null || roleParams.roleName.equals("null"))
		{
			gameRoleInfo.setGameRoleName("default");//角色名称
		}
		else
		{
			gameRoleInfo.setGameRoleName(roleParams.roleName);//角色名称
		}
		if(roleParams.roleId == null || roleParams.roleId.equals("null"))
		{
			gameRoleInfo.setGameRoleID("0");  		//角色ID
		}
		else
		{
			gameRoleInfo.setGameRoleID(roleParams.roleId);//角色ID
		}
		gameRoleInfo.setGameBalance("0"); 		//角色游戏内货币
		// vipLevel is passed through as is, without that default.
		gameRoleInfo.setVipLevel(roleParams.vipLevel);//vip等级
		if(roleParams.roleLevel == null || roleParams.roleLevel.equals("null"))
		{
			gameRoleInfo.setGameUserLevel("0");		//游戏角色等级
		}
		else
		{
			gameRoleInfo.setGameUserLevel(roleParams.roleLevel);//角色等级
		}
		// String.valueOf turns roleCreateTime and rolePower into text whatever type they were
		// parsed as.
		gameRoleInfo.setRoleCreateTime(String.valueOf(roleParams.roleCreateTime));//角色创建时间
		if(roleParams.partyName == null || roleParams.partyName.equals("null"))
		{
			gameRoleInfo.setPartyName("无");
		}
		else
		{
			gameRoleInfo.setPartyName(roleParams.partyName);
		}
		
		if(roleParams.partyId == null || roleParams.partyId.equals("null"))
		{
			gameRoleInfo.setPartyId("0");
		}
		else
		{
			gameRoleInfo.setPartyId(roleParams.partyId);
		}
		if(roleParams.gender == null || roleParams.gender.equals("null"))
		{
			gameRoleInfo.setGameRoleGender("无");
		}
		else
		{
			gameRoleInfo.setGameRoleGender(roleParams.gender);
		}
		


		gameRoleInfo.setGameRolePower(String.valueOf(roleParams.rolePower));					//角色战力
		gameRoleInfo.setPartyRoleId("0");				//角色在帮派中的id
		gameRoleInfo.setPartyRoleName("无");			//角色在帮派中的名称
		if(roleParams.professionId == null || roleParams.professionId.equals("null"))
		{
			gameRoleInfo.setProfessionId("0");			//角色职业id
		}
		else
		{
			gameRoleInfo.setProfessionId(roleParams.professionId);					//角色职业id
		}
		if(roleParams.profession == null || roleParams.profession.equals("null"))
		{
			gameRoleInfo.setProfession("无");				//角色职业名称
		}
		else
		{
			gameRoleInfo.setProfession(roleParams.profession);						//角色职业名称
		}
		gameRoleInfo.setFriendlist("无");				//好友关系列表
		// 按提交类型上报角色信息：2 带登录标记提交，3、4 不带登录标记提交，其余类型不提交
		switch (roleParams.dataType) {
		case 2:
			User.getInstance().setGameRoleInfo(this.activity, gameRoleInfo, true);
            break;
		case 3:
		case 4:
			User.getInstance().setGameRoleInfo(this.activity, gameRoleInfo, false);
            break;
		default:
			break;
		}
	}


	/**
	 * Each lifecycle hook runs the base Activity logic first, then forwards the same event to the
	 * SDK.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Sdk.getInstance().onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Sdk.getInstance().onPause(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		Sdk.getInstance().onDestroy(this);
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	/**
	 * A back-key press starts the SDK exit flow. It goes directly when QuickSDK shows its own exit
	 * dialog, or after a local confirm dialog otherwise. The ExitNotifier then ends the process.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN)
		{
			if (QuickSDK.getInstance().isShowExitDialog())
			{
				Sdk.getInstance().exit(activity);
			}
			else
			{
				new AlertDialog.Builder(activity)
						.setTitle("退出")
						.setMessage("是否退出游戏?")
						.setPositiveButton("确定", new DialogInterface.OnClickListener()
						{

							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								Sdk.getInstance().exit(activity);
							}
						}).setNegativeButton("取消", null).show();
			}
			// Returns without calling super, so the base class's back-key handling in onKeyDown is
			// skipped.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Reads the code from AppConfig, whereas initOnCreate takes the value it passes to Sdk.init
	 * from string resources.
	 */
	public String getProductCode(){
		return AppConfig.getInstance().getConfigValue("product_code");
	}
	
	public String getProductKey(){
		return AppConfig.getInstance().getConfigValue("product_key");
	}
	
	/**
	 * Delivers msg to the method toUnity on the GameObject named Main.
	 */
	public void toUnity(String msg)
	{
		UnityPlayer.UnitySendMessage("Main", "toUnity", msg);
	}
	/**
	 * Answers game requests with fixed JSON replies: actions 1001, 2001 and 2002 each send a
	 * canned string back through toUnity, and other actions are ignored. A message that is not
	 * JSON, or lacks an integer action, throws JSONException to the caller.
	 */
	public void toXkira(String msg) throws JSONException
	{
		Logger.log("toXkira="+msg);
		JSONObject jsonObject = new JSONObject(msg);
		int action = jsonObject.getInt("action");
		switch (action) {
			case 1001:
			{
				String real_msg = "{\"action\": 1001, \"data\": {\"gameId\": \"102\", \"userId\": \"user0001\",\"userToken\": \"盒子内启动免登使用\", \"benefitToken\": \"盒子特权标识\"}}";
				toUnity(real_msg);
				break;
			}
			case 2001:
			{
				String real_msg = "{\"action\": 2001, \"code\": 200 ,\"data\": {\"token\": \"TOKEN_PLACEHOLDER\", \"userId\": \"user0001\", \"serverTime\": \"serverTime\"}}";
				toUnity(real_msg);
				break;
			}
			case 2002: {
				String real_msg = "{\"action\": 2002, \"code\": 200, \"data\": {\"token\": \"TOKEN_PLACEHOLDER\", \"userId\": \"user0001\", \"serverTime\": \"serverTime\"}}";
				toUnity(real_msg);
				break;
			}
			default:
			{
				break;
			}
		}
	}

}
