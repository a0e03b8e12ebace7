/*
 * Binds one organization card: name and address, each empty when null, and the avatar loaded by
 * Glide into ivOrgCover. LoadMoreModule lets the owning screen page the list.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.RespOrgItemEntity

/**
 * Organization card of the two-column lists (category list, search, recommend).
 */
class OrganizationItemAdapter(data: MutableList<RespOrgItemEntity>? = null) :
    BaseQuickAdapter<RespOrgItemEntity, BaseViewHolder>(R.layout.item_organization, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RespOrgItemEntity) {
        holder.setText(R.id.tvOrgName, item.name ?: "")
        holder.setText(R.id.tvOrgAddress, item.address ?: "")
        // Glide loads avatar here with no request options, unlike the follow rows, which apply
        // AppConstant.defaultHeaderOption.
        Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.ivOrgCover))
    }
}
