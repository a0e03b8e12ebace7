/* Stand-in for the klevin ad SDK (com.tencent.klevin), not served by the registry: the X5 (TBS) web view. X5Util says
 * the X5 core is never there, so WebViewFactory never builds it; it behaves as the default view. */
package com.tencent.klevin.c.c.b;

import android.content.Context;

public class g extends c {
    public g(Context context) {
        super(context);
    }
}
