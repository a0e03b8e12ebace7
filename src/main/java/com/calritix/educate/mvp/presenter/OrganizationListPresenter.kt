/*
 * Organization list on top of OrgPagePresenter: getOrganizationDataList starts with requestFirst,
 * fetch loads a page from organizationList, and onResult hands each page to the UI. isLoadMore is
 * dropped here, so the UI gets the data without that flag.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.coroutine.check
import com.calritix.educate.mvp.base.OrgPagePresenter
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.contract.OrganizationListContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

class OrganizationListPresenter : OrgPagePresenter<KtBaseModel, OrganizationListContract.Ui>() {

    fun getOrganizationDataList(req: ReqOrganizationEntity) = requestFirst(req)

    override suspend fun fetch(req: ReqOrganizationEntity) = AppConstant.httpService.organizationList(req).check()

    override fun onResult(data: RespOrganizationEntity, isLoadMore: Boolean) = ui.onResultOrganizationDataList(data)
}
