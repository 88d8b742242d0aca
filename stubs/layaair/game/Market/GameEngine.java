// Stand-in for the LayaAir engine: it logs its options and shows a plain full-screen view; no
// script runs.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    private final Context context;
    private View view;

    public GameEngine(Context context) {
        this.context = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        Log.d(TAG, "set_runtime_proxy " + proxy);
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        Log.d(TAG, "set_option " + key + "=" + value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Log.d(TAG, "init " + threadMode);
        view = new View(context);
        view.setBackgroundColor(Color.BLACK);
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
        Log.d(TAG, "onPause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.d(TAG, "onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.d(TAG, "onDestory");
    }
}
