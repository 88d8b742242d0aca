// Stand-in for the channel SDK's notifier (com.jhvivo).
package com.jhvivo.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);
    void onFailed(String cpOrderID, String error, String trace);
    void onCancel(String cpOrderID);
}
