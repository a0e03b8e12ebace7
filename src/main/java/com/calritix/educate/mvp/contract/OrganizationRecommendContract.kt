/*
 * Declares one view callback with the same shape as OrganizationListContract's, taking a
 * RespOrganizationEntity with no paging flag.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * @属性 推荐机构/公司/上榜大会
 *
 */
interface OrganizationRecommendContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {
        fun onResultOrganizationDataList(
            resultData: RespOrganizationEntity
        )
    }
}
