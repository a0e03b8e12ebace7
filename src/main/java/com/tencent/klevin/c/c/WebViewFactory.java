/*
 * Creates web views by two paths, a default one and an X5 one that runs only once the TBS core is
 * initialised. A callback or interceptor on the factory is passed to each new view only when
 * non-null.
 */
package com.tencent.klevin.c.c;

import android.content.Context;

import com.tencent.klevin.base.webview.IWebView;
import com.tencent.klevin.base.webview.X5Util;
import com.tencent.klevin.base.webview.interceptor.IResourceInterceptor;
import com.tencent.klevin.c.c.b.c;
import com.tencent.klevin.c.c.b.g;
import com.tencent.klevin.c.c.c.a;

public class WebViewFactory {
    protected Context context;
    protected IWebView.ViewCallback viewCallback;
    protected IResourceInterceptor resourceInterceptor;

    public WebViewFactory(Context context) {
        this.context = context;
    }

    protected a createDefaultWebView() {
        try {
            c webView = new c(this.context);
            if (this.viewCallback != null) {
                webView.setViewCallback(this.viewCallback);
            }
            if (this.resourceInterceptor != null) {
                webView.setResourceInterceptor(this.resourceInterceptor);
            }
            return webView;
        } catch (Exception e) {
            return null;
        }
    }

    public a createX5WebView() {
        try {
            // The X5 web view is only usable once the TBS core has been initialised.
            if (X5Util.isTbsCoreInited(this.context)) {
                g webView = new g(this.context);
                if (this.viewCallback != null) {
                    webView.setViewCallback(this.viewCallback);
                }
                if (this.resourceInterceptor != null) {
                    webView.setResourceInterceptor(this.resourceInterceptor);
                }
                return webView;
            }
        } catch (Exception e) {
        }
        // Reached when the core is not initialised or construction threw; both give null.
        return null;
    }
}
