/*
 * Fetches server data into SpAppConfigModel: the app config when started from a fragment, and the
 * city tree on request. Neither call reports anything back to the UI.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.contract.MainContract
import com.calritix.educate.mvp.model.sp.SpAppConfigModel

class MainPresenter : KtBasePresenter<KtBaseModel, MainContract.Ui>() {

    /**
     * The app config (organization types, sexes, about page) is stored once at start.
     */
    override fun onStartFromFragment() {
        launch({
            SpAppConfigModel.saveAppConfig(AppConstant.httpService.getAppConfig().check())
        })
    }

    /**
     * Stores the city tree only; unlike MainHomePresenter.getCityList, it does not ask for the
     * city picker.
     */
    fun getCityList() {
        launch({
            SpAppConfigModel.saveCityData(AppConstant.httpService.getCityList().check())
        })
    }
}
