/*
 * Follows the launch chain from the app's own application class. SplashActivity must start
 * Splash2Activity and finish within one second of looper time. Splash2Activity, whose first
 * content child is an ImageView, must then start MainActivity with IS_FROM_SPLASH true and finish.
 * The second hop is waited for in real time.
 */
package com.quadelio.bt2.quick;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensSecondSplashThenMainActivity() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Advances the main looper's clock by one second, so posts delayed up to that long run
        // before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent second = shadowOf(splash).getNextStartedActivity();
        assertEquals(Splash2Activity.class.getName(), second.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the first splash sent, so it carries whatever extras that splash
        // set.
        Splash2Activity splash2 = Robolectric.buildActivity(Splash2Activity.class, second).setup().get();
        ViewGroup content = splash2.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ImageView);
        Intent main = null;
        // Polls in real time for up to five seconds without advancing the looper; if nothing
        // starts, main stays null and the assertion below throws.
        for (int i = 0; i < 50 && main == null; i++) {
            Thread.sleep(100);
            main = shadowOf(splash2).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("IS_FROM_SPLASH", false));
        assertTrue(splash2.isFinishing());
    }
}
