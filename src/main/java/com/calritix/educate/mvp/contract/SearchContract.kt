/*
 * Declares the view callback that delivers organization search results.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * @属性 搜索
 *
 */
interface SearchContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {
        /**
         * Here isLoadMore defaults to true, the opposite of the focus contracts.
         */
        fun onResultOrganizationDataList(
            resultData: RespOrganizationEntity,
            isLoadMore: Boolean = true
        )
    }
}
