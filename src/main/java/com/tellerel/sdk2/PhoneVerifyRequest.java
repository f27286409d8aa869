/*
 * Submits a phone number and a verification code to the server. doInBackground puts both into a
 * small map and serializes it to JSON with Gson. That JSON is passed through RequestUtils.aesEcb,
 * and the output is sent as the value parameter, while AppData.token is sent separately outside
 * that payload. The reply is read as Base: code 200 gives onSuccess(200), and any other code gives
 * listener.error with the server message.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Base;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.RequestUtils;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;

public class PhoneVerifyRequest {
    /**
     * 验证手机号
     */
    public static void  verifyPhone(final String phone, final String code, final RequestListener<Integer> listener){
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
                    HashMap<String, Object> values = new HashMap<>();
                    values.put("phone", phone);
                    values.put("code", code);
                    HashMap<String, Object> params = new HashMap<>();
                    // The order matters: phone and code are serialized together first, so the
                    // server receives them only inside value and never as separate parameters.
                    params.put("value", RequestUtils.aesEcb(new Gson().toJson(values)));
                    params.put("token", AppData.token);
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.VERIFY_PHONE, params);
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
                    if (message.getCode()==200){
                        // onSuccess receives the reply code, which on this path is always 200.
                        listener.onSuccess(message.getCode());
                    }else{
                        listener.error(message.getMessage());
                    }
                } catch (Exception e) {
                    // The error text carries the parse-error label in front of the exception
                    // message.
                    listener.error( "解析异常: " + e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage() );
                }
            }
        });
        task.execute();
    }
}
