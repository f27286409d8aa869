/*
 * Sends tracking events. Tick filters by ConfigInfo.gameType and starts a new thread per call. On
 * that thread SendTick builds a JSON body from shared ConfigInfo fields, the device unique ID and
 * the user name, then POSTs it to an endpoint chosen by ConfigInfo.env. Failures are logged or
 * dropped and are never retried or returned.
 */
package com.alvinex.mu712;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import my.alvinex.update.ConfigInfo;

import org.json.JSONObject;

import util.DeviceIdUtil;
import util.Logger;

public class TickMgr {
    private static void SendTick(Context cxt, int eventType, String userId) {
        JSONObject jsonBody = new JSONObject();
        // Any exception while building the body, such as one from DeviceIdUtil, silently drops the
        // event.
        try {
            jsonBody.put("eventType", eventType);
            jsonBody.put("gameId", ConfigInfo.SDKGameID);
            jsonBody.put("channelId", ConfigInfo.ChannelID);
            jsonBody.put("sdkId", ConfigInfo.sdkId);
            jsonBody.put("uniqueKey", DeviceIdUtil.getUniqueId(cxt));
            jsonBody.put("loginName", userId);
            jsonBody.put("platformType", 1);
            jsonBody.put("extraInfo", "");
        } catch (Exception e) {
            return;
        }

        HttpURLConnection conn = null;
        try {
            String s = "http://report-b.example/api/trackPoint/report";
            // Only env "release" switches to the other endpoint; every other value keeps the
            // default.
            if(ConfigInfo.env.equals("release"))
            {
                 s = "http://report-a.example/api/trackPoint/report";
            }
            conn = (HttpURLConnection) new URL(s).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");

            try (OutputStream os = conn.getOutputStream()) {
                byte[] input = jsonBody.toString().getBytes(StandardCharsets.UTF_8);
                os.write(input, 0, input.length);
            }

            // Reading the status code makes the request complete; the status and the response body
            // are then ignored.
            conn.getResponseCode();
        } catch (Exception e) {
            Logger.log("Tick Exception "+e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Only gameType "1", "2" or "3" sends events. The work runs on a fresh thread because Android
     * forbids network I/O on the main thread, so callers such as onCreate never block.
     */
    public static void Tick(final Context cxt, final int eventType, final String userId) {
        if (!ConfigInfo.gameType.equals("1") && !ConfigInfo.gameType.equals("2") && !ConfigInfo.gameType.equals("3")) {
            return;
        }

        new Thread(new Runnable() {
            public void run() {
                SendTick(cxt, eventType, userId);
            }
        }).start();
    }
}
