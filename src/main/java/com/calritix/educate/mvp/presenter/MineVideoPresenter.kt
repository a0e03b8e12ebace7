/*
 * Supplies the pages of the user's own videos to AppRecyclerPresenter. requestMore sends the page
 * number as a string under "page" to myVideoList and returns the checked result as an
 * ExBasePageBean of RespVideo.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.ExBasePageBean
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.base.AppRecyclerPresenter
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespVideo

class MineVideoPresenter : AppRecyclerPresenter<KtBaseModel, KtBaseContract.IBaseUi, RespVideo>() {

    override suspend fun requestMore(page: Int): ExBasePageBean<RespVideo> {
        return AppConstant.httpService.myVideoList(ReqParams().apply { put("page", page.toString()) }).check()
    }
}
