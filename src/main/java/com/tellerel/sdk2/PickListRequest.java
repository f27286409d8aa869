/*
 * Fetches pages of PickList entries and submits one entry by its id. getPickList follows the
 * shared pattern: AppData.token and the page go to ApiPaths.PICK_LIST. A code-200 reply is
 * unwrapped twice before onSuccess, and other codes or parse failures go to listener.error.
 * submitPick is different. It takes a Context and calls the listener only on code 200. In every
 * other case it shows the server message or the exception message in a Toast. So its listener
 * never receives error.
 */
package com.tellerel.sdk2;

import android.content.Context;
import android.widget.Toast;

import com.tellerel.sdk2.beans.Base;
import com.tellerel.sdk2.beans.PickList;
import com.tellerel.sdk2.listener.RequestListener;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.ArrayList;
import java.util.HashMap;

public class PickListRequest {
    /**
     * 获取领取列表
     */
    public static void getPickList(final int pageIndex, final RequestListener<ArrayList<PickList.DataList>> listener){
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
                    // pageIndex is sent as text, so 3 becomes "3".
                    data.put("page", pageIndex + "");
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.PICK_LIST, data);
                } catch (Exception e) {
                    // A send failure ends in an empty result, and the parse step reports that as
                    // an error.
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: "+result);
                try {
                    PickList message= new Gson().fromJson(result.toString(),PickList.class);
                    if (message.getCode()==200){
                        // The list sits inside data.data. A 200 reply without the outer data
                        // object throws here and is reported through listener.error.
                        listener.onSuccess(message.getData().getData());
                    }else{
                        listener.error(message.getMessage());
                    }
                } catch (Exception e) {
                    listener.error( e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage() );
                }
            }
        });
        task.execute();
    }/**
     * 领取
     */
    public static void submitPick(final Context context, final int id, final RequestListener<Integer> listener){
        // The Context is kept by the callback only to build the Toast after the reply arrives.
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
                    // The id is sent as text, together with AppData.token.
                    data.put("id", id+"");
                    data.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.PICK_SUBMIT, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: "+result);
                try {
                    Base message= new Gson().fromJson(result.toString(),Base.class);
                    // Only code 200 reaches the listener, and there is no else branch, so a
                    // rejected claim gives the caller no callback.
                    if (message.getCode()==200){
                        listener.onSuccess(message.getCode());
                    }
                    // This Toast runs for every parsed reply, so a code-200 reply produces both
                    // onSuccess and a Toast with the server message.
                    Toast.makeText(context, message.getMessage(),Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // A parse failure, including the empty result from a failed send, is shown
                    // only as a Toast and in the log, never to the listener.
                    Toast.makeText(context,  e.getMessage(),Toast.LENGTH_SHORT).show();
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage() );
                }
            }
        });
        task.execute();
    }
}
