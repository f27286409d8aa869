/*
 * Claims a voucher by id and loads the voucher list and the voucher history. All three methods
 * send AppData.token through their own AsyncRequestTask and parse the reply with Gson.
 * claimVoucher also sends the id and reads the reply as Base, passing the code to onSuccess.
 * getVoucherList and getVoucherList's twin getVoucherHistory differ only in the endpoint. Both
 * parse into VoucherList and pass the whole bean on code 200, so one caller handler can serve
 * both. Any other code, or a reply that fails to parse, goes to listener.error.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Base;
import com.tellerel.sdk2.beans.VoucherList;
import com.tellerel.sdk2.listener.RequestListener;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;

public class VoucherRequest {
    /**
     * 领取代金券
     */
    public static void claimVoucher(final int id, final RequestListener<Integer> listener){
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {

            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object obj) {
                LogU.getInstance("NET").e("onTaskPrepare: "+obj);
            }

            @Override
            public void onTaskProgress(int what, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: "+values);
            }

            @Override
            public Object doInBackground(int what, Object obj) {
                try {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("token", AppData.token);
                    // The id is sent as text, so id 15 becomes "15".
                    data.put("id", id+"");
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.VOUCHER_CLAIM, data);
                } catch (Exception e) {
                    // A send failure becomes the empty result returned below, and parsing that
                    // result fails.
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: "+result);
                try {
                    // Base carries only the code and the message, which is all the claim reply
                    // needs here.
                    Base message= new Gson().fromJson(result.toString(),Base.class);
                    if (message.getCode()==200){
                        // onSuccess gets the code, which on this path is always 200.
                        listener.onSuccess(message.getCode());
                    }else {
                        listener.error(message.getMessage());
                    }
                } catch (Exception e) {
                    // The exception message may be null, and it is passed to the caller unchanged.
                    listener.error( e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage() );
                }
            }
        });
        task.execute();
    }
    /**
     * 代金券列表
     */
    public static void getVoucherList(final RequestListener<VoucherList> listener){
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {

            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object obj) {
                LogU.getInstance("NET").e("onTaskPrepare: "+obj);
            }

            @Override
            public void onTaskProgress(int what, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: "+values);
            }

            @Override
            public Object doInBackground(int what, Object obj) {
                try {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("token", AppData.token);
                    // No page or id is sent, so the whole list arrives in one reply.
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.VOUCHER_LIST, data);
                } catch (Exception e) {
                    // As in claimVoucher, the error is printed and the method falls through to an
                    // empty result.
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: "+result);
                try {
                    // An empty reply parses to null, so getCode throws and the catch reports it.
                    VoucherList message= new Gson().fromJson(result.toString(),VoucherList.class);
                    if (message.getCode()==200){
                        // The full VoucherList is passed, so the caller reads the code and the
                        // items from the same object.
                        listener.onSuccess(message);
                    }else {
                        listener.error(message.getMessage());
                    }
                } catch (Exception e) {
                    // Both non-JSON replies and missing replies reach the caller here.
                    listener.error( e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage() );
                }
            }
        });
        task.execute();
    }

    /**
     * 代金券记录
     */
    public static void getVoucherHistory(final RequestListener<VoucherList> listener){
        AsyncRequestTask task = new AsyncRequestTask();
        task.setCallback(new AsyncRequestTask.TaskCallback() {

            @Override
            public void onTaskStart(int what) {

            }

            @Override
            public void onTaskPrepare(int what, Object obj) {
                LogU.getInstance("NET").e("onTaskPrepare: "+obj);
            }

            @Override
            public void onTaskProgress(int what, Object... values) {
                LogU.getInstance("NET").e("onTaskProgress: "+values);
            }

            @Override
            public Object doInBackground(int what, Object obj) {
                try {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("token", AppData.token);
                    // The token is the only parameter, just as in getVoucherList; only the
                    // endpoint differs.
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.VOUCHER_HISTORY, data);
                } catch (Exception e) {
                    // A failed send becomes an empty result and ends in listener.error below.
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: "+result);
                try {
                    // The history is read into the same VoucherList type as the list.
                    VoucherList message= new Gson().fromJson(result.toString(),VoucherList.class);
                    if (message.getCode()==200){
                        // Passing the whole bean keeps history results the same shape as
                        // getVoucherList results.
                        listener.onSuccess(message);
                    }else {
                        listener.error(message.getMessage());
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
