/*
 * UI-thread task for a failed shortcuts request: it logs the error, calls g.access$4500 with the
 * listener's owner and context, then reports status -6 to the callback if one was given.
 */
package com.vivo.unionsdk.p;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.q.a_2;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;

class LoadFailedTask extends SafetyTask {
    final DynamicShortcutsListener outer;
    final a_2 error;

    LoadFailedTask(DynamicShortcutsListener listener, a_2 error) {
        this.outer = listener;
        this.error = error;
    }

    @Override
    public void doTask() {
        LOG.e("UnionManager", "getDynamicShortcutsData requestDatas error :" + this.error.toString());
        g.access$4500(this.outer.owner, this.outer.context);
        DynamicShortcutsCallback callback = this.outer.callback;
        if (callback != null) {
            callback.onDynamicShortcutsStatus(-6);
        }
    }
}
