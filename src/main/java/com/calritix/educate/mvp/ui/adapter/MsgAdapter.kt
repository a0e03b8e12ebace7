/*
 * Binds one message row: title and intro, each empty when null, and the send time formatted by
 * FormatManager.getDateFormatMsg.
 */
package com.calritix.educate.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity

/**
 * A message row: title, time and the start of its text.
 */
class MsgAdapter(data: MutableList<RespMsgEntity>? = null) :
    BaseQuickAdapter<RespMsgEntity, BaseViewHolder>(R.layout.item_msg, data) {

    /**
     * Multiplying by the Long literal 1000L makes the product a Long, so 60 seconds become 60000
     * milliseconds.
     */
    override fun convert(holder: BaseViewHolder, item: RespMsgEntity) {
        holder.setText(R.id.tvMsgTitle, item.title ?: "")
        // 时间为秒，转为毫秒
        holder.setText(R.id.tvMsgTime, FormatManager.getDateFormatMsg(item.time * 1000L))
        holder.setText(R.id.tvMsgContent, item.intro ?: "")
    }
}
