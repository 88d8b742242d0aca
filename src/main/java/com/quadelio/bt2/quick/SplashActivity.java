/*
 * Subclasses the SDK's splash screen. When its animation ends, it opens Splash2Activity and
 * finishes itself. It also supplies white as the background color.
 */
package com.quadelio.bt2.quick;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.jhvivo.GameSplashActivity;

/**
 * 闪屏页面Activity。
 *
 */
public class SplashActivity extends GameSplashActivity {
    @Override
    public void onSplashStop() {
        //闪屏动画结束时的回调
        Log.e("Quick", "Splash");
        Intent intent = new Intent(this, Splash2Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getBackgroundColor() {
       return Color.WHITE;
    }


}
