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
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean

/**
 * An organization's events: title rows (item_coupon_title) and event rows (item_coupon), whose
 * tvCouponUse shows whether the user has joined the event.
 */
class OrgEventAdapter(data: MutableList<OrgEventMultipleItemBean>? = null) :
    BaseMultiItemQuickAdapter<OrgEventMultipleItemBean, BaseViewHolder>(data) {

    init {
        addItemType(CouponMultipleItemBean.TYPE_TITLE, R.layout.item_coupon_title)
        addItemType(CouponMultipleItemBean.TYPE_CONTENT, R.layout.item_coupon)
    }

    override fun convert(holder: BaseViewHolder, item: OrgEventMultipleItemBean) {
        if (item.itemType == CouponMultipleItemBean.TYPE_TITLE) {
            ItemCouponTitleBinding.bind(holder.itemView).tvCouponTitle.text = item.titleContent ?: ""
            return
        }
        val binding = ItemCouponBinding.bind(holder.itemView)
        val event = item.event
        binding.tvCouponInTitle.text = event?.title ?: ""
        binding.tvStatus.text = event?.type_name ?: ""
        // Times are in seconds.
        binding.tvTime.text = FormatManager.getDateFormat((event?.start_time ?: 0L) * 1000L) +
                " ~ " + FormatManager.getDateFormat((event?.end_time ?: 0L) * 1000L)
        val canJoin = item.status == CouponMultipleItemBean.STATUS_NORMAL && event?.has_collected != true
        binding.tvCouponUse.text = when {
            item.status != CouponMultipleItemBean.STATUS_NORMAL -> "已结束"
            event?.has_collected == true -> "已参与"
            else -> "立即参与"
        }
        binding.tvCouponUse.setBackgroundColor(
            ContextCompat.getColor(context, if (canJoin) R.color.common_theme_color else R.color.adapter_disabled)
        )
        Glide.with(context).load(event?.icon).into(binding.ivCouponIcon)
    }
}
