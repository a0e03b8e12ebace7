package com.calritix.educate.mvp.ui.activity

import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityH5Binding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.presenter.H5Presenter

/**
 * Web page screen: the url comes in "params_url"; a non-empty "params_title" titles the screen,
 * an empty one lets H5WebViewClient use the page title.
 */
class H5Activity : AppBaseActivity<H5Presenter, ActivityH5Binding>() {

    override fun initView() {
        val title = intent.getStringExtra("params_title")
        // A missing or empty title leaves the toolbar to H5WebViewClient, which uses the page's
        // own title.
        if (!title.isNullOrEmpty()) {
            setTitleAndBold(title, true)
        }
        binding.webView.webViewClient = H5WebViewClient(binding.webView, this)
        // A missing url loads an empty string.
        binding.webView.loadUrl(intent.getStringExtra("params_url") ?: "")
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }
}
