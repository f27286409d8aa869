/*
 * Holds the version fields read from the server and persists the local version under
 * "cur_apk_version" in the "hot_update" preferences.
 */
package my.alvinex.update;

import android.content.Context;
import android.content.SharedPreferences;

public class VersionManager {
    /**
     * Static and set only by loadVersion, so saveVersion throws NullPointerException unless
     * loadVersion has run in this process.
     */
    private static SharedPreferences prefs;

    public VersionInfo versionInfo = new VersionInfo();

    public static class VersionInfo {
        public String serverVersion = "";
        public String resSubVersion = "";
        public String resUpdateUrl = "";
        public String commonResUpdateUrl = "";
    }

    // The saved local resource version, else def; keeps the store saveVersion writes to.
    public static String loadVersion(Context context, String def) {
        prefs = context.getSharedPreferences("hot_update", Context.MODE_PRIVATE);
        return prefs.getString("cur_apk_version", def);
    }

    public void saveVersion() {
        // apply writes to disk asynchronously; the in-memory value changes at once.
        prefs.edit().putString("cur_apk_version", ConfigInfo.CurAPKVersion).apply();
    }
}
