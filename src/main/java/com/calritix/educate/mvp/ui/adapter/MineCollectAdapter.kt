/*
 * Binds one video to a grid cell: its name, or an empty string when null, the like count after the
 * 点赞 label, and the cover loaded by Glide. LoadMoreModule lets the owning screen page the list.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.RespVideo

/**
 * Video cell of the two-column grids (collected videos, my videos, organization videos).
 */
class MineCollectAdapter(data: MutableList<RespVideo>? = null) :
    BaseQuickAdapter<RespVideo, BaseViewHolder>(R.layout.item_mine_collect, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RespVideo) {
        holder.setText(R.id.tvCollectTitle, item.name ?: "")
        // The count is printed as it is, so 12 likes read "点赞 12".
        holder.setText(R.id.tvCollectSubTitle, "点赞 ${item.likes}")
        Glide.with(context).load(item.cover).into(holder.getView<ImageView>(R.id.ivCollectIcon))
    }
}
