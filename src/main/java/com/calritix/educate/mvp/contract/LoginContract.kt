/*
 * Declares one view callback that reports a countdown time and whether it has finished.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract

/**
 * @属性 登录
 *
 */
interface LoginContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {
        fun onUiRefreshCountDownTimer(time: Long, isFinish: Boolean)
    }
}
