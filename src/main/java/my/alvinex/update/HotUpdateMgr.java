/*
 * Version check that gates the start of the main activity. Init either starts it at once or, on a
 * background thread, tries each URL in order, parses the first 200 answer into the shared
 * VersionManager's VersionInfo and into ConfigInfo, then hops to the UI thread to start the main
 * activity and finish the current one. When every URL fails, the button of a non-cancellable
 * dialog reruns Init, which starts a fresh thread.
 */
package my.alvinex.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import util.Logger;

public class HotUpdateMgr {
    /**
     * Created eagerly, so every caller shares one VersionManager and its versionInfo.
     */
    private static final HotUpdateMgr instance = new HotUpdateMgr();

    public VersionManager mVersionManager = new VersionManager();

    public static HotUpdateMgr getInstance() {
        return instance;
    }

    /**
     * check false: start main at once. check true: off the main thread, read Version.json from the
     * first of the '#'-separated urls that answers, then start main; when none answers, a dialog
     * offers to try again.
     */
    public void Init(final Activity act, final Class<?> main, final String urls, boolean check) {
        if (!check) {
            enter(act, main);
            return;
        }
        new Thread(() -> {
            // split drops trailing empty pieces, so "a#b#" tries a, then b; a non-200 answer from
            // a moves on without logging, while a timeout or bad JSON is logged first.
            for (String url : urls.split("#")) {
                try {
                    String text = get(url);
                    if (text == null) {
                        continue;
                    }
                    // The JSON is parsed before any field is written, so a malformed answer leaves
                    // versionInfo and ConfigInfo untouched; keys it lacks read as "".
                    JSONObject o = new JSONObject(text);
                    VersionManager.VersionInfo info = mVersionManager.versionInfo;
                    info.serverVersion = o.optString("serverVersion");
                    info.resSubVersion = o.optString("resSubVersion");
                    info.resUpdateUrl = o.optString("resUpdateUrl");
                    info.commonResUpdateUrl = o.optString("commonResUpdateUrl");
                    ConfigInfo.VersionURL = url;
                    ConfigInfo.versionConfig = text;
                    Logger.log("version from " + url + ": " + text);
                    // Starting the activity is posted to the UI thread, and the loop returns, so
                    // later URLs are never tried.
                    act.runOnUiThread(() -> enter(act, main));
                    return;
                } catch (Exception e) {
                    Logger.log("version check " + url + " failed: " + e);
                }
            }
            // Reached only when no URL gave valid JSON; setCancelable(false) leaves the retry
            // button as the only way past the dialog.
            act.runOnUiThread(() -> new AlertDialog.Builder(act)
                    .setTitle("提示")
                    .setMessage("无法连接服务器，请检查网络后重试")
                    .setCancelable(false)
                    .setPositiveButton("重试", (dialog, which) -> Init(act, main, urls, true))
                    .show());
        }).start();
    }

    private static void enter(Activity act, Class<?> main) {
        act.startActivity(new Intent(act, main));
        // Finishing the current activity after starting main keeps Back from returning to it.
        act.finish();
    }

    // The body of a 200 answer, else null.
    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Five seconds each for connecting and reading; an expiry throws, which Init logs
            // before trying the next URL.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on every path, including the non-200 return and any exception.
            conn.disconnect();
        }
    }
}
