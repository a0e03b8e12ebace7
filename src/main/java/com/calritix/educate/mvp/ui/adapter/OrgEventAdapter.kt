/*
 * Binds two kinds of row of OrgEventMultipleItemBean. Title rows fill item_coupon_title from
 * titleContent. Event rows fill item_coupon through ItemCouponBinding.fill, passing the event's
 * fields, a status label and a flag. Each row's status and its event's has_collected together
 * decide the label and the flag.
 */
package com.calritix.educate.mvp.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.databinding.ItemCouponBinding
import com.calritix.educate.databinding.ItemCouponTitleBinding
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean

/**
 * An organization's events: title rows (item_coupon_title) and event rows (item_coupon), whose
 * tvCouponUse shows whether the user has joined the event.
 */
class OrgEventAdapter(data: MutableList<OrgEventMultipleItemBean>? = null) :
    BaseMultiItemQuickAdapter<OrgEventMultipleItemBean, BaseViewHolder>(data) {

    /**
     * The type constants are borrowed from CouponMultipleItemBean, so OrgEventMultipleItemBean
     * rows must use the same values to get a layout.
     */
    init {
        addItemType(CouponMultipleItemBean.TYPE_TITLE, R.layout.item_coupon_title)
        addItemType(CouponMultipleItemBean.TYPE_CONTENT, R.layout.item_coupon)
    }

    override fun convert(holder: BaseViewHolder, item: OrgEventMultipleItemBean) {
        if (item.itemType == CouponMultipleItemBean.TYPE_TITLE) {
            ItemCouponTitleBinding.bind(holder.itemView).tvCouponTitle.text = item.titleContent ?: ""
            return
        }
        val event = item.event
        // A null event still binds: title, type name and icon go in as null, and both times go in
        // as 0.
        ItemCouponBinding.bind(holder.itemView).fill(
            event?.title, event?.type_name, event?.start_time ?: 0L, event?.end_time ?: 0L, event?.icon,
            when {
                // The branches are tested in order, so an event that is no longer STATUS_NORMAL
                // shows "已结束" even when the user has joined it. The final flag is true only for a
                // normal event that the user has not joined.
                item.status != CouponMultipleItemBean.STATUS_NORMAL -> "已结束"
                event?.has_collected == true -> "已参与"
                else -> "立即参与"
            },
            item.status == CouponMultipleItemBean.STATUS_NORMAL && event?.has_collected != true
        )
    }
}
