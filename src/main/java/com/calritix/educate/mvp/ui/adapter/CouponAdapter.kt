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

    init {
        addItemType(CouponMultipleItemBean.TYPE_TITLE, R.layout.item_coupon_title)
        addItemType(CouponMultipleItemBean.TYPE_CONTENT, R.layout.item_coupon)
    }

    override fun convert(holder: BaseViewHolder, item: CouponMultipleItemBean) {
        if (item.itemType == CouponMultipleItemBean.TYPE_TITLE) {
            ItemCouponTitleBinding.bind(holder.itemView).tvCouponTitle.text = item.titleContent ?: ""
            return
        }
        val binding = ItemCouponBinding.bind(holder.itemView)
        val coupon = item.coupon
        binding.tvCouponInTitle.text = coupon?.title ?: ""
        binding.tvStatus.text = coupon?.type_name ?: ""
        // Times are in seconds.
        binding.tvTime.text = FormatManager.getDateFormat((coupon?.start_time ?: 0L) * 1000L) +
                " ~ " + FormatManager.getDateFormat((coupon?.end_time ?: 0L) * 1000L)
        binding.tvCouponUse.text = when (item.status) {
            CouponMultipleItemBean.STATUS_USED -> "已使用"
            CouponMultipleItemBean.STATUS_EXPIRED -> "已过期"
            else -> "立即使用"
        }
        // Used and expired coupons are greyed.
        binding.tvCouponUse.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (item.status == CouponMultipleItemBean.STATUS_NORMAL) R.color.common_theme_color else R.color.adapter_disabled
            )
        )
        Glide.with(context).load(coupon?.icon).into(binding.ivCouponIcon)
    }
}
