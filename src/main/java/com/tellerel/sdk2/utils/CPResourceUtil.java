/*
 * Turns resource names into ids at run time through Resources.getIdentifier in the app's own
 * package, so KyzhSdk.init must have run first.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;

import com.tellerel.sdk2.init.KyzhSdk;

/**
 * Resource ids by name, against the context KyzhSdk.init keeps.
 */
public class CPResourceUtil {

    public static int getLayoutId(String name) {
        return getResId(name, "layout");
    }

    public static int getId(String name) {
        return getResId(name, "id");
    }

    private static int getResId(String name, String type) {
        Context context = KyzhSdk.context;
        // Returns 0 when no resource of that name and type exists, so a wrong name gives no
        // exception and a lookup by that id finds nothing.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
