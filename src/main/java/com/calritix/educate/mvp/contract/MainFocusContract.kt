/*
 * Declares the view callback that delivers a RespOrganizationEntity result.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * @属性 用户关注机构列表
 *
 */
interface MainFocusContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {
        /**
         * Calls through this interface that omit isLoadMore pass false, and overrides cannot
         * declare a default of their own.
         */
        fun onResultOrganizationDataList(
            resultData: RespOrganizationEntity,
            isLoadMore: Boolean = false
        )
    }
}
