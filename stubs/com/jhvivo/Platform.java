// Stand-in for the channel SDK's notifier registry (com.jhvivo).
package com.jhvivo;

import android.util.Log;

import com.jhvivo.notifier.ExitNotifier;
import com.jhvivo.notifier.InitNotifier;
import com.jhvivo.notifier.LoginNotifier;
import com.jhvivo.notifier.LogoutNotifier;
import com.jhvivo.notifier.PayNotifier;
import com.jhvivo.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform INSTANCE = new Platform();
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static Platform getInstance() {
        return INSTANCE;
    }

    /** The stand-in has no exit dialog of its own, so the game shows its own. */
    public boolean isShowExitDialog() {
        Log.d("Platform", "isShowExitDialog");
        return false;
    }

    public void setInitNotifier(InitNotifier notifier) {
        initNotifier = notifier;
    }

    public InitNotifier getInitNotifier() {
        return initNotifier;
    }

    public void setLoginNotifier(LoginNotifier notifier) {
        loginNotifier = notifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier notifier) {
        logoutNotifier = notifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        switchAccountNotifier = notifier;
    }

    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public void setPayNotifier(PayNotifier notifier) {
        payNotifier = notifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }
}
