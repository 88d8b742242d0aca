// Stand-in for the vendor SDK's link parser.
package com.vivo.unionsdk.q;

import android.net.Uri;

public class f {
    public Uri OooO00o(String link) {
        return Uri.parse(link);
    }
}
