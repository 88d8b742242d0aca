// Stand-in for the vendor SDK's logger.
package com.vivo.unionsdk.utils;

import android.util.Log;

public class LOG {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
