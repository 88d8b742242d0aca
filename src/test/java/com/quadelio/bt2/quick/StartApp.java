/*
 * Walks the app's screens as the launcher would. It builds the launcher activity, prints its name
 * and the title of any dialog it shows, then waits for the next activity it starts and repeats.
 * The walk ends at MainActivity, which is never waited on, or when a screen starts nothing within
 * about three seconds.
 */
package com.quadelio.bt2.quick;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does and prints each screen it reaches, up to MainActivity.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the package has no launcher activity; then the loop never runs and nothing is
        // printed.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The intent names the class to build; asSubclass throws if that class is not an
            // Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen: " + screen.getSimpleName());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            }
            // Cleared first, so the walk stops unless a new start is seen below.
            intent = null;
            // Up to 30 rounds, each advancing the main looper 100 ms and sleeping 100 ms of real
            // time, cover both delayed posts and starts that need real time to pass.
            for (int i = 0; i < 30 && intent == null && !(activity instanceof MainActivity); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }
}
