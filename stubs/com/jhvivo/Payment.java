// Stand-in for the channel SDK's billing (com.jhvivo): no order is ever paid, so every order is
// answered unpaid.
package com.jhvivo;

import android.app.Activity;
import android.util.Log;

import com.jhvivo.entity.GameRoleInfo;
import com.jhvivo.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d("Payment", "pay " + orderInfo + " " + roleInfo);
        Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
    }
}
