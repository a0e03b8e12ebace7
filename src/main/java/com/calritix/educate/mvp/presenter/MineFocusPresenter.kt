/*
 * Pages through the organizations the user follows, and unfollows one. Each request stores its
 * page number only after the response has come back, so loadMoreList asks for the page after the
 * last one handed to the UI.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.contract.MineFocusContract
import com.calritix.educate.mvp.model.MineFocusModel
import com.calritix.educate.mvp.model.entity.req.ReqParams

class MineFocusPresenter : KtBasePresenter<MineFocusModel, MineFocusContract.Ui>() {

    /**
     * The last page loaded.
     */
    private var page = 1

    /**
     * Any page after the first is added to the list.
     */
    fun getOrganizationDataList(page: Int) {
        launch({
            val data = model.orgCollectList(ReqParams().apply { put("page", page.toString()) }).check()
            // The parameter shadows the field, so the field needs the qualified name; e.g. once
            // page 2 has arrived, loadMoreList requests page 3.
            this@MineFocusPresenter.page = page
            // The third argument is page > 1: false for page 1, true for page 3.
            ui.onResultOrganizationDataList(page, data, page > 1)
        })
    }

    fun loadMoreList() {
        getOrganizationDataList(page + 1)
    }

    fun collectCancel(id: String, cb: () -> Unit) {
        // cb runs only after the cancel call's response has passed check(), never before the
        // request returns.
        launch({
            model.orgCollectCancel(id).check()
            cb()
        })
    }
}
