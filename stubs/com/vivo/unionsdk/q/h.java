// Stand-in for the vendor SDK's load result.
package com.vivo.unionsdk.q;

public class h {
    private final Object data;

    public h(Object data) {
        this.data = data;
    }

    public Object OooO0O0() {
        return data;
    }
}
