// Stand-in for the vendor SDK's shortcut filter: it drops, in place, the items with no link.
package com.vivo.unionsdk.s;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class c {
    public static void OooO0O0(Context context, List list) {
        list.removeIf(item -> TextUtils.isEmpty(((a_2) item).OooOO0()));
    }
}
