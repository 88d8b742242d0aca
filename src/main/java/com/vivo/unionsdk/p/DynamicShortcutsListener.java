/*
 * Receives the outcome of a shortcuts data request and posts each outcome to the UI thread as a
 * task. A failure goes to LoadFailedTask; a list goes to LoadSucceededTask only after it is passed
 * to c.OooO0O0, sorted, capped at maxCount and each entry is updated. The owner g and the context
 * are kept so those tasks can call back into g.
 */
package com.vivo.unionsdk.p;

import android.content.Context;

import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.q.a_2;
import com.vivo.unionsdk.q.b;
import com.vivo.unionsdk.q.f;
import com.vivo.unionsdk.q.h;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class DynamicShortcutsListener implements b {
    final Context context;
    final DynamicShortcutsCallback callback;
    final int maxCount;
    final g owner;

    DynamicShortcutsListener(g owner, Context context, DynamicShortcutsCallback dynamicShortcutsCallback, int maxCount) {
        this.owner = owner;
        this.context = context;
        this.callback = dynamicShortcutsCallback;
        this.maxCount = maxCount;
    }

    @Override
    public void onDataLoadFailed(a_2 error) {
        ThreadUtils.runOnUiThread(new LoadFailedTask(this, error));
    }

    @Override
    public void onDataLoadSucceeded(h result) {
        g.access$6100(this.owner, this.context);
        List list = (List) result.OooO0O0();
        // A null or empty result and a list that is empty after the c.OooO0O0 call each get their
        // own UI task, NoShortcutsTask and EmptyShortcutsTask.
        if (list == null || list.isEmpty()) {
            ThreadUtils.runOnUiThread(new NoShortcutsTask(this));
            return;
        }
        com.vivo.unionsdk.s.c.OooO0O0(this.context, list);
        Collections.sort(list);
        if (list.isEmpty()) {
            ThreadUtils.runOnUiThread(new EmptyShortcutsTask(this));
            return;
        }
        // Keeps at most maxCount entries after sorting, e.g. 7 sorted items with maxCount 4 keep
        // the first four; subList is a view backed by the sorted list.
        if (list.size() >= this.maxCount) {
            list = list.subList(0, this.maxCount);
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            com.vivo.unionsdk.s.a_2 shortcut = (com.vivo.unionsdk.s.a_2) it.next();
            shortcut.OooO00o(new f().OooO00o(shortcut.OooOO0()));
        }
        if (!list.isEmpty()) {
            ThreadUtils.runOnUiThread(new LoadSucceededTask(this, list));
        }
    }
}
