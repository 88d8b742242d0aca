// Stand-in for the channel SDK's application class (com.jhvivo), which no registry serves.
package com.jhvivo;

import android.app.Application;
import android.util.Log;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("GameApplication", "onCreate");
    }
}
