/* Stand-in for the klevin ad SDK (com.tencent.klevin), not served by the registry: the default web view, a plain
 * android.webkit.WebView that keeps the callback and resource interceptor it is given. */
package com.tencent.klevin.c.c.b;

import android.content.Context;
import android.webkit.WebView;

import com.tencent.klevin.base.webview.IWebView;
import com.tencent.klevin.base.webview.interceptor.IResourceInterceptor;
import com.tencent.klevin.c.c.c.a;

public class c extends WebView implements a {
    private IWebView.ViewCallback viewCallback;
    private IResourceInterceptor resourceInterceptor;

    public c(Context context) {
        super(context);
    }

    @Override
    public void setViewCallback(IWebView.ViewCallback callback) {
        this.viewCallback = callback;
    }

    @Override
    public void setResourceInterceptor(IResourceInterceptor interceptor) {
        this.resourceInterceptor = interceptor;
    }

    @Override
    public IWebView.ViewCallback getViewCallback() {
        return viewCallback;
    }

    @Override
    public IResourceInterceptor getResourceInterceptor() {
        return resourceInterceptor;
    }
}
