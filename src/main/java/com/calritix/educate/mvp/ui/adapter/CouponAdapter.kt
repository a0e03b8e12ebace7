/*
 * Draws the coupon list with two row types registered at construction, title rows and coupon rows.
 * The shared fill extension draws coupon rows and is also usable for other item_coupon rows.
 */
package com.calritix.educate.mvp.ui.adapter

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.databinding.ItemCouponBinding
import com.calritix.educate.databinding.ItemCouponTitleBinding
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean

/**
 * Coupon list: title rows (item_coupon_title) and coupon rows (item_coupon).
 */
class CouponAdapter(data: MutableList<CouponMultipleItemBean>? = null) :
    BaseMultiItemQuickAdapter<CouponMultipleItemBean, BaseViewHolder>(data) {

    /**
     * Each itemType maps to its own layout; a row whose itemType is neither has no layout here.
     */
    init {
        addItemType(CouponMultipleItemBean.TYPE_TITLE, R.layout.item_coupon_title)
        addItemType(CouponMultipleItemBean.TYPE_CONTENT, R.layout.item_coupon)
    }

    override fun convert(holder: BaseViewHolder, item: CouponMultipleItemBean) {
        if (item.itemType == CouponMultipleItemBean.TYPE_TITLE) {
            ItemCouponTitleBinding.bind(holder.itemView).tvCouponTitle.text = item.titleContent ?: ""
            // Title rows end here; the rest is for coupon rows only.
            return
        }
        // A row with no coupon still draws, with empty texts and zero for both times.
        val coupon = item.coupon
        ItemCouponBinding.bind(holder.itemView).fill(
            coupon?.title, coupon?.type_name, coupon?.start_time ?: 0L, coupon?.end_time ?: 0L, coupon?.icon,
            when (item.status) {
                CouponMultipleItemBean.STATUS_USED -> "已使用"
                CouponMultipleItemBean.STATUS_EXPIRED -> "已过期"
                else -> "立即使用"
            },
            // Used and expired coupons are greyed.
            item.status == CouponMultipleItemBean.STATUS_NORMAL
        )
    }
}

/**
 * Fills an item_coupon row, for coupons and for an organization's events: times are in seconds,
 * and the action is greyed unless active.
 */
internal fun ItemCouponBinding.fill(
    title: String?, typeName: String?, startTime: Long, endTime: Long, icon: String?, action: String, active: Boolean
) {
    tvCouponInTitle.text = title ?: ""
    tvStatus.text = typeName ?: ""
    // Seconds are turned into milliseconds for FormatManager, e.g. 86400 becomes 86400000; start
    // and end are joined by " ~ ".
    tvTime.text = FormatManager.getDateFormat(startTime * 1000L) + " ~ " + FormatManager.getDateFormat(endTime * 1000L)
    tvCouponUse.text = action
    // Only the action's background changes; the text and its click handling stay the same.
    tvCouponUse.setBackgroundColor(
        ContextCompat.getColor(root.context, if (active) R.color.common_theme_color else R.color.adapter_disabled)
    )
    Glide.with(root.context).load(icon).into(ivCouponIcon)
}
