/*
 * Pages the organization list through OrgPagePresenter. The first load starts from a default
 * request (page 1), fetch asks the model, and onResult hands each page to the UI, marked as first
 * page or load-more.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.base.OrgPagePresenter
import com.calritix.educate.mvp.contract.MainFocusContract
import com.calritix.educate.mvp.model.MainFocusModel
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

class MainFocusPresenter : OrgPagePresenter<MainFocusModel, MainFocusContract.Ui>() {

    fun getOrganizationDataList() = requestFirst(ReqOrganizationEntity())

    fun loadMoreList() = loadMoreOrganizationDataList()

    override suspend fun fetch(req: ReqOrganizationEntity) = model.getOrganizationDataList(req)

    override fun onResult(data: RespOrganizationEntity, isLoadMore: Boolean) = ui.onResultOrganizationDataList(data, isLoadMore)

    fun collectCancel(id: String, cb: () -> Unit) {
        launch({
            // cb runs only after the cancel request has returned through check.
            model.orgCollectCancel(id).check()
            cb()
        })
    }
}
