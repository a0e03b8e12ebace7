package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.widget.view.CustomGsyVideo

/**
 * One full-screen page per video. The like count, follow mark and avatar are child-click views,
 * registered here for the screens' setOnItemChildClickListener.
 */
class MainVideoAdapter(data: MutableList<RespVideo>? = null) :
    BaseQuickAdapter<RespVideo, BaseViewHolder>(R.layout.item_main_video, data) {

    init {
        // Only these three ids reach the screens' setOnItemChildClickListener; any other child
        // view in the page gets no child click.
        addChildClickViewIds(R.id.tv_video_like, R.id.iv_add_focus, R.id.iv_user_logo)
    }

    override fun convert(holder: BaseViewHolder, item: RespVideo) {
        val video = holder.getView<CustomGsyVideo>(R.id.gsy_video)
        // setUp stops playback, so a redraw of the same video (after a like or follow) keeps it.
        if (video.getTag(R.id.gsy_video) != item.url) {
            // The tag is keyed by the player's own id. A null url equals the empty tag of a fresh
            // player, so setUp is skipped for it.
            video.setTag(R.id.gsy_video, item.url)
            video.setUp(item.url ?: "", true, item.name ?: "")
        }
        holder.getView<TextView>(R.id.tv_video_like).apply {
            text = item.likes.toString()
            // A liked video shows its count in the theme colour.
            setTextColor(ContextCompat.getColor(context, if (item.has_collected) R.color.common_theme_color else R.color.white))
        }
        holder.setImageResource(
            R.id.iv_add_focus,
            if (item.user?.has_collected == true) R.mipmap.icon_has_focus else R.mipmap.icon_add_focus
        )
        // The avatar goes through AppConstant.defaultHeaderOption, as in the followed-organization
        // rows.
        Glide.with(context)
            .load(item.user?.avatar)
            .apply(AppConstant.defaultHeaderOption)
            .into(holder.getView<ImageView>(R.id.iv_user_logo))
        // The "@" is shown even when the item has no user.
        holder.setText(R.id.tv_video_user_name, "@" + (item.user?.name ?: ""))
        holder.setText(R.id.tv_video_intro, item.intro ?: "")
    }
}
