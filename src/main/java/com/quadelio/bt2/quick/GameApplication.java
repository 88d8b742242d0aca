/*
 * Logs that the application is being created, then hands all startup work to the parent
 * application class.
 */
package com.quadelio.bt2.quick;

import android.util.Log;

public class GameApplication  extends com.jhvivo.GameApplication
{
    @Override
    public void onCreate()
    {
        Log.e("QuickApplication", "onCreate");
        super.onCreate();
    }

}
