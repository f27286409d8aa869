/*
 * Wraps the recharge-record, recharge-config, payment, order-query, user-info and data-upload
 * endpoints with the same AsyncRequestTask pattern as the account calls. Most requests send their
 * fields as plain parameters and take the token from AppData.user; only requestPayment encrypts
 * part of its payload. Success is code 1 for every endpoint except user info, which uses 200. For
 * records, config and payment, code 100 is treated as an expired login: it is handed to
 * KyzhLib.logoutListener, or, when none is set, KyzhLib.cleanData runs and the process exits, and
 * the request's own listener is never called. Order query and upload read code and msg with
 * org.json first and build the typed bean only on success.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.beans.PayConfigBean;
import com.tellerel.sdk2.beans.PayRecordBean;
import com.tellerel.sdk2.beans.SDKQueryOrder;
import com.tellerel.sdk2.beans.UploadMassData;
import com.tellerel.sdk2.beans.UserInfo;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stateless holder of static request methods; all shared inputs are read from AppData at the
 * moment the task runs.
 */
public class PayApi {

    /**
     * 查询充值记录
     */
    public static void queryPayRecords(final int page, final RequestListener<PayRecordBean> callback) {
        // Asks for one page of recharge records, passing the page number as "p". AppData.user must
        // be non-null, because its token is read inside the background step.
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
                    HashMap params = new HashMap<>();
                    params.put("p", page);
                    params.put("appid", AppData.appId);
                    params.put("member_id", AppData.memberId);
                    params.put("token", AppData.user.getToken());
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.PAY_RECORD, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                try {
                    PayRecordBean payRecordBean = new Gson().fromJson(result.toString(), PayRecordBean.class);
                    // These pay endpoints signal success with 1, not with the 200 used by the
                    // account endpoints.
                    if (payRecordBean.getCode() == 1) {
                        callback.onSuccess(payRecordBean);
                    } else {
                        if (payRecordBean.getCode() == 100) {
                            // 登录失效：交给退出监听处理，没有监听时清理数据并退出
                            LogoutListener logoutListener = KyzhLib.logoutListener;
                            // On the code-100 path, neither onSuccess nor error is called on this
                            // request's listener.
                            if (logoutListener != null) {
                                logoutListener.success();
                            } else {
                                KyzhLib.cleanData();
                                // Terminates the process right after cleanData, so nothing after
                                // this line runs. The data cleanup must stay before the exit.
                                System.exit(0);
                            }
                        } else {
                            callback.error(payRecordBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure is logged first and then passed to the listener.
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 查询充值配置
     */
    public static void queryPayConfig(final RequestListener<PayConfigBean.Data> callback) {
        // Sends the same identity fields as the record query, without a page number.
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
                    values.put("appid", AppData.appId);
                    values.put("member_id", AppData.memberId);
                    values.put("token", AppData.user.getToken());
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.PAY_CONFIG, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                try {
                    PayConfigBean bean = new Gson().fromJson(result.toString(), PayConfigBean.class);
                    if (bean.getCode() == 1) {
                        // Only the inner Data object reaches the listener.
                        callback.onSuccess(bean.getData());
                    } else {
                        if (bean.getCode() == 100) {
                            LogoutListener logoutListener = KyzhLib.logoutListener;
                            if (logoutListener != null) {
                                logoutListener.success();
                            } else {
                                KyzhLib.cleanData();
                                System.exit(0);
                            }
                        } else {
                            callback.error(bean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 充值
     */
    public static void requestPayment(final String money, final String typeID, final RequestListener<String> callback) {
        // Money and type are encrypted together as "value". appid, member_id and token travel in
        // plain beside it, so the server can identify the caller without decrypting.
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
                    values.put("money", money);
                    values.put("type", typeID);
                    Gson gson = new Gson();
                    String aesEcb = RequestUtils.aesEcb(gson.toJson(values));
                    HashMap params = new HashMap<>();
                    params.put("appid", AppData.appId);
                    params.put("member_id", AppData.memberId);
                    params.put("value", aesEcb);
                    params.put("token", AppData.user.getToken());
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.PAY, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                try {
                    Code bean = new Gson().fromJson(result.toString(), Code.class);
                    if (bean.getCode() == 1) {
                        // The string delivered is nested two levels deep, data.data. If the outer
                        // data is missing, this throws and the listener gets a parse error
                        // instead.
                        callback.onSuccess(bean.getData().getData());
                    } else {
                        if (bean.getCode() == 100) {
                            LogoutListener logoutListener = KyzhLib.logoutListener;
                            if (logoutListener != null) {
                                logoutListener.success();
                            } else {
                                KyzhLib.cleanData();
                                System.exit(0);
                            }
                        } else {
                            callback.error(bean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 查询订单
     */
    public static void queryOrder(final String orderSn, final RequestListener<SDKQueryOrder> callback) {
        // Looks up one order by its oid using the user's token. There is no code-100 logout
        // handling here, so an expired login reaches the listener as an ordinary error.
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
                    values.put("token", AppData.user.getToken());
                    values.put("oid", orderSn);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.QUERY_ORDER, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                try {
                    // Reads code and msg with org.json before parsing the bean. getInt and
                    // getString throw when a key is absent, so a response without "msg" becomes a
                    // parse error even when code is 1.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        // The response text is parsed a second time, now into the typed bean, only
                        // on success.
                        callback.onSuccess(new Gson().fromJson(result.toString(), SDKQueryOrder.class));
                    } else {
                        callback.error(msg);
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(final RequestListener<UserInfo> callback) {
        // Uses AppData.token directly, so unlike the other calls in this class it does not need
        // AppData.user to be set.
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
                    values.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.USER_INFO, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                try {
                    UserInfo userInfo = new Gson().fromJson(result.toString(), UserInfo.class);
                    // User info is the one endpoint in this class whose success code is 200. Other
                    // codes go to error without any logout handling.
                    if (userInfo.getCode() == 200) {
                        callback.onSuccess(userInfo);
                    } else {
                        callback.error(userInfo.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 上传海量数据
     */
    public static void uploadMassData(final String dataContent, final RequestListener<UploadMassData> callback) {
        // Uploads one data string with a fixed biz_type and device_type. The key here is spelled
        // app_id, not the appid used by every other call.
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
                    values.put("token", AppData.user.getToken());
                    values.put("app_id", AppData.appId);
                    values.put("biz_type", "sdk_pay_data");
                    values.put("device_type", 1);
                    // dataContent is sent as given, neither encrypted nor signed.
                    values.put("data_content", dataContent);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.UPLOAD_MASS_DATA, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int taskId, Object result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Same two-step check as queryOrder: the code decides the path, and only
                    // success builds UploadMassData from the full text.
                    if (code == 1) {
                        callback.onSuccess(new Gson().fromJson(result.toString(), UploadMassData.class));
                    } else {
                        callback.error(msg);
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        // Returns immediately; both outcomes arrive only through the listener.
        task.execute();
    }
}
