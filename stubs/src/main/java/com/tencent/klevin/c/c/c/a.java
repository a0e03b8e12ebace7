/* Stand-in for the klevin ad SDK (com.tencent.klevin), not served by the registry: the web view WebViewFactory builds
 * (the plain b.c and the X5 b.g). */
package com.tencent.klevin.c.c.c;

import com.tencent.klevin.base.webview.IWebView;
import com.tencent.klevin.base.webview.interceptor.IResourceInterceptor;

public interface a {
    void setViewCallback(IWebView.ViewCallback callback);

    void setResourceInterceptor(IResourceInterceptor interceptor);

    IWebView.ViewCallback getViewCallback();

    IResourceInterceptor getResourceInterceptor();
}
