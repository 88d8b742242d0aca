/*
 * Drives MainActivity through AppTest's launch helper and checks its effects from outside. It
 * covers the privacy gate and its stored flag, the engine settings logged at game start, and how
 * lifecycle calls and activity results are forwarded before and after the splash closes. It also
 * covers the offline update dialog and the permission answer. Engine calls are read under tag
 * GameEngine, Sdk calls under Sdk, and script calls through scripts().
 */
package com.quadelio.bt2.quick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void agreeingToPrivacyStoresFlagAndStartsGameWithNoDialogNextTime() {
        // With no stored flag, the privacy dialog must be the latest alert and the game must not
        // have started yet, so mMainActivity is still null.
        MainActivity first = launch(false).get();
        assertEquals("隐私协议", title(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(JSBridge.mMainActivity);
        // Agreeing is expected to start the game on this same activity.
        click(BUTTON_POSITIVE);
        assertSame(first, JSBridge.mMainActivity);

        // Clears the dialog record so the null check below can only see a dialog raised by the
        // second launch.
        ShadowAlertDialog.reset();
        // launch(false) writes nothing, so skipping the dialog here proves the first agreement was
        // stored in myDB.
        MainActivity next = launch(false).get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertSame(next, JSBridge.mMainActivity);
    }

    @Test
    public void decliningPrivacyFinishesAndStoresNothing() {
        MainActivity activity = launch(false).get();
        // Declining must finish the activity without writing the isAgreeAgreement key and without
        // starting the game.
        click(BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("myDB", 0).contains("isAgreeAgreement"));
        assertNull(JSBridge.mMainActivity);
    }

    @Test
    public void startGameMakesFullScreenEngineViewFromConfig() {
        // With the flag stored, setup runs straight into the game start, so every effect checked
        // below already holds when launch returns.
        MainActivity activity = launch(true).get();
        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        int flags = window.getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertSame(activity, JSBridge.mMainActivity);
        // The splash dialog is made during the game start, before anything closes it.
        assertNotNull(MainActivity.mSplashDialog);

        // The engine must log these options and the init call; only the prefix of the game URL
        // option is fixed by the test.
        List<String> engine = logs("GameEngine");
        assertTrue(engine.contains("set_option localize=false"));
        assertTrue(engine.stream().anyMatch(l -> l.startsWith("set_option gameUrl=http://localhost:8080/index.js?v=0.")));
        assertTrue(engine.contains("init 3"));
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // An exact class check: the first content child is expected to be a plain View, not a
        // subclass.
        assertEquals(View.class, content.getClass());
        // Sdk.onCreate logs the activity after its name, hence the prefix match.
        assertTrue(logs("Sdk").stream().anyMatch(l -> l.startsWith("onCreate")));
    }

    @Test
    public void lifecycleReachesEngineAndSdkAndGameOnlyAfterSplashCloses() {
        ActivityController<MainActivity> controller = launch(true);
        // While the splash is up, pause and resume must reach the engine but send no script to the
        // game.
        controller.pause().resume();
        assertTrue(scripts().isEmpty());
        assertTrue(logs("GameEngine").containsAll(List.of("onPause", "onResume")));

        // Once the splash is closed, the same pair must send onVisChange(false) then
        // onVisChange(true), in that order.
        JSBridge.closeSplashDialog();
        controller.pause().resume();
        assertEquals(List.of("onVisChange(false)", "onVisChange(true)"), scripts());

        // Runs the rest of the lifecycle; the engine's destroy call is logged as onDestory, and
        // each Sdk lifecycle method logs its own name.
        controller.pause().stop().restart().newIntent(new Intent()).destroy();
        assertTrue(logs("GameEngine").contains("onDestory"));
        List<String> sdk = logs("Sdk");
        for (String call : new String[]{"onPause", "onResume", "onStart", "onRestart", "onStop", "onDestroy"}) {
            assertTrue(call, sdk.contains(call));
        }
        // onNewIntent logs the intent after its name, so only the prefix is fixed.
        assertTrue(sdk.stream().anyMatch(l -> l.startsWith("onNewIntent")));
    }

    @Test
    public void lifecycleBeforeEngineLoadsReachesOnlySdk() {
        // Without the flag the game never starts, so lifecycle calls must reach the Sdk while the
        // engine log stays empty.
        launch(false).pause().stop().destroy();
        assertTrue(logs("GameEngine").isEmpty());
        assertTrue(logs("Sdk").containsAll(List.of("onPause", "onStop", "onDestroy")));
    }

    @Test
    public void updateCheckOnlineRestartsEngineAndEveryResultReachesSdk() {
        // Request code 1 with the network up must init the engine once more, giving two init
        // entries with the one from the start; code 7 only reaches the Sdk.
        MainActivity activity = launch(true).get();
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(2, logs("GameEngine").stream().filter("init 3"::equals).count());
        // Sdk logs the request code then the result code, and RESULT_OK prints as -1.
        assertTrue(logs("Sdk").containsAll(List.of("onActivityResult 1 -1", "onActivityResult 7 -1")));
    }

    @Test
    public void updateCheckOfflineShowsNetworkDialog() {
        MainActivity activity = launch(true).get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the update's connectivity check.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        // Request code 1 now shows the connection-failure dialog; its positive button opens
        // wireless settings for a result with request code 1 and keeps the activity open.
        assertEquals("连接失败，请检查网络或与开发商联系", title(click(BUTTON_POSITIVE)));
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(1, settings.requestCode);
        assertFalse(activity.isFinishing());

        // A second failure answered with the negative button finishes the activity, and no offline
        // result restarts the engine.
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        click(BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(1, logs("GameEngine").stream().filter("init 3"::equals).count());
    }

    @Test
    public void updateHandledByAppGoesThroughAutoUpdateApk() {
        MainActivity activity = launch(true).get();
        // Replaces the config with app-side update handling and no network check; checkApkUpdate
        // must then answer exactly once, with 1, and log once under AutoUpdateAPK.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=0".getBytes()));
        List<Integer> answers = new ArrayList<>();
        activity.checkApkUpdate(activity, answers::add);
        assertEquals(List.of(1), answers);
        assertEquals(1, logs("AutoUpdateAPK").size());
    }

    @Test
    public void permissionAnswerStartsGameOrClosesApp() {
        // No flag is stored, so the privacy dialog is still pending; a granted answer for request
        // code 1 starts the game on that activity, and a denied one finishes it.
        MainActivity granted = launch(false).get();
        granted.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSame(granted, JSBridge.mMainActivity);

        MainActivity denied = launch(false).get();
        denied.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
    }
}
