// Stand-in for the channel SDK's entry point (com.jhvivo): a privacy dialog, init and exit
// answered through the notifiers set on Platform; the lifecycle calls are only logged.
package com.jhvivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static final String TAG = "Sdk";
    private static final Sdk INSTANCE = new Sdk();
    Activity activity;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void showPrivace(Activity activity, BaseCallBack callBack) {
        Log.d(TAG, "showPrivace");
        new AlertDialog.Builder(activity).setTitle("隐私协议").setMessage("请阅读并同意隐私协议")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("不同意", (dialog, which) -> callBack.onFailed())
                .show();
    }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d(TAG, "init " + productCode + " " + productKey);
        Platform.getInstance().getInitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.d(TAG, "onCreate " + activity);
        this.activity = activity;
    }

    public void exit(Activity activity) {
        Log.d(TAG, "exit");
        Platform.getInstance().getExitNotifier().onSuccess();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }
}
