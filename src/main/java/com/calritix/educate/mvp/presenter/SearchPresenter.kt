/*
 * Organization search on top of OrgPagePresenter. searchDataList starts with requestFirst, fetch
 * asks searchOrganization with the request entity, and onResult passes each page on to the UI.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.base.OrgPagePresenter
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.contract.SearchContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

class SearchPresenter : OrgPagePresenter<KtBaseModel, SearchContract.Ui>() {

    /**
     * A new search: its first page replaces the list.
     */
    fun searchDataList(req: ReqOrganizationEntity) = requestFirst(req)

    override suspend fun fetch(req: ReqOrganizationEntity) = AppConstant.httpService.searchOrganization(req).check()

    /**
     * Unlike the list and recommend presenters, isLoadMore is passed on, so the UI can tell a
     * first page from a later one.
     */
    override fun onResult(data: RespOrganizationEntity, isLoadMore: Boolean) = ui.onResultOrganizationDataList(data, isLoadMore)
}
