/*
 * UI-thread task that passes the prepared shortcut list, together with its listener's context and
 * callback, to g.access$6300.
 */
package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.SafetyTask;

import java.util.List;

class LoadSucceededTask extends SafetyTask {
    final DynamicShortcutsListener outer;
    final List shortcuts;

    LoadSucceededTask(DynamicShortcutsListener listener, List list) {
        this.outer = listener;
        this.shortcuts = list;
    }

    @Override
    public void doTask() {
        g.access$6300(this.outer.owner, this.outer.context, this.shortcuts, this.outer.callback);
    }
}
