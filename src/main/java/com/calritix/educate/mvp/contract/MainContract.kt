/*
 * Declares an empty view interface that adds nothing to KtBaseContract.IBaseUi.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract

/**
 * @属性 首页/主页
 */
interface MainContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {

    }
}
