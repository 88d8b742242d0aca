// Stand-in for the channel SDK's callback type (com.jhvivo).
package com.jhvivo;

public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
