// Stand-in for the LayaAir engine's platform callbacks: it logs what the game would receive.
package layaair.game.PlatformInterface;

import android.util.Log;

public class LayaPlatformCallback {
    private static final LayaPlatformCallback INSTANCE = new LayaPlatformCallback();

    public static LayaPlatformCallback GetInstance() {
        return INSTANCE;
    }

    public void LP_LoginCallback(String json) {
        Log.d("LayaPlatformCallback", json);
    }
}
