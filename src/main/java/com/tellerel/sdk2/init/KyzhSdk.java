/*
 * Holds the application context in a static field that resource and key lookups elsewhere read;
 * init sets it.
 */
package com.tellerel.sdk2.init;

import android.app.Application;
import android.content.Context;

public class KyzhSdk {
    /** The application context the SDK works with. */
    public static Context context;

    public static void init(Application application) {
        context = application;
    }
}
