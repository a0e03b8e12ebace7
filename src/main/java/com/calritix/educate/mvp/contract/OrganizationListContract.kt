/*
 * Declares one view callback that receives a whole RespOrganizationEntity and, unlike the focus
 * and search contracts, takes no load-more flag.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * @属性 机构列表 公司列表共用一个
 *
 */
interface OrganizationListContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {
        fun onResultOrganizationDataList(
            resultData: RespOrganizationEntity
        )
    }
}
