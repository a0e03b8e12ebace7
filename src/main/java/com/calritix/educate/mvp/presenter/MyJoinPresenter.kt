/*
 * Pages through the events the user has joined and uses one of them. requestMore feeds
 * AppRecyclerPresenter from joinEventList by page number, and submit changes the already loaded
 * rows in the inherited list instead of reloading a page.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.ExBasePageBean
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.base.AppRecyclerPresenter
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespJoinEventBean

class MyJoinPresenter : AppRecyclerPresenter<KtBaseModel, KtBaseContract.IBaseUi, RespJoinEventBean>() {

    override suspend fun requestMore(page: Int): ExBasePageBean<RespJoinEventBean> {
        return AppConstant.httpService.joinEventList(ReqParams().apply { put("page", page.toString()) }).check()
    }

    /**
     * Uses the event; the loaded row (shared with the adapter) is marked used, so cb only has to
     * redraw.
     */
    fun submit(id: String, cb: () -> Unit) {
        launch({
            AppConstant.httpService.useEvent(ReqParams().apply { put("id", id) }).check()
            // Every loaded row with this id is marked, duplicates included; if none matches, for
            // example after a reload, nothing changes and cb still runs.
            list.filter { it.id == id }.forEach { it.can_use = false }
            cb()
        })
    }
}
