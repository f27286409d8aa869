/*
 * Test helpers that run the app from its launcher and wait for its asynchronous work. Tasks that
 * background threads post to the main thread run only when the main looper is idled, so until
 * alternates short sleeps with idle calls; startMain, signIn and the tests all rely on it.
 * Messages to the game are read back from Robolectric's log under the tag "Unity".
 */
package com.alvinex.mu712;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.tellerel.sdk2.act.LoginAct;
import com.tellerel.sdk2.utils.CPResourceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Test helper: waits for the app's background work, and runs the app from its launcher. */
public final class AppRun {

    public static void until(BooleanSupplier done) {
        // Ten-second deadline; the condition is checked before each sleep, so one already true
        // returns at once without idling the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs tasks queued for the main thread, such as the runOnUiThread post HotUpdateMgr
            // makes after its check.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Launcher, hot update, then MainActivity set up. */
    public static ActivityController<MainActivity> startMain() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is captured inside the
        // condition through a one-element array the lambda can assign into.
        until(() -> (next[0] = shadowOf(first).getNextStartedActivity()) != null);
        // The captured intent is used for MainActivity without checking its target.
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    /** Registers an account on the login screen that main opens, and waits until it is signed in. */
    public static void signIn(MainActivity main, String user, String password) {
        main.LoginAfterInitSdk();
        Activity login = Robolectric.buildActivity(LoginAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(CPResourceUtil.getId("et_account"))).setText(user);
        ((EditText) login.findViewById(CPResourceUtil.getId("et_password"))).setText(password);
        // Registration is expected to sign in and finish the login screen; until fails after ten
        // seconds otherwise.
        login.findViewById(CPResourceUtil.getId("btn_register")).performClick();
        until(login::isFinishing);
    }

    /** Runs code that ends in System.exit; the exit then throws a SecurityException instead. */
    public static void blockingExit(Runnable run) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The exception propagates out of System.exit in place of ending the JVM.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            run.run();
        } finally {
            // Restored even when run throws.
            System.setSecurityManager(previous);
        }
    }

    /** What the game received through the Unity stand-in. */
    public static List<String> unity() {
        // One entry per message the game received, in order, for the whole test.
        return ShadowLog.getLogsForTag("Unity").stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
