/*
 * Shared base for the app's Robolectric tests: launch builds MainActivity fully, logs and scripts
 * read logged messages by tag, and click and title act on the newest alert dialog. Tests use these
 * in order: launch first, then act through JSBridge, QuickGame or dialog buttons, then read logs.
 * Each reader sees every message logged so far in the test.
 */
package com.quadelio.bt2.quick;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app's activities under Robolectric and reads what reaches the stand-ins' logs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * These statics outlive a single test, so a leftover activity, load flag or splash dialog
     * would change what the next launch does.
     */
    @Before
    public void resetStatics() {
        JSBridge.mMainActivity = null;
        JSBridge.isLoaded = false;
        MainActivity.mSplashDialog = null;
    }

    /** Launches MainActivity, after a stored privacy agreement when agreed. */
    static ActivityController<MainActivity> launch(boolean agreed) {
        // The flag goes to the file and key the app reads, and commit finishes before returning,
        // so setup below skips the privacy dialog; with false nothing is written, and a flag
        // stored by an earlier launch in the same test still holds.
        if (agreed) {
            RuntimeEnvironment.getApplication().getSharedPreferences("myDB", 0).edit()
                    .putBoolean("isAgreeAgreement", true).commit();
        }
        // setup runs create, start, postCreate and resume and makes the window visible before
        // returning.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static List<String> scripts() {
        return logs("ConchJNI");
    }

    /** Clicks a button of the latest alert dialog and runs what it posts. */
    static AlertDialog click(int button) {
        // Throws a NullPointerException when no alert dialog has been shown yet.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs what the click posted to the main looper, so its effects are in place when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    static String title(AlertDialog dialog) {
        // AlertDialog has no public title getter, so the shadow's record of the title is read.
        return shadowOf(dialog).getTitle().toString();
    }
}
