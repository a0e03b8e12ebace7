/*
 * Declares the view callback that receives the category list.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity

/**
 * @属性 分类
 *
 */
interface CategoryContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {
        /**
         * The list is typed as mutable, so the view can edit it in place.
         */
        fun onResultCategoryList(resultData: MutableList<RespCategoryEntity>)
    }
}
