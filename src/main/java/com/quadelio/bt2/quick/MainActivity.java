/*
 * Launcher activity that holds the game back until a stored privacy choice is accepted. It then
 * sets up a fullscreen window, loads config.ini, creates the game engine plugin and shows its
 * view. Lifecycle callbacks go both to the engine plugin, once initEngine has set isLoad, and to
 * the Sdk singleton, and pause and resume also report visibility to the script side through
 * JSBridge. A second path, taken on return from network settings, reloads the config, checks the
 * network and an optional APK update, and builds the engine again if the callback reports 1.
 */
package com.quadelio.bt2.quick;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.jhvivo.BaseCallBack;
import com.jhvivo.Sdk;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity {
    public static String TAG = "MainActivity";
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Static so that JSBridge.closeSplashDialog can reach it; null until startGame runs.
     */
    public static SplashDialog mSplashDialog;
    private static final int REQUEST_WRITE_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE
            = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };

    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Set only at the end of initEngine; the lifecycle methods check it so they never touch
     * mPlugin while the privacy prompt is still showing and no engine exists.
     */
    boolean isLoad = false;
    boolean isExit = false;
    private Activity activity = this;
    public static boolean isOpen = false;
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The agreement flag is kept in private preferences, so the privacy prompt appears only
        // until the user accepts it once.
        final SharedPreferences sharedPreferences = getSharedPreferences("myDB", Context.MODE_PRIVATE);//使用SharedPreferences保存用户隐私协议的选择
        Log.e(TAG,"isAgreeAgreement=="+sharedPreferences.getBoolean("isAgreeAgreement",false));
        Boolean isAgree =sharedPreferences.getBoolean("isAgreeAgreement",false);
        Log.e("Quick","isAgree=="+isAgree);
        //显示隐私协议
        if(!isAgree){

            // Accepting stores the flag and continues to startGame; declining closes the activity
            // without starting the engine.
            Sdk.getInstance().showPrivace(MainActivity.this, new BaseCallBack() {
                @Override
                public void onSuccess(Object... objects) {
                    //同意隐私协议之后，走游戏原本的流程
                    Log.e("Quick","同意隐私协议,isAgree=="+true);
                    SharedPreferences.Editor editor2 = sharedPreferences.edit();
                    editor2.putBoolean("isAgreeAgreement", true);
                    editor2.apply();
                    startGame();
                }

                @Override
                public void onFailed(Object... objects) {
                    finish();
                }
            });
        }
        else {
            //已经同意隐私协议，走游戏原本的流程
            startGame();
        }

    }


    public void startGame(){

        // requestWindowFeature must be called before any content view is set, which is why these
        // window lines come before initEngine calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        JSBridge.mMainActivity = this;

        mSplashDialog = new SplashDialog(this);

        // config.ini is read as a classpath resource and has to be loaded before initEngine reads
        // GameUrl from it.
        InputStream config_stream = getClass().getResourceAsStream("/assets/config.ini");//通过类加载器加载

        config.GetInstance().init(config_stream);

        initEngine();

        // Unlike the other Sdk lifecycle forwards, Sdk.onCreate is reached only through startGame,
        // so it is skipped when the user declines the privacy prompt.
        Sdk.getInstance().onCreate(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 注：常亮状态需要合理的管理，只在需要保持常亮的界面保持，否则将带来不好的用户体验，亦不能滥用。

	}

    public  void  initEngine() {
        mProxy = new RuntimeProxy(this);

        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "false");
        // Appending Math.random() makes the URL differ on each launch with no separator added,
        // e.g. a base ending in index.html becomes index.html0.4172…; with no GameUrl property the
        // value is just the number.
        mPlugin.game_plugin_set_option("gameUrl", config.GetInstance().getProperty("GameUrl","") + Math.random());

        mPlugin.game_plugin_init(3);

        setContentView(mPlugin.game_plugin_get_view());

        isLoad = true;
    }

    /**
     * Returns true at once when m_bCheckNetwork is off; otherwise true only if an active network
     * exists and is both available and connected.
     */
    public boolean isOpenNetwork(Context context) {

        if (!config.GetInstance().m_bCheckNetwork)
            return true;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager.getActiveNetworkInfo() != null) {
            if(connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()){
                return true;
            }else{
                return false;
            }
        }
        return false;
    }

    /**
     * The dialog cannot be dismissed by touching outside it. Yes opens wireless settings with
     * p_nType as the request code, so onActivityResult runs the update check again, while No
     * finishes the activity.
     */
    public void settingNetwork (final Context context, final int p_nType){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系")
                .setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface p_pDialog, int arg1)
            {
                try
                {
                    Intent intent = null;
                    // Build.VERSION.SDK is the API level as a string; above 10 the public settings
                    // action is used, otherwise the settings component is targeted directly.
                    if (Integer.valueOf(Build.VERSION.SDK) > 10)
                    {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    }
                    else
                    {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }

                    ((Activity)context).startActivityForResult(intent,p_nType);
                }
                catch (Exception e)
                {
                    // If no settings screen can be started, the error is only logged and the
                    // dialog closes, leaving the activity running.
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
                ((Activity)context).finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * The callback gets the AutoUpdateAPK result when IsHandleUpdateAPK is anything other than
     * "0", and 1 at once otherwise; with no network the callback is never called and the settings
     * dialog is shown instead.
     */
    public void checkApkUpdate(Context context,final ValueCallback<Integer> callback) {
        //如果网络可用
        if (isOpenNetwork(context)) {
            if (!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
                Log.e("0","==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer integer) {
                        Log.e("",">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(integer);
                    }
                });
            }else {
                Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue(1);
            }
        }else{
            settingNetwork(context,AR_CHECK_UPDATE);
        }
    }

    /**
     * Reads config.ini again, then runs the update check, building the engine on result 1 and
     * finishing the activity on any other result.
     */
    public void checkApkUpdate(Context context)
    {
        InputStream config_stream = getClass().getResourceAsStream("/assets/config.ini");//通过类加载器加载
        config.GetInstance().init(config_stream);
        checkApkUpdate(context,new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer integer) {
                if(integer == 1){
                    initEngine();
                }else{
                    finish();
                }
            }
        });
    }



    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Coming back from the settings screen opened by settingNetwork restarts the whole network
        // and update check; every result is still forwarded to the Sdk.
        if(requestCode == AR_CHECK_UPDATE){
            checkApkUpdate(this);
        }

        Sdk.getInstance().onActivityResult(this,requestCode,resultCode,data);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(isLoad)
            mPlugin.game_plugin_onPause();
        Sdk.getInstance().onPause(this);

        Log.e("0","==============onPause 停止游戏");
        // setVisChange does nothing until the splash has been closed, so pauses that come early
        // send no script call.
        JSBridge.setVisChange(false);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if(isLoad)
            mPlugin.game_plugin_onResume();
        Sdk.getInstance().onResume(this);

        Log.e("0","==============onResume 继续游戏");

        JSBridge.setVisChange(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(isLoad)
            mPlugin.game_plugin_onDestory();
        Sdk.getInstance().onDestroy(this);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);

    }

    /**
     * For request code REQUEST_WRITE_STORAGE, the game starts if the first permission was granted;
     * otherwise this activity and all below it in the task are closed. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE:
                //权限申请结果
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    //用户接受
                    startGame();
                } else{
                    //用户拒绝
                    finishAffinity();
                }
                break;
            default:
                break;

        }
    }

}
