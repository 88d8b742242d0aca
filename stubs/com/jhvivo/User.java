// Stand-in for the channel SDK's account service (com.jhvivo): a sign-in dialog that asks for an
// account name; no server is asked.
package com.jhvivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.jhvivo.entity.GameRoleInfo;
import com.jhvivo.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final String TAG = "User";
    private static final User INSTANCE = new User();
    private UserInfo current;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        Log.d(TAG, "login");
        EditText name = new EditText(activity);
        new AlertDialog.Builder(activity).setTitle("登录").setView(name)
                .setPositiveButton("登录", (dialog, which) -> signIn(name.getText().toString().trim()))
                .setNegativeButton("取消", (dialog, which) -> Platform.getInstance().getLoginNotifier().onCancel())
                .show();
    }

    private void signIn(String name) {
        Platform platform = Platform.getInstance();
        if (name.isEmpty()) {
            platform.getLoginNotifier().onFailed("empty account name", "");
            return;
        }
        boolean switching = current != null && !current.getUID().equals(name);
        current = new UserInfo(name, name, UUID.randomUUID().toString());
        if (switching) {
            platform.getSwitchAccountNotifier().onSuccess(current);
        } else {
            platform.getLoginNotifier().onSuccess(current);
        }
    }

    public void logout(Activity activity) {
        Log.d(TAG, "logout " + current);
        current = null;
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.d(TAG, "setGameRoleInfo " + roleInfo + " create=" + isCreateRole);
    }
}
