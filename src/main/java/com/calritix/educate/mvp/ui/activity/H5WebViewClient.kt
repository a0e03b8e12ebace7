/*
 * Keeps every link inside the held WebView, sets the activity's bold title from the loaded page's
 * title when the launching intent carries an empty params_title extra, and cancels loading when an
 * SSL error is reported.
 */
package com.calritix.educate.mvp.ui.activity

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class H5WebViewClient(val webView: WebView,val activity: H5Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL is loaded as an empty string, and returning true stops the WebView from
        // handling the link itself.
        webView.loadUrl(url?:"")
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val title = view?.title
        if(title.isNullOrEmpty()){return}
        val intent = activity.intent
        val titleIntent = intent.getStringExtra("params_title")
        // A missing extra gives null, so the title is set only when the extra is present and
        // empty.
        if(titleIntent?.isEmpty() == true){
            activity.setTitleAndBold(title,true)
        }
    }


    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Pages with invalid certificates are not loaded
        handler?.cancel()
    }
}
