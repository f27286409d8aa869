/*
 * Fetches the announcement list and a single announcement. Both methods follow the same
 * AsyncRequestTask pattern and send AppData.appId and AppData.token with each request. They check
 * the reply code differently from the other requests here: code 1 means success and code 100
 * triggers a logout path. On code 100 the KyzhLib.logoutListener is notified if one is set.
 * Otherwise the SDK data is cleared through KyzhLib.cleanData and the process is ended with
 * System.exit(0), so the caller's listener hears nothing in that case.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.NoticeBean;
import com.tellerel.sdk2.beans.NoticeInfoBean;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;

public class NoticeRequest {

    /**
     * 获取公告
     */
    public static void getNotices(final int page, final RequestListener<NoticeBean> listener) {
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {

            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object obj) {
                LogU.getInstance("NET").e("onTaskPrepare: " + obj);
            }

            @Override
            public void onTaskProgress(int what, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: " + values);
            }

            @Override
            public Object doInBackground(int what, Object obj) {
                try {
                    HashMap<String, Object> data = new HashMap<>();
                    // Unlike the other paged requests, the page goes under the key "p" and as the
                    // int itself rather than as text.
                    data.put("p", page);
                    data.put("appid", AppData.appId);
                    data.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.NOTICE_LIST, data);
                } catch (Exception e) {
                    // A send failure becomes an empty result, and parsing that result throws
                    // below.
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                try {
                    NoticeBean noticeBean = new Gson().fromJson(result.toString(), NoticeBean.class);
                    // Only code 1 counts as success, and the whole NoticeBean is passed on, not
                    // just its data.
                    if (noticeBean.getCode() == 1) {
                        listener.onSuccess(noticeBean);
                    } else {
                        // Code 100 never reaches listener.onSuccess or listener.error; the logout
                        // listener or the exit handles it instead.
                        if (noticeBean.getCode() == 100) {
                            LogoutListener logoutListener = KyzhLib.logoutListener;
                            if (logoutListener != null) {
                                logoutListener.success();
                            } else {
                                // cleanData has to run before System.exit(0), because nothing
                                // after the exit call executes.
                                KyzhLib.cleanData();
                                System.exit(0);
                            }

                        } else {
                            // Every code other than 1 and 100 goes to the caller as the server's
                            // message.
                            listener.error(noticeBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                    // Unlike most requests here, the error text carries the parse-error label in
                    // front of the exception message.
                    listener.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }

    /**
     * 公告详情
     */
    public static void getNoticeInfo(final String id, final RequestListener<NoticeInfoBean.Data> listener) {
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {

            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object obj) {
                LogU.getInstance("NET").e("onTaskPrepare: " + obj);
            }

            @Override
            public void onTaskProgress(int what, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: " + values);
            }

            @Override
            public Object doInBackground(int what, Object obj) {
                try {
                    HashMap<String, Object> data = new HashMap<>();
                    // The id is sent as the caller's String without conversion, next to appid and
                    // token.
                    data.put("id", id);
                    data.put("appid", AppData.appId);
                    data.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.NOTICE_INFO, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                try {
                    NoticeInfoBean noticeInfoBean = new Gson().fromJson(result.toString(), NoticeInfoBean.class);
                    // On success only the Data part is handed over, unlike getNotices, which
                    // passes the whole bean.
                    if (noticeInfoBean.getCode() == 1) {
                        listener.onSuccess(noticeInfoBean.getData());
                    } else {
                        // Code 100 is handled exactly as in getNotices: the logout listener if one
                        // is set, otherwise data cleanup and process exit.
                        if (noticeInfoBean.getCode() == 100) {
                            LogoutListener logoutListener = KyzhLib.logoutListener;
                            if (logoutListener != null) {
                                logoutListener.success();
                            } else {

                                KyzhLib.cleanData();
                                System.exit(0);
                            }

                        } else {
                            listener.error(noticeInfoBean.getMessage());
                        }
                    }
                } catch (Exception e) {
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage());
                    // Parse failures, including the empty result from a failed send, reach the
                    // caller with the same label prefix.
                    listener.error("解析异常: " + e.getMessage());
                }
            }
        });
        task.execute();
    }
}
