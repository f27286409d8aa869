/*
 * Fetches the customer-service contact data for the current session and hands it to a
 * RequestListener. getContact builds an AsyncRequestTask whose callback sends only AppData.token
 * in doInBackground. onTaskResult parses the reply with Gson, passes the Data part to onSuccess
 * for code 200, and reports any other code or parse failure through listener.error.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Contact;
import com.tellerel.sdk2.listener.RequestListener;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;

public class ContactRequest {
    /**
     * 获取客服
     */
    public static void getContact(final RequestListener<Contact.Data> listener){
        // A fresh task and callback are built on every call, so each call sends its own request.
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
                // Any failure while building or sending the request is printed and replaced by an
                // empty string instead of being thrown.
                try {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.CONTACT, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: "+result);
                try {
                    // An empty result from the failure path makes fromJson return null, so getCode
                    // throws and the catch below reports it through listener.error.
                    Contact message= new Gson().fromJson(result.toString(),Contact.class);
                    if (message.getCode()==200){
                        listener.onSuccess(message.getData());
                    }else{
                        listener.error(message.getMessage());
                    }
                } catch (Exception e) {
                    // Throwable.getMessage may be null, so the caller's error handler should
                    // accept a null text.
                    listener.error( e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage() );
                }
            }
        });
        task.execute();
    }
}
