// Stand-in for the channel SDK's notifier (com.jhvivo).
package com.jhvivo.notifier;

import com.jhvivo.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);
    void onFailed(String error, String trace);
    void onCancel();
}
