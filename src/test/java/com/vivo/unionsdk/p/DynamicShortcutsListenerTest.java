/*
 * Tests how DynamicShortcutsListener turns a load result into a status on its callback and a
 * shortcut list on its owner. Each listener is built with the shared owner, the app context, an
 * optional callback that records statuses, and a maximum count. Results are posted to the main
 * looper, so every check follows idle().
 */
package com.vivo.unionsdk.p;

import android.content.Context;
import android.os.Looper;

import com.vivo.unionsdk.q.a_2;
import com.vivo.unionsdk.q.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynamicShortcutsListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by every listener a test builds; the tests expect pending to be cleared on it and, on
     * success, the kept shortcuts to be set.
     */
    private final g owner = new g();
    /**
     * Collects the statuses given to the callback, in the order the posted tasks run.
     */
    private final List<Integer> statuses = new ArrayList<>();

    private DynamicShortcutsListener listener(boolean withCallback, int maxCount) {
        // Set again before each listener, so a later check that it is false speaks for that
        // listener alone.
        owner.pending = true;
        // withCallback false passes a null callback, the case where results are only logged.
        return new DynamicShortcutsListener(owner, context, withCallback ? statuses::add : null, maxCount);
    }

    private static com.vivo.unionsdk.s.a_2 item(int order, String link) {
        return new com.vivo.unionsdk.s.a_2(order, link);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sortsKeepsMaxCountResolvesAndHandsToOwner() {
        List<com.vivo.unionsdk.s.a_2> items = new ArrayList<>();
        for (int order : new int[]{5, 2, 7, 1, 6, 3, 4}) {
            items.add(item(order, "app://shortcut/" + order));
        }
        // Seven items out of order with maxCount 4. The owner should get orders 1 to 4 in
        // ascending order, each link resolved to a URI whose path is that number. The callback
        // should get status 0.
        listener(true, 4).onDataLoadSucceeded(new h(items));
        // Nothing reaches the owner until the main looper runs the posted delivery.
        assertNull(owner.shortcuts);
        idle();
        assertFalse(owner.pending);
        assertEquals(4, owner.shortcuts.size());
        for (int i = 0; i < 4; i++) {
            com.vivo.unionsdk.s.a_2 shortcut = (com.vivo.unionsdk.s.a_2) owner.shortcuts.get(i);
            assertEquals(i + 1, shortcut.order);
            assertEquals("/" + (i + 1), shortcut.uri.getPath());
        }
        assertEquals(Arrays.asList(0), statuses);
    }

    @Test
    public void failedLoadReportsMinusSixOrOnlyLogs() {
        // A failed load clears pending and reports -6 with a callback; without one, only a
        // UnionManager error holding the code is logged, and nothing under SafetyTask.
        listener(true, 4).onDataLoadFailed(new a_2(500, "server"));
        idle();
        assertFalse(owner.pending);
        assertEquals(Arrays.asList(-6), statuses);

        // Clears earlier logs so the first UnionManager entry belongs to the second listener.
        ShadowLog.reset();
        listener(false, 4).onDataLoadFailed(new a_2(500, "server"));
        idle();
        assertFalse(owner.pending);
        assertTrue(ShadowLog.getLogsForTag("UnionManager").get(0).msg.contains("code=500"));
        assertTrue(ShadowLog.getLogsForTag("SafetyTask").isEmpty());
    }

    @Test
    public void noDataAndNothingLeftAfterFilteringHaveTheirOwnStatus() {
        // An empty list and a null list each give -4; items whose links are null or empty are all
        // dropped, giving -5; none of the three hands shortcuts to the owner.
        listener(true, 4).onDataLoadSucceeded(new h(new ArrayList<>()));
        listener(true, 4).onDataLoadSucceeded(new h(null));
        listener(true, 4).onDataLoadSucceeded(new h(new ArrayList<>(Arrays.asList(item(1, null), item(2, "")))));
        idle();
        assertEquals(Arrays.asList(-4, -4, -5), statuses);
        assertNull(owner.shortcuts);
    }
}
