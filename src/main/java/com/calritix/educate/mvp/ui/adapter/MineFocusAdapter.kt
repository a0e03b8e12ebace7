/*
 * Binds one followed organization to a row: name, address and intro, each empty when null, and the
 * avatar loaded by Glide with AppConstant.defaultHeaderOption. The adapter has no click handling
 * of its own; a screen such as MainFocusFragment registers the ivFocusNice child click and the row
 * click itself.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity

/**
 * A followed organization; ivFocusNice is the followed mark the screens use to unfollow.
 */
class MineFocusAdapter(data: MutableList<RespFocusOrgEntity>? = null) :
    BaseQuickAdapter<RespFocusOrgEntity, BaseViewHolder>(R.layout.item_mine_focus, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RespFocusOrgEntity) {
        holder.setText(R.id.tvFocusTitle, item.name ?: "")
        holder.setText(R.id.tvFocusAddress, item.address ?: "")
        holder.setText(R.id.tvFocusIntro, item.intro ?: "")
        Glide.with(context)
            .load(item.avatar)
            .apply(AppConstant.defaultHeaderOption)
            .into(holder.getView<ImageView>(R.id.ivFocusHeader))
    }
}
