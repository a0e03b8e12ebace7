/*
 * Declares the view callback that delivers a RespPageBean of RespFocusOrgEntity items along with
 * its page index.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.bean.RespPageBean
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity

/**
 * @属性 用户关注机构列表
 *
 */
interface MineFocusContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {
        /**
         * Calls through this interface that omit isLoadMore pass false.
         */
        fun onResultOrganizationDataList(
            pageIndex: Int,
            resultData: RespPageBean<RespFocusOrgEntity>,
            isLoadMore: Boolean = false
        )
    }
}
