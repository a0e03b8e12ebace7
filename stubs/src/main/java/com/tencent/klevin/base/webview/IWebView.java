/* Stand-in for the klevin ad SDK (com.tencent.klevin), not served by the registry: the web-view type whose callback
 * type WebViewFactory hands to the views it builds. */
package com.tencent.klevin.base.webview;

public interface IWebView {
    /** Callback from a web view to its owner; the stand-in declares no events. */
    interface ViewCallback {
    }
}
