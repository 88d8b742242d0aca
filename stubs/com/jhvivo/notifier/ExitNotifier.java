// Stand-in for the channel SDK's notifier (com.jhvivo).
package com.jhvivo.notifier;

public interface ExitNotifier {
    void onSuccess();
    void onFailed(String error, String trace);
}
