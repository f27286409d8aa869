/*
 * Wraps the account endpoints (SDK login, quick login by uid, password login, phone and username
 * registration, username lookup and the small-account query) as static calls that return at once
 * and answer later through a RequestListener. Each method builds an AsyncRequestTask whose
 * doInBackground gathers a map of fields, usually turns it into JSON with Gson, encrypts that text
 * with RequestUtils.aesEcb, and posts it under the single key "value" to ApiPaths.BASE_URL plus
 * the endpoint path. onTaskResult parses the response text into a bean and routes it to the
 * listener: code 200 goes to onSuccess, any other code goes to error with the server message, and
 * a parse failure goes to error with a prefixed message. Most requests read static AppData fields
 * (appId, memberId, token, user), so those must be filled before the calls that use them.
 */
package com.tellerel.sdk2;

import android.util.Log;

import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.beans.SDKUID;
import com.tellerel.sdk2.beans.SmallAdd;
import com.tellerel.sdk2.beans.UserName;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.Constant;
import com.tellerel.sdk2.utils.RequestUtils;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;

/**
 * Holds no state of its own. Every method builds a fresh task and callback, so two calls in flight
 * never share request data.
 */
public class AccountApi {

    /**
     * SDK登录
     */
    public static void sdkLogin(RequestListener<SDKUID> callback) {
        Log.e("KyzhLoginUtils - SDKLogin", "SDKLogin: ");
        // The request carries only rand_str taken from Constant.STR. It reads no AppData field, so
        // it does not depend on appId, memberId or a logged-in user.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int taskId) {

            }

            @Override
            public void onTaskPrepare(int taskId, Object param) {
                LogU.getInstance("NET").e("onTaskPrepare: " + param);
            }

            @Override
            public void onTaskProgress(int taskId, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: " + values);
            }

            // Any exception while building, encrypting or sending is printed, and the method
            // returns an empty string instead of throwing. Gson parses an empty string to null, so
            // if that result reaches onTaskResult, bean.getCode() throws there and the catch
            // reports a parse error to the listener.
            @Override
            public Object doInBackground(int taskId, Object param) {
                try {
                    HashMap values = new HashMap<>();
                    values.put("rand_str", Constant.STR);
                    Gson gson = new Gson();
                    // The whole field map is encrypted as one JSON string. The server receives
                    // only this ciphertext, so every field the endpoint needs must go into values
                    // before this line.
                    String aesEcb = RequestUtils.aesEcb(gson.toJson(values));
                    HashMap params = new HashMap<>();
                    params.put("value", aesEcb);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.SDK_LOGIN, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    // If result is null, toString throws before Gson runs. That case is also
                    // caught below and reported through callback.error.
                    SDKUID bean = new Gson().fromJson(result.toString(), SDKUID.class);
                    // Account endpoints report success as 200. The endpoints in PayApi mostly use
                    // 1, so this constant cannot be shared between the two classes.
                    if (bean.getCode() == 200) {
                        callback.onSuccess(bean);
                    } else {
                        callback.error(bean.getMessage());
                    }
                } catch (Exception e) {
                    callback.error("解析异常: " + e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                }
            }
        });
        // Starts the task and returns at once. The listener is the only way the caller learns the
        // outcome.
        task.execute();
    }

    /**
     * 快速登录
     */
    public static void fastLogin(final String uid, final RequestListener<LoginBean.Data> callback) {
        Log.e("KyzhLoginUtils - LoginRequest", "FastLogin: ");
        // Sends uid with time, appid and a sign. The sign is computed from uid and AppData.appId
        // only, so AppData.appId must be set before this call or both appid and sign carry a null.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int taskId) {

            }

            @Override
            public void onTaskPrepare(int taskId, Object param) {
                LogU.getInstance("NET").e("onTaskPrepare: " + param);
            }

            @Override
            public void onTaskProgress(int taskId, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: " + values);
            }

            @Override
            public Object doInBackground(int taskId, Object param) {
                try {
                    HashMap values = new HashMap<>();
                    values.put("uid", uid);
                    // Time is sent in the payload but is not an input to the sign below.
                    values.put("time", RequestUtils.getTime());
                    values.put("appid", AppData.appId);
                    // The sign arguments are uid then appId, in this order. Changing the order or
                    // adding fields changes the sign the server receives.
                    values.put("sign", RequestUtils.getHttpSign(uid, AppData.appId));
                    Gson gson = new Gson();
                    String aesEcb = RequestUtils.aesEcb(gson.toJson(values));
                    HashMap params = new HashMap<>();
                    params.put("value", aesEcb);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.FAST_LOGIN, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    LoginBean bean = new Gson().fromJson(result.toString(), LoginBean.class);
                    if (bean.getCode() == 200) {
                        // The register conversion event fires on every successful quick login,
                        // keyed by uid, before the listener is called. If the event call throws,
                        // the catch turns a successful login into a parse error.
                        ConvertReportHelper.onEventRegister(uid, true);
                        // The listener gets only the inner Data object, not the code and message
                        // wrapper.
                        callback.onSuccess(bean.getData());
                    } else {
                        callback.error(bean.getMessage());
                    }
                } catch (Exception e) {
                    callback.error("解析异常: " + e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 账号密码登录
     */
    public static void passwordLogin(final String userName, final String password, final RequestListener<LoginBean.Data> callback) {
        // Sends user_name, passwd, time, appid and member_id. The sign covers userName, password
        // and appId only, so member_id and time are outside it. Unlike quick login and the two
        // registrations, success here reports no conversion event.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int taskId) {

            }

            @Override
            public void onTaskPrepare(int taskId, Object param) {
                LogU.getInstance("NET").e("onTaskPrepare: " + param);
            }

            @Override
            public void onTaskProgress(int taskId, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: " + values);
            }

            @Override
            public Object doInBackground(int taskId, Object param) {
                try {
                    HashMap values = new HashMap<>();
                    // The timestamp is read once into a local and placed in the payload.
                    String time = RequestUtils.getTime();
                    values.put("user_name", userName);
                    values.put("passwd", password);
                    values.put("time", time);
                    values.put("appid", AppData.appId);
                    values.put("member_id", AppData.memberId);
                    values.put("sign", RequestUtils.getHttpSign(userName, password, AppData.appId));
                    Gson gson = new Gson();
                    String aesEcb = RequestUtils.aesEcb(gson.toJson(values));
                    HashMap params = new HashMap<>();
                    params.put("value", aesEcb);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.PASSWORD_LOGIN, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    LoginBean bean = new Gson().fromJson(result.toString(), LoginBean.class);
                    if (bean.getCode() == 200) {
                        callback.onSuccess(bean.getData());
                    } else {
                        callback.error(bean.getMessage());
                    }
                } catch (Exception e) {
                    callback.error("解析异常: " + e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 手机号注册
     */
    public static void phoneRegister(final String phone, final String vCode, final String password, final RequestListener<LoginBean.Data> callback) {
        // Registers by phone and verification code. The same password fills both passwd and
        // repasswd, so the confirmation sent always matches.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int taskId) {

            }

            @Override
            public void onTaskPrepare(int taskId, Object param) {
                LogU.getInstance("NET").e("onTaskPrepare: " + param);
            }

            @Override
            public void onTaskProgress(int taskId, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: " + values);
            }

            @Override
            public Object doInBackground(int taskId, Object param) {
                try {
                    HashMap values = new HashMap<>();
                    String time = RequestUtils.getTime();
                    values.put("phone", phone);
                    values.put("passwd", password);
                    values.put("repasswd", password);
                    values.put("time", time);
                    values.put("code", vCode);
                    values.put("appid", AppData.appId);
                    values.put("member_id", AppData.memberId);
                    // Sign inputs are phone, password, password, vCode, appId, memberId in this
                    // order; time is excluded. Every field the sign uses is also in the payload.
                    values.put("sign", RequestUtils.getHttpSign(phone, password, password, vCode, AppData.appId, AppData.memberId));
                    Gson gson = new Gson();
                    String aesEcb = RequestUtils.aesEcb(gson.toJson(values));
                    HashMap params = new HashMap<>();
                    params.put("value", aesEcb);

                    // Logs the request fields and the computed sign, but not the password, before
                    // the request is sent.
                    Log.e("KyzhLoginUtils - PhoneRegister", "phone: " + phone
                            + "time: " + time + "code: " + vCode + "appid: " + AppData.appId + "member_id: " + AppData.memberId + "sign: " +
                            values.get("sign"));

                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.PHONE_REGISTER, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    LoginBean bean = new Gson().fromJson(result.toString(), LoginBean.class);
                    if (bean.getCode() == 200) {
                        // A successful phone registration reports the register conversion event
                        // with the phone number as the identifier.
                        ConvertReportHelper.onEventRegister(phone, true);
                        callback.onSuccess(bean.getData());
                    } else {
                        callback.error(bean.getMessage());
                    }
                } catch (Exception e) {
                    callback.error("解析异常: " + e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 获取用户名
     */
    public static void getUserName(final RequestListener<String> callback) {
        // Sends member_id as a plain request parameter, with no encryption and no sign, unlike the
        // other account calls.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int taskId) {

            }

            @Override
            public void onTaskPrepare(int taskId, Object param) {
                LogU.getInstance("NET").e("onTaskPrepare: " + param);
            }

            @Override
            public void onTaskProgress(int taskId, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: " + values);
            }

            @Override
            public Object doInBackground(int taskId, Object param) {
                try {
                    HashMap values = new HashMap<>();
                    values.put("member_id", AppData.memberId);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.USER_NAME, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    UserName userName = new Gson().fromJson(result.toString(), UserName.class);
                    if (userName.getCode() == 200) {
                        // Only the username string reaches the listener. If the response has code
                        // 200 but no data object, getData() returns null, the call throws, and the
                        // listener gets a parse error instead.
                        callback.onSuccess(userName.getData().getUsername());
                    } else {
                        callback.error(userName.getMessage());
                    }
                } catch (Exception e) {
                    callback.error("解析异常: " + e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 用户名注册
     */
    public static void usernameRegister(final String userName, final String password, final RequestListener<LoginBean.Data> callback) {
        // Follows the same pattern as phone registration but without a verification code. The
        // password is sent twice and the sign covers userName, password, password, appId and
        // memberId in that order.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int taskId) {

            }

            @Override
            public void onTaskPrepare(int taskId, Object param) {
                LogU.getInstance("NET").e("onTaskPrepare: " + param);
            }

            @Override
            public void onTaskProgress(int taskId, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: " + values);
            }

            @Override
            public Object doInBackground(int taskId, Object param) {
                try {
                    HashMap values = new HashMap<>();
                    String time = RequestUtils.getTime();
                    values.put("user_name", userName);
                    values.put("passwd", password);
                    values.put("repasswd", password);
                    values.put("time", time);
                    values.put("appid", AppData.appId);
                    values.put("member_id", AppData.memberId);
                    values.put("sign", RequestUtils.getHttpSign(userName, password, password, AppData.appId, AppData.memberId));
                    Gson gson = new Gson();
                    String aesEcb = RequestUtils.aesEcb(gson.toJson(values));
                    HashMap params = new HashMap<>();
                    params.put("value", aesEcb);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.USERNAME_REGISTER, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    LoginBean bean = new Gson().fromJson(result.toString(), LoginBean.class);
                    if (bean.getCode() == 200) {
                        // The conversion event is keyed by the chosen username.
                        ConvertReportHelper.onEventRegister(userName, true);
                        callback.onSuccess(bean.getData());
                    } else {
                        callback.error(bean.getMessage());
                    }
                } catch (Exception e) {
                    callback.error("解析异常: " + e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 查询小号信息
     */
    public static void querySmallAdd(final RequestListener<SmallAdd> callback) {
        // Needs AppData.user to be set. If it is null, getUid throws inside the try, and the
        // request is never sent.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int taskId) {

            }

            @Override
            public void onTaskPrepare(int taskId, Object param) {
                LogU.getInstance("NET").e("onTaskPrepare: " + param);
            }

            @Override
            public void onTaskProgress(int taskId, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: " + values);
            }

            @Override
            public Object doInBackground(int taskId, Object param) {
                try {
                    HashMap values = new HashMap<>();
                    values.put("small_id", AppData.user.getUid());
                    values.put("appid", AppData.appId);
                    Gson gson = new Gson();
                    String aesEcb = RequestUtils.aesEcb(gson.toJson(values));
                    HashMap params = new HashMap<>();
                    // The token goes in plain next to the encrypted value, and it comes from
                    // AppData.token rather than from AppData.user, as PayApi's calls do.
                    params.put("token", AppData.token);
                    params.put("value", aesEcb);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.SMALL_ACCOUNT, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    // No status code is checked here. Any parseable response, error responses
                    // included, goes to onSuccess, so the caller must inspect the SmallAdd fields.
                    // An empty result from a failed request parses to null, and that null is
                    // passed to onSuccess rather than to error.
                    SmallAdd bean = new Gson().fromJson(result.toString(), SmallAdd.class);
                    callback.onSuccess(bean);
                } catch (Exception e) {
                    callback.error("解析异常aaa: " + e.getMessage());
                    LogU.getInstance("NET").e("解析异常10: " + e.getMessage());
                }
            }
        });
        // Like the other methods, this returns before the request completes.
        task.execute();
    }
}
