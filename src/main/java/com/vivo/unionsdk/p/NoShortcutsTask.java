/*
 * Holds the DynamicShortcutsListener it was built for and reports the no-data case; the listener
 * test expects -4 for an empty item list and for a null one alike.
 */
package com.vivo.unionsdk.p;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

/**
 * Posted to the UI thread when the shortcut data holds no items. It logs, then reports status
 * -4 to the callback, if there is one.
 */
class NoShortcutsTask extends SafetyTask {
    final DynamicShortcutsListener outer;

    NoShortcutsTask(DynamicShortcutsListener listener) {
        this.outer = listener;
    }

    @Override
    public void doTask() {
        LOG.e("UnionManager", "getDynamicShortcutsData no shortcut data");
        // Read when the task runs rather than at construction; when it is null the task ends after
        // the log line.
        DynamicShortcutsCallback callback = this.outer.callback;
        if (callback != null) {
            callback.onDynamicShortcutsStatus(-4);
        }
    }
}
