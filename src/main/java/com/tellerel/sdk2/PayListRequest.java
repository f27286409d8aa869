/*
 * Loads one page of the user's PayList records. getPayList sends AppData.token and the page to
 * ApiPaths.PAY_LIST through an AsyncRequestTask. The reply is parsed into PayList. On code 200 the
 * whole bean goes to onSuccess; other codes and parse failures go to listener.error.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.PayList;
import com.tellerel.sdk2.listener.RequestListener;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;

public class PayListRequest {

    /**
     * 获取充值记录
     */
    public static void getPayList(final int page, final RequestListener<PayList> listener) {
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
                    data.put("token", AppData.token);
                    // The page is sent as text, so page 1 becomes "1".
                    data.put("page", page + "");
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.PAY_LIST, data);
                } catch (Exception e) {
                    // On failure the empty string returned below parses to null, which makes
                    // getCode throw in onTaskResult.
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: " + result);
                try {
                    PayList payList= new Gson().fromJson(result.toString(),PayList.class);
                    if (payList.getCode()==200){
                        // The caller gets the full PayList, not an unwrapped list.
                        listener.onSuccess(payList);
                    }else{
                        listener.error(payList.getMessage());
                    }
                } catch (Exception e) {
                    // The exception message may be null, and it is passed on unchanged.
                    listener.error( e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage() );
                }
            }
        });
        task.execute();
    }
}
