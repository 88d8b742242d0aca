/*
 * Second splash screen. It shows the splash2 layout for about one second, then opens MainActivity
 * with IS_FROM_SPLASH set to true and finishes itself so Back does not return here.
 */
package com.quadelio.bt2.quick;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivevel.ydsg.zf7.R;

public class Splash2Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash2);

        // The wait runs off the UI thread so the layout can draw. SplashStop is then called from
        // this thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                    SplashStop();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    protected void SplashStop()
    {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("IS_FROM_SPLASH", true);
        startActivity(intent);
        finish();
    }
}
