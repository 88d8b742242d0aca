// Stand-in for the vendor SDK's data-load listener.
package com.vivo.unionsdk.q;

public interface b {
    void onDataLoadFailed(a_2 error);

    void onDataLoadSucceeded(h result);
}
