// Stand-in for the vendor SDK's shortcut owner (com.vivo.unionsdk.p.g): it keeps the shortcuts
// that a finished load hands it.
package com.vivo.unionsdk.p;

import android.content.Context;
import android.util.Log;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;

import java.util.List;

public class g {
    public boolean pending;
    public List shortcuts;

    /** Ends the pending request once its data has arrived. */
    static void access$6100(g owner, Context context) {
        Log.d("g", "data arrived");
        owner.pending = false;
    }

    /** Ends the pending request after a failed load. */
    static void access$4500(g owner, Context context) {
        Log.d("g", "load failed");
        owner.pending = false;
    }

    static void access$6300(g owner, Context context, List shortcuts, DynamicShortcutsCallback callback) {
        Log.d("g", "shortcuts " + shortcuts);
        owner.shortcuts = shortcuts;
        if (callback != null) {
            callback.onDynamicShortcutsStatus(0);
        }
    }
}
