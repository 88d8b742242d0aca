// Stand-in for the vendor SDK's thread helper: posts to the main looper.
package com.vivo.unionsdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
