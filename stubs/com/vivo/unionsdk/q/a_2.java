// Stand-in for the vendor SDK's load error.
package com.vivo.unionsdk.q;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "a_2{code=" + code + ", message=" + message + "}";
    }
}
