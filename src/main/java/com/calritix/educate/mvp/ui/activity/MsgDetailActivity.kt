/*
 * Detail screen for one message, filled from a RespMsgEntity read lazily from the intent extra
 * "params_parcelable". A null intro or title is shown as empty text.
 */
package com.calritix.educate.mvp.ui.activity

import com.bradetro.frame.extend.setCorner
import com.calritix.educate.databinding.ActivityMsgDetailBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.presenter.MsgDetailPresenter
import java.util.Date

class MsgDetailActivity : AppBaseActivity<MsgDetailPresenter, ActivityMsgDetailBinding>() {
    private val bean by lazy { intent.getParcelableExtra<RespMsgEntity>("params_parcelable") }

    override fun initView() {
        binding.layoutMsgDetail.setCorner(5f)
        setTitleAndBold("详情", true)
        // If the extra is absent, bean is null and every view keeps its layout default.
        bean?.run {
            binding.tvMsgContent.text = intro ?: ""
            binding.tvMsgTitle.text = title ?: ""
            // 时间为秒，转为毫秒
            binding.tvMsgTime.text = FormatManager.getDateFormatFull(Date(time * 1000L))
        }
    }
}
