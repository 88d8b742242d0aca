// Stand-in for the LayaAir engine's APK updater: there is no update server here, so it reports
// 1 (go on).
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.d("AutoUpdateAPK", "no update server: go on");
        callback.onReceiveValue(1);
    }
}
