/*
 * Holds the DynamicShortcutsListener it was built for, and when run turns the
 * nothing-left-after-filtering case into a single error status on that listener.
 */
package com.vivo.unionsdk.p;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

/**
 * Posted to the UI thread when no shortcut is left after filtering. It logs, then reports status
 * -5 to the callback, if there is one.
 */
class EmptyShortcutsTask extends SafetyTask {
    final DynamicShortcutsListener outer;

    EmptyShortcutsTask(DynamicShortcutsListener listener) {
        this.outer = listener;
    }

    @Override
    public void doTask() {
        LOG.e("UnionManager", "getDynamicShortcutsData no shortcut left after filtering");
        // Read from the listener when the task runs, not copied at construction, so the callback
        // set at that moment is used; with none the case is only logged.
        DynamicShortcutsCallback callback = this.outer.callback;
        if (callback != null) {
            callback.onDynamicShortcutsStatus(-5);
        }
    }
}
