/*
 * Holds the Activity passed to its constructor in a final field and declares no methods beyond
 * those IPluginRuntimeProxy supplies.
 */
package com.quadelio.bt2.quick;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime proxy handed to the game engine; it keeps the hosting activity.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}
