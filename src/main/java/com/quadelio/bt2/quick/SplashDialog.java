/*
 * A Dialog themed with R.style.Splash whose layout is set once in the constructor, so it is in
 * place by the first showSplash; showSplash and dismissSplash only forward to show and dismiss.
 */
package com.quadelio.bt2.quick;

import android.app.Dialog;
import android.content.Context;

import com.brivevel.ydsg.zf7.R;

/**
 * Full-screen loading splash shown over the game until JSBridge.closeSplashDialog dismisses it.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, R.style.Splash);
        setContentView(R.layout.splash_dialog);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
