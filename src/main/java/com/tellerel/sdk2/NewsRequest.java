/*
 * Loads a page of news entries and the details of a single news item. Each public method creates
 * its own AsyncRequestTask. Its doInBackground fills a parameter map and posts it through
 * HttpClient.request to ApiPaths.BASE_URL joined with the endpoint. Its onTaskResult parses the
 * reply with Gson, unwraps it for onSuccess when the code is 200, and otherwise calls
 * listener.error. Neither request sends AppData.token: the list depends on AppData.appId and the
 * page, and the details depend only on the id.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.News;
import com.tellerel.sdk2.beans.NewsInfo;
import com.tellerel.sdk2.listener.RequestListener;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsRequest {
    /**
     * 新闻列表
     */
    public static void getNewsList(final int page, final RequestListener<ArrayList<News.DataList>> listener){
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
                    // The map is rebuilt on every run, so values such as AppData.appId are read
                    // when the task runs, not when getNewsList is called.
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("appid", AppData.appId);
                    // The page goes as text, so page 2 is sent as "2".
                    data.put("page", page+"");
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.NEWS_LIST, data);
                } catch (Exception e) {
                    // Failures end in an empty result, which the parse step below turns into an
                    // error callback.
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: "+result);
                try {
                    // An empty or non-JSON reply either makes fromJson return null or throws, and
                    // both cases end in the catch.
                    News message= new Gson().fromJson(result.toString(),News.class);
                    if (message.getCode()==200){
                        // The list sits two levels deep: the outer data object holds its own data
                        // list, and only that inner list reaches onSuccess. A 200 reply without
                        // the outer object throws here and is reported as an error.
                        listener.onSuccess(message.getData()
                                .getData());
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
    }
    /**
     * 新闻详情
     */
    public static void getNewsInfo(final int id, final RequestListener<NewsInfo.Data> listener){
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
                    // Only the id is sent, as text, so id 42 becomes "42".
                    data.put("id", id+"");
                    return HttpClient.request(ApiPaths.BASE_URL + ApiPaths.NEWS_INFO, data);
                } catch (Exception e) {
                    // As in getNewsList, a request failure falls through to an empty result.
                    e.printStackTrace();
                }
                return "";
            }

            @Override
            public void onTaskResult(int what, Object result) {
                LogU.getInstance("NET").e("onTaskResult: "+result);
                try {
                    NewsInfo message= new Gson().fromJson(result.toString(),NewsInfo.class);
                    if (message.getCode()==200){
                        // Here the Data object is passed as is, without a second unwrap.
                        listener.onSuccess(message.getData());
                    }else{
                        listener.error(message.getMessage());
                    }
                } catch (Exception e) {
                    // The raw exception message, which may be null, is what the caller receives.
                    listener.error( e.getMessage());
                    LogU.getInstance("NET").e("解析异常: " + e.getMessage() );
                }
            }
        });
        task.execute();
    }
}
