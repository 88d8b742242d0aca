package com.vivo.unionsdk.p;

import com.vivo.unionsdk.utils.SafetyTask;

import java.util.List;

/**
 * Runs on the UI thread and hands the owner the sorted, trimmed shortcut list along with the
 * caller's callback.
 */
class LoadSucceededTask extends SafetyTask {
    final DynamicShortcutsListener outer;
    final List shortcuts;

    LoadSucceededTask(DynamicShortcutsListener listener, List list) {
        this.outer = listener;
        this.shortcuts = list;
    }

    @Override // com.vivo.unionsdk.utils.SafetyTask
    public void doTask() {
        DynamicShortcutsListener listener = this.outer;
        g.access$6300(listener.owner, listener.context, this.shortcuts, listener.callback);
    }
}
