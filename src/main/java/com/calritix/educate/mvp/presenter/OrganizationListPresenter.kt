package com.calritix.educate.mvp.presenter

import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.contract.OrganizationListContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity

class OrganizationListPresenter : KtBasePresenter<KtBaseModel, OrganizationListContract.Ui>() {

    /**
     * The last request, kept for its next pages.
     */
    private var req = ReqOrganizationEntity()

    /**
     * The last page loaded.
     */
    private var page = 1

    fun getOrganizationDataList(req: ReqOrganizationEntity) {
        this.req = req
        request(1)
    }

    fun loadMoreOrganizationDataList() {
        request(page + 1)
    }

    private fun request(page: Int) {
        req.page = page
        launch({
            val data = AppConstant.httpService.organizationList(req).check()
            this@OrganizationListPresenter.page = page
            ui.onResultOrganizationDataList(data)
        }, { ToastUtil.show(it.message ?: "") })
    }
}
