package com.calritix.educate.mvp.ui.adapter.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calritix.educate.mvp.model.entity.resp.OrgEvent

/**
 * An organisation event row, typed with CouponMultipleItemBean's TYPE_TITLE / TYPE_CONTENT and
 * STATUS_* values.
 */
class OrgEventMultipleItemBean(override val itemType: Int, val event: OrgEvent?) : MultiItemEntity {

    /**
     * Its status is not read from the event. It starts normal, and callers set it.
     */
    var status: Int = CouponMultipleItemBean.STATUS_NORMAL
    var titleContent: String? = null
}
