// Stand-in for the LayaAir engine's script bridge: no script runs, each is logged.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.d("ConchJNI", script);
    }
}
