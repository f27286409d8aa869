/*
 * Runs the app from its launch intent inside Robolectric and follows the chain of activities it
 * starts. Each activity is built and set up, then the main looper is idled every 50 ms until that
 * activity records a next intent, which becomes the next one built; the loop ends when none
 * appears within about five seconds. The server starts before the app and is stopped in the
 * finally block even if an activity throws.
 */
package com.alvinex.mu712;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the app under Robolectric, its host here: the manifest's application, then the launcher
 * activity, following each activity it starts, with the stand-in server answering.
 * Run with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(app);
        try {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                // asSubclass throws ClassCastException if a started component is not an Activity.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("== start " + cls.getName());
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                intent = null;
                // 100 tries of 50 ms bound the wait per activity to roughly five seconds; idling
                // runs work that background threads posted to the main thread.
                for (int i = 0; i < 100 && intent == null; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        } finally {
            server.stop();
        }
    }

    public static void main(String[] args) {
        // Lets the class run as a plain program through JUnit's console runner.
        JUnitCore.main(Start.class.getName());
    }
}
