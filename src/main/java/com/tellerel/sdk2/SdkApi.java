/*
 * Static methods that each send one HTTP request on an AsyncRequestTask and report the parsed
 * outcome to a caller-supplied listener. Every method follows the same sequence: it builds a
 * TaskCallback, attaches it with setCallback and then calls execute. doInBackground assembles a
 * string map and passes it with ApiPaths.BASE_URL plus an endpoint path to HttpClient.request, and
 * onTaskResult parses the returned text with Gson into a bean and branches on its code. AppData
 * supplies token, memberId, user, appId and appKey, and KyzhLib supplies the logout listener used
 * when a response carries code 100.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Code;
import com.tellerel.sdk2.beans.Codes;
import com.tellerel.sdk2.beans.ErrorBean;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.beans.SmallAdd;
import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.beans.VerifyInfoBean;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;

/**
 * Holds no fields of its own; each call reads AppData when its background step runs, not when the
 * method is called, so a token changed in between is the one that gets sent. The success code
 * differs per endpoint (1 for some, 200 for others), so copy the check from the matching method
 * rather than assuming one value.
 */
public class SdkApi {

    //==================================公共接口============================================
    //修改密码
    public static void changePassword(String mobile, String verifyCode, String newPassword, final RequestListener<String> callback) {
        // A fresh task and callback are created per call, so concurrent calls share nothing except
        // the static AppData and KyzhLib values they read.
        AsyncRequestTask task = new AsyncRequestTask();
        // The callback is attached before execute is called, and execute is the last statement of
        // the method; the same order holds in every method below.
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {
            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                // Only the prepare and progress hooks log here; onTaskStart is left empty in every
                // method.
                LogU.getInstance("NET").e("onTaskPrepare: changePsw" + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress:changePsw " + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    // The timestamp is taken once and used both as the time field and inside the
                    // sign, so the two always carry the same value.
                    String time = RequestUtils.getTime();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", mobile);
                    map.put("code", verifyCode);
                    map.put("passwd", newPassword);
                    map.put("time", time);
                    // The sign concatenates phone, new password, code and time in that order, then
                    // the fixed salt constant, before MD5; for phone 13800000000, password abc,
                    // code 1234 and time t the hashed text begins 13800000000abc1234t. It is built
                    // from the raw values, so the key order Gson writes for the HashMap does not
                    // affect it.
                    map.put("sign", RequestUtils.md5(mobile + newPassword + verifyCode + time + "SIGN_SALT_PLACEHOLDER"));
                    // All five fields travel only inside the AES-encrypted JSON under the single
                    // "value" parameter; nothing is sent in plain form.
                    params.put("value", RequestUtils.aesEcb(new Gson().toJson(map)));
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.CHANGE_PASSWORD, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any exception while building or sending the request ends here with an empty
                // string. Gson turns an empty string into null, so the getCode call in
                // onTaskResult throws and the caller receives a parse-error message instead of a
                // success.
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                try {
                    // This endpoint counts code 1 as success and hands the server message, not a
                    // data object, to onSuccess.
                    SmallAdd codes = new Gson().fromJson(result.toString(), SmallAdd.class);
                    if (codes.getCode() == 1) {
                        callback.onSuccess(codes.getMessage());
                    } else if (codes.getCode() == 100) {
                        LogoutListener logoutListener = KyzhLib.logoutListener;
                        if (logoutListener != null) {
                            logoutListener.success();
                        } else {
                            // cleanData runs before System.exit so the clearing happens while the
                            // process is still alive; exit(0) means no later line of this method
                            // or of the caller runs.
                            KyzhLib.cleanData();
                            System.exit(0);
                        }
                    } else {
                        callback.error(codes.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常:changePsw " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    //刷新用户token
    public static void refreshToken(String token, final RequestListener<LoginBean.Data> callback) {
        // The token comes from the argument, not from AppData, so the caller chooses which token
        // to refresh.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {
            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare: " + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress: refreshToken" + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> baseParams = new HashMap<>();
                    // The token is sent as a plain form parameter; this request is neither
                    // encrypted nor signed.
                    baseParams.put("token", token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.REFRESH_TOKEN, baseParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                try {
                    LoginBean loginBean = new Gson().fromJson(result.toString(), LoginBean.class);
                    // Only code 200 counts as success, and the data object of the LoginBean is
                    // passed on; this method has no code 100 branch, so every other code reaches
                    // callback.error.
                    if (loginBean.getCode() == 200) {
                        callback.onSuccess(loginBean.getData());
                    } else {
                        callback.error(loginBean.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常:refreshToken " + e.getMessage());
                    callback.error("解析异常:refreshToken " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    //浮动球状态
    public static void getFloatInfo(final String token, final RequestListener<UserBallBean> callback) {
        // Takes the token as an argument rather than reading AppData, and returns the decoded
        // float-ball state as a UserBallBean.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare:floatInfo " + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress:floatInfo " + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> baseParams = new HashMap<>();
                    baseParams.put("token", token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.FLOAT_INFO, baseParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                try {
                    Code code = new Gson().fromJson(result.toString(), Code.class);
                    // The useful payload sits two levels down, in getData().getData() of the Code
                    // bean, and is a string that still needs decoding before it can be parsed.
                    if (code.getCode() == 200) {
                        // the payload is AES encrypted
                        String floatInfo = RequestUtils.aesEcbDecode(code.getData().getData());
                        // The decrypted text is logged in full before it is parsed.
                        LogU.getInstance("NET").e("floatInfo: " + floatInfo);
                        // If decoding fails or the text is not valid UserBallBean JSON, the
                        // exception falls into the catch below and the caller gets error rather
                        // than onSuccess.
                        callback.onSuccess(new Gson().fromJson(floatInfo, UserBallBean.class));
                    } else if (code.getCode() == 100) {
                        // Same logout handling as the other code 100 branches: the listener if
                        // present, otherwise clear and exit, with the callback left uncalled.
                        LogoutListener logoutListener = KyzhLib.logoutListener;
                        if (logoutListener != null) {
                            logoutListener.success();
                        } else {
                            KyzhLib.cleanData();
                            System.exit(0);
                        }
                    } else {
                        callback.error(code.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常:floatInfo " + e.getMessage());
                    callback.error("解析异常:floatInfo " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    //重置密码
    public static void resetPassword(String phone, String code, String passwd, final RequestListener<String> callback) {
        // Builds the same encrypted and signed body as changePassword but posts it to
        // RESET_PASSWORD and parses the reply as Codes, treating 200 as success; there is no code
        // 100 branch, so that code reaches callback.error.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {
            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                // The log tags reuse the changePsw label, so entries from this method and
                // changePassword are not told apart by tag.
                LogU.getInstance("NET").e("onTaskPrepare: changePsw" + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress:changePsw " + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    String time = RequestUtils.getTime();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("code", code);
                    map.put("passwd", passwd);
                    map.put("time", time);
                    // The sign is phone, password, code and time in that order, then the salt,
                    // matching the order used by changePassword even though the map fields are put
                    // in a different order.
                    map.put("sign", RequestUtils.md5(phone + passwd + code + time + "SIGN_SALT_PLACEHOLDER"));
                    params.put("value", RequestUtils.aesEcb(new Gson().toJson(map)));
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.RESET_PASSWORD, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                try {
                    Codes codes = new Gson().fromJson(result.toString(), Codes.class);
                    // Success yields the server message string; all other codes, including 100, go
                    // to callback.error with that message.
                    if (codes.getCode() == 200) {
                        callback.onSuccess(codes.getMessage());
                    } else {
                        callback.error(codes.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常:changePsw " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    //发送验证码
    public static void sendMsg(final String phone, final String type, final RequestListener<String> callback) {
        // Sends phone and type as plain form fields plus an MD5 sign; unlike the password calls
        // there is no timestamp and no AES wrapping.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare: " + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress: sendMsg" + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> toBaseParam = new HashMap<>();
                    toBaseParam.put("phone", phone);
                    toBaseParam.put("type", type);
                    // The sign covers phone then type then the salt, so changing either field
                    // without recomputing it produces a different hash.
                    toBaseParam.put("sign", RequestUtils.md5(phone + type + "SIGN_SALT_PLACEHOLDER"));
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.SEND_MSG, toBaseParam);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                // The raw response is logged before parsing, so the full server reply appears even
                // when parsing fails.
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    SmallAdd smallAddBean = new Gson().fromJson(result.toString(), SmallAdd.class);
                    // Code 200 is success; any other parsed code passes the bean message to
                    // callback.error.
                    if (smallAddBean.getCode() == 200) {
                        callback.onSuccess(smallAddBean.getMessage());
                    } else {
                        callback.error(smallAddBean.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: sendMsg" + e.getMessage());
                    // If the reply cannot be read as SmallAdd, a second attempt reads it as
                    // ErrorBean to recover a server message. For an empty result both parses yield
                    // null, so getMessage throws here and control moves to the inner catch.
                    try {
                        ErrorBean error = new Gson().fromJson(result.toString(), ErrorBean.class);
                        callback.error(error.getMessage());
                    } catch (Exception ee) {
                        // Reached when the ErrorBean fallback also fails; the caller then gets
                        // only the second exception message, not the first.
                        LogU.getInstance("NET").e("解析异常: sendMsg" + ee.getMessage());
                        callback.error("解析异常: " + ee.getMessage());
                    }
                }
            }
        });
        task.execute();
    }


    //==================================小号管理============================================
    //实名管理获取实名信息
    public static void getIdCardInfo(final RequestListener<VerifyInfoBean.Data> callback) {
        // Takes no arguments; the request carries only AppData.token, read when the background
        // step runs.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {
            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare:IdCardInfo " + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress: " + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    // If AppData.token is null it is put into the map as is; what HttpClient does
                    // with a null value is decided there.
                    params.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.ID_CARD_INFO, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult:IdCardInfo " + result);
                try {
                    VerifyInfoBean verifyInfoBean = new Gson().fromJson(result.toString(), VerifyInfoBean.class);
                    // Success hands over the Data part of VerifyInfoBean; code 100 triggers the
                    // logout path and all other codes go to callback.error.
                    if (verifyInfoBean.getCode() == 200) {
                        callback.onSuccess(verifyInfoBean.getData());
                    } else if (verifyInfoBean.getCode() == 100) {
                        LogoutListener logoutListener = KyzhLib.logoutListener;
                        if (logoutListener != null) {
                            logoutListener.success();
                        } else {
                            KyzhLib.cleanData();
                            System.exit(0);
                        }
                    } else {
                        callback.error(verifyInfoBean.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常:IdCardInfo " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    //添加小号
    public static void addNum(String name, final RequestListener<String> callback) {
        // Sends the requested name encrypted and the session token in plain form, and treats code
        // 200 as success.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {
            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare:addNum " + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress:addNum " + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> baseParams = new HashMap<>();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("user_name", name);
                    // Only user_name is encrypted; the token is added beside it as a separate
                    // plain parameter, the pattern used by the other token-based calls that send a
                    // value.
                    baseParams.put("value", RequestUtils.aesEcb(new Gson().toJson(map)));
                    baseParams.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.ADD_NUM, baseParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult:addNum " + result);
                try {
                    // Parsed as SmallAdd, the same bean sendMsg uses, and only its message is
                    // passed back on success.
                    SmallAdd smallAddBean = new Gson().fromJson(result.toString(), SmallAdd.class);
                    if (smallAddBean.getCode() == 200) {
                        callback.onSuccess(smallAddBean.getMessage());
                    } else {
                        callback.error(smallAddBean.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常:addNum " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    //绑定手机号
    public static void bindPhone(String phone, String code, final RequestListener<String> callback) {
        // Sends the new phone and verification code encrypted, with the token alongside in plain
        // form.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare:bindPhone " + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress:bindPhone " + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("code", code);
                    // old_phone is always sent with no content, so this call never passes a
                    // previous number.
                    map.put("old_phone", "");
                    params.put("value", RequestUtils.aesEcb(new Gson().toJson(map)));
                    params.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.BIND_PHONE, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult:bindPhone " + result);
                try {
                    // Parsed as Codes with success on 200; there is no code 100 branch here, so
                    // that code reaches callback.error like any other failure.
                    Codes bindPhoneBean = new Gson().fromJson(result.toString(), Codes.class);
                    if (bindPhoneBean.getCode() == 200) {//绑定成功
                        callback.onSuccess(bindPhoneBean.getMessage());
                    } else {
                        callback.error(bindPhoneBean.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常:bindPhone " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    //完善实名
    public static void editIdCard(String realName, String cardNum, String payPassword, final RequestListener<String> callback) {
        // Sends name, ID number and payment password encrypted, plus member_id and token as plain
        // parameters.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare:editIdCard " + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress:editIdCard " + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", realName);
                    map.put("idcard", cardNum);
                    map.put("passwd", payPassword);
                    params.put("value", RequestUtils.aesEcb(new Gson().toJson(map)));
                    // member_id and token sit outside the encrypted value, so the server can read
                    // them without decrypting it.
                    params.put("member_id", AppData.memberId);
                    params.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.EDIT_ID_CARD, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    // Parsed as Code and success is code 1, unlike setIdCard which uses Codes and
                    // 200 for a similar request.
                    Code editIdCardBean = new Gson().fromJson(result.toString(), Code.class);
                    if (editIdCardBean.getCode() == 1) {
                        callback.onSuccess(editIdCardBean.getMessage());
                    } else if (editIdCardBean.getCode() == 100) {
                        // Code 100 follows the shared logout path, so the callback stays uncalled.
                        LogoutListener logoutListener = KyzhLib.logoutListener;
                        if (logoutListener != null) {
                            logoutListener.success();
                        } else {
                            KyzhLib.cleanData();
                            System.exit(0);
                        }
                    } else {
                        callback.error(editIdCardBean.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常:editIdCard " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }

            }
        });
        task.execute();
    }

    //设置实名信息
    public static void setIdCard(String name, String num, final RequestListener<String> callback) {
        // Sends only name and ID number, without the payment password that editIdCard includes,
        // and expects code 200 for success.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare: setIdCard" + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress: setIdCard" + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("name", name);
                    map.put("idcard", num);
                    // The encrypted value is built before the parameter map, but the map is only
                    // posted after both entries are in place, so the order of the two put calls
                    // does not matter.
                    String value = RequestUtils.aesEcb(new Gson().toJson(map));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", AppData.token);
                    params.put("value", value);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.SET_ID_CARD, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: setIdCard" + result);
                try {
                    Codes setIdCardBean = new Gson().fromJson(result.toString(), Codes.class);
                    if (setIdCardBean.getCode() == 200) {
                        callback.onSuccess(setIdCardBean.getMessage());
                    } else {
                        callback.error(setIdCardBean.getMessage());
                    }
                } catch (Exception e) {
                    // Unlike the other methods, the error passed to the caller is the bare
                    // exception message with no parse-error prefix, and it is sent before the log
                    // line is written.
                    callback.error(e.getMessage());
                    LogU.getInstance("NET").e("解析异常:setIdCard " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    //获取小号列表
    public static void getSmallList(final RequestListener<SmallBean.Data> callback) {
        // Fetches the list for the current AppData.token and hands the Data part of SmallBean to
        // onSuccess.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {
            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare: getSmallList" + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress: getSmallList" + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.SMALL_LIST, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    SmallBean smallBean = new Gson().fromJson(result.toString(), SmallBean.class);
                    // Code 200 passes the data on, code 100 logs out, and anything else reports
                    // the bean message.
                    if (smallBean.getCode() == 200) {
                        callback.onSuccess(smallBean.getData());
                    } else if (smallBean.getCode() == 100) {
                        LogoutListener logoutListener = KyzhLib.logoutListener;
                        if (logoutListener != null) {
                            logoutListener.success();
                        } else {
                            KyzhLib.cleanData();
                            System.exit(0);
                        }
                    } else {
                        callback.error(smallBean.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常:getSmallList " + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());

                }
            }
        });
        task.execute();
    }

    //推送角色信息
    public static void pushRoleInfo(String roleName, String roleId, String roleLevel, String power, String areaId, String areaName, final RequestListener<String> callback) {
        // Reports the supplied role fields for the current user; the caller receives only the
        // server message on success.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {
            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                LogU.getInstance("NET").e("onTaskPrepare: pushRoleInfo" + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress:pushRoleInfo " + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> baseParam = new HashMap<>();
                    HashMap<String, Object> params = new HashMap<>();
                    // AppData.user must be set before this call; if it is null the getUid call
                    // throws inside the try, the method returns an empty string and the caller
                    // receives a parse error.
                    params.put("small_id", AppData.user.getUid());
                    params.put("appid", AppData.appId);
                    params.put("role_name", roleName);
                    params.put("charid", roleId);
                    params.put("level", roleLevel);
                    params.put("power", power);
                    params.put("serverid", areaId);
                    params.put("servername", areaName);
                    // The sign covers uid, roleId, roleLevel and power followed by AppData.appKey
                    // rather than the fixed salt; roleName, serverid and servername are not part
                    // of it. For uid 7, role 9, level 30 and power 500 the hashed text begins
                    // 7930500 before the appKey.
                    params.put("sign", RequestUtils.md5(AppData.user.getUid() + roleId + roleLevel + power + AppData.appKey));
                    baseParam.put("value", RequestUtils.aesEcb(new Gson().toJson(params)));
                    // The token comes from AppData.user rather than AppData.token, so the two must
                    // agree for this call to authenticate as the same session.
                    baseParam.put("token", AppData.user.getToken());
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.PUSH_ROLE_INFO, baseParam);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    Codes pushInfoBean = new Gson().fromJson(result.toString(), Codes.class);
                    // Code 200 is success and code 100 logs out; the remaining codes pass the bean
                    // message to callback.error.
                    if (pushInfoBean.getCode() == 200) {
                        callback.onSuccess(pushInfoBean.getMessage());
                    } else if (pushInfoBean.getCode() == 100) {
                        LogoutListener logoutListener = KyzhLib.logoutListener;
                        if (logoutListener != null) {
                            logoutListener.success();
                        } else {
                            KyzhLib.cleanData();
                            System.exit(0);
                        }
                    } else {
                        callback.error(pushInfoBean.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: pushRoleInfo" + e.getMessage());
                    callback.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    //小号切换
    public static void checkSession(final NoticeListener listener) {
        // Reports to a NoticeListener, whose success takes no arguments, so a successful reply
        // carries no data back to the caller.
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {
            @Override
            public void onTaskStart(int what) {
            }

            @Override
            public void onTaskPrepare(int what, Object args) {
                // The log tags reuse the pushRoleInfo label, so these lines are not told apart
                // from pushRoleInfo output by tag.
                LogU.getInstance("NET").e("onTaskPrepare: pushRoleInfo" + args);
            }

            @Override
            public void onTaskProgress(int what, Object... args) {
                LogU.getInstance("NET").e("onTaskProgress:pushRoleInfo " + args);
            }

            @Override
            public Object doInBackground(int what, Object args) {
                try {
                    HashMap<String, String> baseParam = new HashMap<>();
                    // All three values are sent as plain parameters with no encryption or sign;
                    // uid and token come from AppData.user and member_id from AppData.memberId.
                    baseParam.put("uid", AppData.user.getUid());
                    baseParam.put("member_id", AppData.memberId);
                    baseParam.put("token", AppData.user.getToken());
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.CHECK_SESSION, baseParam);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    Code pushInfoBean = new Gson().fromJson(result.toString(), Code.class);
                    // Code 1 is success; there is no code 100 branch here, so a logout code is
                    // reported to listener.error like any other failure.
                    if (pushInfoBean.getCode() == 1) {
                        listener.success();
                    } else {
                        listener.error(pushInfoBean.getMessage());
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: pushRoleInfo" + e.getMessage());
                    // Parse failures, including the null bean from an empty response, reach the
                    // listener through error with a prefixed message.
                    listener.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }
}
