/*
 * Declares one view callback that hands over a RespVideoList together with its page index and a
 * refresh-current flag.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespVideoList

/**
 * @属性 推荐
 *
 */
interface MainVideoContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {
        fun onResultVideoDataList(
            isRefreshCurrent: Boolean,
            pageIndex: Int,
            resultData: RespVideoList
        )
    }
}
