/*
 * Static logging under the tag "Game": log writes at debug level, logInfo at info level.
 */
package util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Game";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }
}
