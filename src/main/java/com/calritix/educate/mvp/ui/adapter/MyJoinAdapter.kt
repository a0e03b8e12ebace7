/*
 * Binds one joined event: title, organization name, a start–end range built from two
 * FormatManager.getDateFormat calls joined by " ~ ", the icon loaded by Glide, and a status label.
 * LoadMoreModule lets the owning screen page the list.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.model.entity.resp.RespJoinEventBean

/**
 * A joined event; tvJoinStatus reads "使用" while the event can be used, "已使用" after.
 */
class MyJoinAdapter(data: MutableList<RespJoinEventBean>? = null) :
    BaseQuickAdapter<RespJoinEventBean, BaseViewHolder>(R.layout.item_my_join, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RespJoinEventBean) {
        holder.setText(R.id.tvJoinTitle, item.title ?: "")
        holder.setText(R.id.tvJoinOrg, item.org_name ?: "")
        // Times are in seconds.
        holder.setText(
            R.id.tvJoinTime,
            FormatManager.getDateFormat(item.start_time * 1000L) + " ~ " + FormatManager.getDateFormat(item.end_time * 1000L)
        )
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.ivJoinIcon))
        holder.getView<TextView>(R.id.tvJoinStatus).apply {
            // Text and background both follow can_use, so they always agree: true gives "使用" on
            // the theme colour, false gives "已使用" on adapter_disabled.
            text = if (item.can_use) "使用" else "已使用"
            setBackgroundColor(ContextCompat.getColor(context, if (item.can_use) R.color.common_theme_color else R.color.adapter_disabled))
        }
    }
}
