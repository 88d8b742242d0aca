// Stand-in for the channel SDK's splash screen (com.jhvivo): a plain view in the background
// colour for one second, then onSplashStop() on the main thread.
package com.jhvivo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public abstract class GameSplashActivity extends Activity {
    public abstract void onSplashStop();

    public abstract int getBackgroundColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("GameSplashActivity", "onCreate");
        View view = new View(this);
        view.setBackgroundColor(getBackgroundColor());
        setContentView(view);
        new Handler(Looper.getMainLooper()).postDelayed(this::onSplashStop, 1000);
    }
}
