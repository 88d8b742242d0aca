/*
 * Checks the QuickGame and JSBridge entry points against the com.jhvivo classes: init and
 * permissions, login and account switch, logout, role reports, payment and exit. Each test starts
 * on a launched game with the QuickSetListener notifiers registered on Platform. Many checks hinge
 * on JSBridge.isLoaded, since scripts reach the game only once it is true. Results are read from
 * logs by tag and from the latest dialog or toast.
 */
package com.quadelio.bt2.quick;

import android.Manifest;
import android.app.Dialog;
import android.widget.EditText;

import com.jhvivo.Platform;
import com.jhvivo.User;
import com.jhvivo.notifier.PayNotifier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuickGameTest extends AppTest {
    /**
     * Left open after type: so each test appends the type value and the closing brace.
     */
    private static final String ROLE = "{'serverId':'s1','serverName':'S','roleName':'R','roleId':'r1',"
            + "'vipLevel':'2','gameRoleLevel':'9','gameRolePower':'100','type':";
    /**
     * Left open so a test can close it as is or add keys first; the price 6.5 is expected to give
     * count=6 and amount=6.5 in the order.
     */
    private static final String ORDER = "{'serverId':'s1','serverName':'S','roleName':'R','roleId':'r1',"
            + "'gameRoleLevel':'9','cpOrderId':'o1','goodsName':'gem','goodsId':'g1','price':6.5,"
            + "'goodsDes':'d','remark':'x'";
    private MainActivity activity;

    @Before
    public void startGame() {
        activity = launch(true).get();
        QuickGame.QuickSetListener();
        User.getInstance().logout(activity);
        ShadowAlertDialog.reset();
    }

    @Test
    public void getChannelPassesSubChannelFromExtras() {
        // The sub-channel zf7 comes from the application's meta-data, read through Extend.
        JSBridge.getChannel();
        assertEquals(List.of("changePackChannel('zf7',YOUR_PRODUCT_CODE,'QUICK')"), scripts());
    }

    @Test
    public void initShowsSplashUntilClosedThenScriptsRun() {
        // Before init and before the splash closes, these calls must not reach the game.
        JSBridge.setGameRenderEnable(false);
        JSBridge.setVisChange(true);
        assertTrue(scripts().isEmpty());

        // Init must call Sdk.init with the product code and key, and show the splash dialog made
        // at game start.
        QuickGame.QuickInit();
        assertTrue(logs("Sdk").contains("init YOUR_PRODUCT_CODE YOUR_PRODUCT_KEY"));
        Dialog splash = MainActivity.mSplashDialog;
        assertTrue(splash.isShowing());
        // Closing the splash hides it and sets isLoaded; after that the same calls send scripts,
        // and a second init leaves the splash hidden.
        JSBridge.closeSplashDialog();
        assertFalse(splash.isShowing());
        assertTrue(JSBridge.isLoaded);

        JSBridge.setGameRenderEnable(false);
        JSBridge.setVisChange(true);
        assertEquals(List.of("setGameRenderEnable(false)", "onVisChange(true)"), scripts());
        QuickGame.QuickInit();
        assertFalse(splash.isShowing());
    }

    @Test
    public void initAsksMissingPermissionsOnly() {
        // Robolectric grants no runtime permission by default, so init is expected to ask for both
        // at once with REQUESTCODE.
        QuickGame.QuickInit();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(QuickGame.REQUESTCODE, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);

        // A second launch makes this activity current; with both permissions granted no request is
        // made, yet both inits reach Sdk.init, so asking for permissions does not hold init back.
        MainActivity granted = launch(true).get();
        shadowOf(granted.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QuickGame.QuickInit();
        assertNull(shadowOf(granted).getLastRequestedPermission());
        assertEquals(2, logs("Sdk").stream().filter(l -> l.startsWith("init ")).count());
    }

    @Test
    public void exitDialogOnlyAfterLoadAndConfirmFinishes() {
        // Before the game is loaded, an exit call shows no dialog.
        JSBridge.callexit();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        JSBridge.isLoaded = true;
        QuickGame.QuickExit();
        // Platform.isShowExitDialog returns false, so the game's own exit dialog appears;
        // cancelling it keeps the activity open.
        assertEquals("退出", title(click(BUTTON_NEGATIVE)));
        assertFalse(activity.isFinishing());
        JSBridge.callexit();
        // Confirming calls Sdk.exit, whose exit notifier is expected to finish the activity.
        click(BUTTON_POSITIVE);
        assertTrue(logs("Sdk").contains("exit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginPassesUserJsonAndSwitchingAccountLogsOutGame() throws Exception {
        // A first sign-in goes to the login notifier, which must log the user as JSON, show a
        // toast and, before load, send no script.
        signIn("alice");
        JSONObject user = new JSONObject(logs("LayaPlatformCallback").get(0));
        assertEquals("alice", user.getString("userId"));
        assertEquals("alice", user.getString("userName"));
        assertFalse(user.getString("token").isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(scripts().isEmpty());

        // Once loaded, a different name makes User report a switch rather than a login, so no
        // second JSON is logged and the game receives loginoutLogin().
        JSBridge.isLoaded = true;
        signIn("bob");
        assertEquals(1, logs("LayaPlatformCallback").size());
        assertEquals(List.of("loginoutLogin()"), scripts());
    }

    @Test
    public void logoutRunsScriptOnlyOnceLoaded() {
        // Logout sends loginoutLogin() only while isLoaded is true.
        QuickGame.QuickLogout();
        assertTrue(scripts().isEmpty());
        JSBridge.isLoaded = true;
        QuickGame.QuickLogout();
        assertEquals(List.of("loginoutLogin()"), scripts());
    }

    @Test
    public void submitReportsRoleWithCreateFlagOnlyForCompleteJson() {
        // Types 1 and 2 are expected to be reported with create true and false; JSON lacking the
        // role fields and text that is not JSON report nothing.
        QuickGame.QuickSubmit(ROLE + "1}");
        QuickGame.QuickSubmit(ROLE + "2}");
        QuickGame.QuickSubmit("{'serverId':'s1','type':1}");
        QuickGame.QuickSubmit("not json");
        List<String> reports = logs("User").stream().filter(l -> l.startsWith("setGameRoleInfo"))
                .collect(Collectors.toList());
        assertEquals(2, reports.size());
        assertTrue(reports.get(0).contains("gameRoleID=r1") && reports.get(0).endsWith("create=true"));
        assertTrue(reports.get(1).endsWith("create=false"));
    }

    @Test
    public void paySendsOrderFromPriceAndEveryOutcomeClosesWaitingLayer() {
        // Without the vip key, no payment is made.
        QuickGame.QuickPay(ORDER + "}");
        assertTrue(logs("Payment").isEmpty());

        // Payment.pay answers every order as failed at once, and that answer must close the
        // waiting layer.
        QuickGame.QuickPay(ORDER + ",'vip':'3'}");
        String order = logs("Payment").get(0);
        assertTrue(order, order.contains("count=6, amount=6.5") && order.contains("price=6.5"));
        assertEquals(List.of("closeWaitingLayer();"), scripts());

        // Success and cancel each close it once more, giving three scripts in all.
        PayNotifier pay = Platform.getInstance().getPayNotifier();
        pay.onSuccess("sdk1", "o1", "x");
        pay.onCancel("o1");
        assertEquals(3, scripts().size());
    }

    /**
     * The dialog's view is the EditText that User.login sets, so the name typed here is what
     * signIn reads and trims.
     */
    private void signIn(String name) {
        QuickGame.QuickLogin();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        click(BUTTON_POSITIVE);
    }
}
