// Stand-in for the vendor SDK's shortcut item: ordered by its order number.
package com.vivo.unionsdk.s;

import android.net.Uri;

public class a_2 implements Comparable<a_2> {
    public final int order;
    private final String link;
    public Uri uri;

    public a_2(int order, String link) {
        this.order = order;
        this.link = link;
    }

    public String OooOO0() {
        return link;
    }

    public void OooO00o(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int compareTo(a_2 other) {
        return Integer.compare(order, other.order);
    }

    @Override
    public String toString() {
        return order + ":" + link;
    }
}
