/* Stand-in for the klevin ad SDK (com.tencent.klevin), not served by the registry: the X5 (TBS) web core is never
 * present here. */
package com.tencent.klevin.base.webview;

import android.content.Context;

public class X5Util {
    private X5Util() {
    }

    public static boolean isTbsCoreInited(Context context) {
        return false;
    }
}
