/*
 * Connects the game's script layer to a mobile SDK through static methods that all act on the
 * shared activity in JSBridge.mMainActivity, which must be set before any of them runs. QuickInit
 * checks permissions and starts SDK initialization. QuickLogin, QuickSubmit, QuickPay, QuickLogout
 * and QuickExit turn requests, mostly JSON strings, into SDK calls posted to the UI thread.
 * QuickSetListener registers the notifiers the SDK reports back through. A login result goes to
 * the engine as a JSON string. Logout, account switch and payment outcomes run JavaScript in the
 * engine, and a successful exit finishes the activity.
 */
package com.quadelio.bt2.quick;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.jhvivo.Payment;
import com.jhvivo.Platform;
import com.jhvivo.Sdk;
import com.jhvivo.User;
import com.jhvivo.entity.GameRoleInfo;
import com.jhvivo.entity.OrderInfo;
import com.jhvivo.entity.UserInfo;
import com.jhvivo.notifier.ExitNotifier;
import com.jhvivo.notifier.InitNotifier;
import com.jhvivo.notifier.LoginNotifier;
import com.jhvivo.notifier.LogoutNotifier;
import com.jhvivo.notifier.PayNotifier;
import com.jhvivo.notifier.SwitchAccountNotifier;

import layaair.game.PlatformInterface.LayaPlatformCallback;
import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

import static com.quadelio.bt2.quick.JSBridge.mMainActivity;
import static com.quadelio.bt2.quick.MainActivity.mSplashDialog;

public class QuickGame {

    public static final String SUBCHANNEL = "QUICK";
    public static final String CHANNEL = "zf7";
    /**
     * Identifies this permission request when the activity receives the permission result.
     */
    public static final int REQUESTCODE = 10426;
    private static final String TAG = "zf7";
    /**
     * The product key and code are the credentials passed to Sdk.init in QuickInit.
     */
    public final static String Product_Key = "YOUR_PRODUCT_KEY";
    public final static String Product_Code = "YOUR_PRODUCT_CODE";

    /**
     * The check passes only if both permissions are granted. If either is missing, both are
     * requested together. The request returns immediately, so init is posted without waiting for
     * the user's answer. If an exception is thrown before init is posted, the catch only repeats
     * the permission request, and init is skipped.
     */
    public static void QuickInit() {

        Log.e("Quick", "Init:" + mMainActivity);

        try {

            //检查所需权限是否已授予
            boolean checkPermissions = ContextCompat.checkSelfPermission(mMainActivity, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(mMainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            if (!checkPermissions) {
                ActivityCompat.requestPermissions(mMainActivity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
            }

            mMainActivity.runOnUiThread(() -> Sdk.getInstance().init(mMainActivity, Product_Code, Product_Key));
        } catch (Exception ignored) {
            ActivityCompat.requestPermissions(mMainActivity, new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTCODE);
        }
    }

    /**
     * Starts the login flow only. The result arrives later through the LoginNotifier set in
     * QuickSetListener.
     */
    public static void QuickLogin() {
        Log.e("Quick", "Login:" + mMainActivity);
        mMainActivity.runOnUiThread(() -> User.getInstance().login(mMainActivity)
        );
    }

    /**
     * Parses role data as JSON and reports it to the SDK. The keys read are serverId, serverName,
     * roleName, roleId, vipLevel, gameRoleLevel, gameRolePower and type. A missing key makes
     * getString or getInt throw. The catch then prints the trace, and nothing is submitted. Fields
     * the payload does not carry get fixed values.
     */
    public static void QuickSubmit(String info) {
        Log.e("Quick", "Submit");

        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(info);

            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(jsonObject.getString("serverId")); //设置服务器id
            gameRoleInfo.setServerName(jsonObject.getString("serverName")); //设置服务器名称
            gameRoleInfo.setGameRoleName(jsonObject.getString("roleName")); //设置角色名
            gameRoleInfo.setGameRoleID(jsonObject.getString("roleId"));  //设置角色id
            gameRoleInfo.setVipLevel(jsonObject.getString("vipLevel"));  //设置vip
            gameRoleInfo.setGameUserLevel(jsonObject.getString("gameRoleLevel")); //角色等级
            gameRoleInfo.setRoleCreateTime("1111111111"); //角色创建时间，时间戳形式
            gameRoleInfo.setPartyName("无"); //公会
            gameRoleInfo.setPartyId("1"); //公会id
            gameRoleInfo.setGameRolePower(jsonObject.getString("gameRolePower")); //角色战力
            gameRoleInfo.setGameBalance("0"); //游戏币余额
            gameRoleInfo.setGameRoleGender("男"); //性别
            gameRoleInfo.setPartyRoleId("1"); //角色公会id
            gameRoleInfo.setPartyRoleName("无"); //角色在公会名称
            gameRoleInfo.setProfessionId("1"); //职业id
            gameRoleInfo.setProfession("无"); //职业
            gameRoleInfo.setFriendlist("无"); //好友

            // A type of 1 passes true to setGameRoleInfo, and any other number passes false. For
            // example, {"type":1} sends true and {"type":3} sends false. A type that is not
            // numeric throws, and nothing is sent.
            if(jsonObject.getInt("type") == 1){
                mMainActivity.runOnUiThread(() -> User.getInstance().setGameRoleInfo(mMainActivity, gameRoleInfo, true));
            } else{
                mMainActivity.runOnUiThread(() -> User.getInstance().setGameRoleInfo(mMainActivity, gameRoleInfo, false));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds role and order objects from one JSON payload and starts payment on the UI thread. The
     * outcome returns through the PayNotifier. The keys read are serverId, serverName, roleName,
     * roleId, gameRoleLevel, vip (not vipLevel as in QuickSubmit), cpOrderId, goodsName, goodsId,
     * price, goodsDes and remark. Any missing key aborts before pay is posted.
     */
    public static void QuickPay(String payinfo) {
        OrderInfo orderInfo;
        JSONObject jsonObject;

        try
        {
            jsonObject = new JSONObject(payinfo);
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(jsonObject.getString("serverId")); //所在服务器的id.
            gameRoleInfo.setServerName(jsonObject.getString("serverName")); //所在服务器的名称.
            gameRoleInfo.setGameRoleName(jsonObject.getString("roleName")); //角色名
            gameRoleInfo.setGameRoleID(jsonObject.getString("roleId"));   //角色ID
            gameRoleInfo.setRoleCreateTime("1111111111"); //角色创建时间，时间戳形式
            //角色等级
            gameRoleInfo.setGameUserLevel(jsonObject.getString("gameRoleLevel"));
            gameRoleInfo.setVipLevel(jsonObject.getString("vip")); //VIP等级
            gameRoleInfo.setGameBalance("0"); //游戏币余额
            gameRoleInfo.setPartyName("无");

            orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(jsonObject.getString("cpOrderId")); //外部订单号
            orderInfo.setGoodsName(jsonObject.getString("goodsName")); //商品名
            orderInfo.setGoodsID(jsonObject.getString("goodsId")); //商品id
            // The single price value feeds count, amount and price. getInt drops the fraction, so
            // a price of 6.5 gives count 6 while amount and price stay 6.5.
            orderInfo.setCount(jsonObject.getInt("price"));
            orderInfo.setAmount(jsonObject.getDouble("price"));
            orderInfo.setGoodsDesc(jsonObject.getString("goodsDes"));
            orderInfo.setPrice(jsonObject.getDouble("price"));
            orderInfo.setExtrasParams(jsonObject.getString("remark"));

            //在UI线程发起支付
            mMainActivity.runOnUiThread(() -> Payment.getInstance().pay(mMainActivity, orderInfo, gameRoleInfo));

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Logged whether or not the payment was posted.
        Log.e("Quick", "Pay");
    }

    /**
     * The outcome is reported to the LogoutNotifier, which tells the script only on success.
     */
    public static void QuickLogout() {
        Log.e("Quick", "Logout");
        mMainActivity.runOnUiThread(() -> User.getInstance().logout(mMainActivity));
    }

    /**
     * Does nothing until JSBridge.isLoaded is true. If the SDK says it shows its own exit dialog,
     * Sdk.exit is called directly. Otherwise a local confirm dialog appears, and exit is called
     * only from its positive button. The negative button has no listener, so it just closes the
     * dialog. A successful exit reaches the ExitNotifier.
     */
    public static void QuickExit() {
        Log.e("Quick", "Exit");
        if(!JSBridge.isLoaded) return;
        mMainActivity.runOnUiThread(() -> {
            //开发者若自定义退出界面可根据结果isShow来判断是否展示
            boolean isShow = Platform.getInstance().isShowExitDialog();

            if (isShow) {
                mMainActivity.runOnUiThread(() -> Sdk.getInstance().exit(mMainActivity));
            } else {
                //在此实现自定义的退出界面
                AlertDialog.Builder builder = new AlertDialog.Builder(mMainActivity);
                builder.setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mMainActivity.runOnUiThread(() -> Sdk.getInstance().exit(mMainActivity));
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });
    }

    /**
     * Registers one notifier per SDK event on the Platform singleton. Callbacks with empty bodies
     * leave those outcomes unhandled: init failure, login cancel, logout failure, switch cancel or
     * failure, and exit failure.
     */
    public static void QuickSetListener()
    {
        Log.e("Quick", "SetListener");
        Platform.getInstance().setInitNotifier(new InitNotifier()
        {

            @Override
            public void onFailed(String error, String trace)
            {
            }

            @Override
            public void onSuccess()
            {
                Log.d(TAG, ">>>>>>>>>>>>>>>>QuickSdk init success");
                // The splash dialog is shown only while the game has not finished loading.
                if (!JSBridge.isLoaded) mSplashDialog.showSplash();
            }

        });

        Platform.getInstance().setLoginNotifier(new LoginNotifier()
        {

            @Override
            public void onSuccess(UserInfo userInfo)
            {
                // If a put throws, the partly filled object is still passed to the engine below.
                JSONObject plateinfo = new JSONObject();
                try {
                    plateinfo.put("userId",userInfo.getUID());
                    plateinfo.put("userName",userInfo.getUserName());
                    plateinfo.put("token",userInfo.getToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //获得结果 登陆成功
                Log.d(TAG, ">>>>>>>>>>>>>>>>QuickSdk login success");
                // String.valueOf yields the object's JSON text, such as
                // {"userId":"42","userName":"a","token":"t"}.
                LayaPlatformCallback.GetInstance().LP_LoginCallback(String.valueOf(plateinfo));
                Toast.makeText(mMainActivity, "登录成功", Toast.LENGTH_SHORT).show();

            }


            @Override
            public void onFailed(final String error, String trace)
            {
                // Login failure is only logged, and the script is not told.
                Log.e(TAG, ">>>>>>>>>>>>>>>>QuickSdk login failed:message = " + error + "&trace = " + trace);
            }

            @Override
            public void onCancel()
            {
            }
        });

        Platform.getInstance().setLogoutNotifier(new LogoutNotifier()
        {
            @Override
            public void onSuccess()
            {
                //获得结果 成功退出登录
                Log.d(TAG, ">>>>>>>>>>>>>>>>QuickSdk logoutLogin success");
                // The script is told only after the game has loaded. Calls made before that are
                // dropped.
                if (JSBridge.isLoaded) ConchJNI.RunJS("loginoutLogin()");
            }


            @Override
            public void onFailed(String error, String trace)
            {
            }

        });

        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier()
        {


            @Override
            public void onCancel()
            {
            }

            @Override
            public void onSuccess(UserInfo userInfo)
            {
                Log.d(TAG, ">>>>>>>>>>>>>>>>QuickSdk switch account start");
                // An account switch triggers the same script function as a logout, so the game
                // goes back through its login path.
                if (JSBridge.isLoaded) ConchJNI.RunJS("loginoutLogin()");
            }

            @Override
            public void onFailed(String error, String trace)
            {
            }

        });

        Platform.getInstance().setPayNotifier(new PayNotifier()
        {

            // Failure, success and cancel each run closeWaitingLayer(). None of the order IDs,
            // extras or error text is passed to the script.
            @Override
            public void onFailed(String cpOrderID, String error, String trace)
            {
                Log.e(TAG, ">>>>>>>>>>>>>>>>QuickSdk pay failed: " + error);

                //支付失败
                ConchJNI.RunJS("closeWaitingLayer();");
            }

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID,
                                  String extrasParams)
            {
                Log.d(TAG, ">>>>>>>>>>>>>>>>QuickSdk pay success");

                //支付成功
                ConchJNI.RunJS("closeWaitingLayer();");
            }

            @Override
            public void onCancel(String cpOrderID)
            {
                //支付取消
                Log.e(TAG, ">>>>>>>>>>>>>>>>QuickSdk pay cancel");

                ConchJNI.RunJS("closeWaitingLayer();");
            }
        });

        Platform.getInstance().setExitNotifier(new ExitNotifier()
        {

            @Override
            public void onSuccess()
            {
                //直接通知游戏退出
                Log.d(TAG, ">>>>>>>>>>>>>>>>QuickSdk exit success");
                // Finishing the activity closes the game screen once the SDK confirms the exit.
                mMainActivity.finish();
            }

            @Override
            public void onFailed(String error, String trace)
            {
            }
        });
    }
}
