// Stand-in for the vendor SDK's shortcut status callback.
package com.vivo.unionsdk.open;

public interface DynamicShortcutsCallback {
    void onDynamicShortcutsStatus(int status);
}
