/*
 * Loads the category list once and hands the checked list straight to the UI's
 * onResultCategoryList; nothing is kept in the presenter.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.contract.CategoryContract

class SelectCategoryPresenter : KtBasePresenter<KtBaseModel, CategoryContract.Ui>() {

    fun requestCategoryData() {
        launch({
            ui.onResultCategoryList(AppConstant.httpService.getCategoryList().check())
        })
    }
}
