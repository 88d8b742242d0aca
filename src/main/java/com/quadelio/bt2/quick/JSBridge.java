/*
 * Static bridge from native code into the game's JavaScript: it sends channel data and render or
 * visibility changes into the script engine through ConchJNI.RunJS, and it exposes hooks for
 * closing the splash and for exiting. isLoaded starts false and only closeSplashDialog sets it, so
 * setGameRenderEnable and setVisChange are silently dropped until the splash has been dismissed
 * once.
 */
package com.quadelio.bt2.quick;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jhvivo.Extend;

import layaair.game.browser.ConchJNI;

public class JSBridge {
    private static final String TAG = "JSBridge";
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static Activity mMainActivity = null;
    public static boolean isLoaded = false;

    public static void getChannel() {

        Log.d(TAG, ">>>>>>>>>>>>>>>>JFSdk getChannel jfgame_android");

        String subchannel = Extend.getInstance().getExtrasConfig("SubChannel");
        // Builds a call such as changePackChannel('ch',123,'sub'): the channel and the subchannel
        // are quoted strings, while the product code goes in unquoted.
        ConchJNI.RunJS("changePackChannel('" + QuickGame.CHANNEL + "'," +
                QuickGame.Product_Code + ",'"+subchannel + "')");
        Log.e(TAG, "QuickGame.CHANNEL==" + QuickGame.CHANNEL + ",QuickGame.Product_Code==" + QuickGame.Product_Code + ",QuickGame.SUBCHANNEL=="+subchannel);

    }
    //关闭splash
    public static void closeSplashDialog() {
        Log.d(TAG, ">>>>>>>>>>>>>>>>close SplashDialog when start loading");

        // Relies on MainActivity.startGame having already created mSplashDialog.
        MainActivity.mSplashDialog.dismissSplash();
        isLoaded = true;
    }

    public static void setGameRenderEnable(final  boolean blRender) {
        Log.d(TAG, ">>>>>>>>>>>>>>>>close setGameRenderEnable: " + blRender);
        if (isLoaded) {
                    ConchJNI.RunJS("setGameRenderEnable(" + blRender + ")");
        }
    }

    public static void setVisChange(final  boolean blVis) {
        if (isLoaded) {
            Log.d(TAG, ">>>>>>>>>>>>>>>>close setVisChange: " + blVis);
                    ConchJNI.RunJS("onVisChange(" + blVis + ")");
        }
    }

    public static void callexit() {
        Log.d(TAG, ">>>>>>>>>>>>>>>>callexit");
        QuickGame.QuickExit();
    }
}
