package com.bradetro.frame.base

import android.content.Context
import android.view.View

/**
 * @describe MVP契约基类，各页面的Contract继承它，并在其中声明继承IBaseUi的Ui接口
 */
interface KtBaseContract {

    /**
     * Presenter可调用的通用界面能力
     */
    interface IBaseUi {
        fun showLoading(msg: String)
        /**
         * One hide serves both loading variants.
         */
        fun hideLoading()
        fun showLoadingCannotCancel(msg: String)

        /**
         * The default sits here because an overriding implementation cannot declare one, and
         * callers pass only the tip.
         */
        fun showBlank(tip: String?, isShowRetry: Boolean = false)
        /**
         * Handler for the retry button that showBlank with isShowRetry true makes visible.
         */
        fun setRetryOnclick(listener: View.OnClickListener)
        fun hideBlank()
        fun getUiContext(): Context
        fun finish()
    }
}
