package com.calritix.educate.mvp.base

import androidx.viewbinding.ViewBinding
import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseFragment
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.gyf.immersionbar.ImmersionBar

/**
 * Adds the status bar config to KtBaseFragment; a fragment that enables it applies it on every
 * resume, so a tab shown again restores its own bar.
 */
abstract class AppBaseFragment<P : KtBasePresenter<out KtBaseModel, out KtBaseContract.IBaseUi>, VB : ViewBinding> :
    KtBaseFragment<P, VB>() {

    /**
     * Built on the first resume that has the bar enabled, then reused for every later resume.
     */
    val statusBarConfig: ImmersionBar by lazy {
        createStatusBarConfig()
    }

    open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
    }

    /**
     * Off by default, so a fragment leaves the status bar alone unless it opts in.
     */
    open fun isStatusBarEnabled(): Boolean {
        return false
    }

    open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    /**
     * Applied on each resume rather than once, so returning to this tab restores its bar.
     */
    override fun onResume() {
        super.onResume()
        if (isStatusBarEnabled()) {
            statusBarConfig.init()
        }
    }
}
