package com.calritix.educate.mvp.ui.adapter.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calritix.educate.mvp.model.entity.resp.RespCouponEntity

/**
 * A coupon list row: a title row (TYPE_TITLE, coupon null, text in titleContent) or a coupon
 * (TYPE_CONTENT). The status starts as the coupon's own.
 */
class CouponMultipleItemBean(override val itemType: Int, val coupon: RespCouponEntity?) : MultiItemEntity {

    /**
     * A title row has a null coupon and starts as STATUS_NORMAL. Status is a var, so callers may
     * change it later.
     */
    var status: Int = coupon?.status ?: STATUS_NORMAL
    var titleContent: String? = null

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_CONTENT = 2

        /** Usable. */
        const val STATUS_NORMAL = 0
        /**
         * Used and expired both differ from STATUS_NORMAL, and OrgEventAdapter shows both as
         * "已结束".
         */
        const val STATUS_USED = 1
        const val STATUS_EXPIRED = 2
    }
}
