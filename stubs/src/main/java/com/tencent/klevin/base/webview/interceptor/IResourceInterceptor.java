/* Stand-in for the klevin ad SDK (com.tencent.klevin), not served by the registry: intercepts a web view's resource
 * loads; the stand-in declares no methods. */
package com.tencent.klevin.base.webview.interceptor;

public interface IResourceInterceptor {
}
