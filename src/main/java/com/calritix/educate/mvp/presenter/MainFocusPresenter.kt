package com.calritix.educate.mvp.presenter

import com.bradetro.frame.ToastUtil
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.contract.MainFocusContract
import com.calritix.educate.mvp.model.MainFocusModel
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity

class MainFocusPresenter : KtBasePresenter<MainFocusModel, MainFocusContract.Ui>() {

    /**
     * The last page loaded.
     */
    private var page = 1

    fun getOrganizationDataList() {
        request(1)
    }

    fun loadMoreList() {
        request(page + 1)
    }

    private fun request(page: Int) {
        launch({
            val data = model.getOrganizationDataList(ReqOrganizationEntity().also { it.page = page })
            this@MainFocusPresenter.page = page
            ui.onResultOrganizationDataList(data, page > 1)
        }, { ToastUtil.show(it.message ?: "") })
    }

    fun collectCancel(id: String, cb: () -> Unit) {
        launch({
            model.orgCollectCancel(id).check()
            cb()
        }, { ToastUtil.show(it.message ?: "") })
    }
}
