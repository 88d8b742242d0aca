// Stand-in for the channel SDK's extras (com.jhvivo): the application's meta-data.
package com.jhvivo;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class Extend {
    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    /** The application's meta-data string of that name, or null when there is none. */
    public String getExtrasConfig(String key) {
        Log.d("Extend", "getExtrasConfig " + key);
        Activity activity = Sdk.getInstance().activity;
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
