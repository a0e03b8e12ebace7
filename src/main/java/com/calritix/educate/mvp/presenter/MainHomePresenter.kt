package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.contract.MainHomeContract
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.zaaach.citypicker.model.City

class MainHomePresenter : KtBasePresenter<KtBaseModel, MainHomeContract.Ui>() {

    fun getHomeData() {
        launch({
            ui.onResultHomeData(AppConstant.httpService.getHomeData().check())
        })
    }

    /**
     * Stores the city lists, then asks for the picker only when they are there, so an empty
     * answer does not send the page straight back here.
     */
    fun getCityList() {
        launch({
            SpAppConfigModel.saveCityData(AppConstant.httpService.getCityList().check())
            if (!SpAppConfigModel.getHotCityList().isNullOrEmpty() && !SpAppConfigModel.getBaseCityList().isNullOrEmpty()) {
                ui.onUiShowCityPicker()
            }
        })
    }

    /**
     * Keeps the cities of the second level of the stored tree (no provinces, no districts).
     */
    fun filterCityDataListByLevel(list: List<City>): MutableList<City> {
        // Ids of the tree's second level as strings, to match City.code from getBaseCityList.
        val cityCodes = SpAppConfigModel.getCityList().flatMap { it.children }.map { it.id.toString() }.toSet()
        // Cities not in the stored tree, e.g. districts, are dropped.
        return list.filter { it.code in cityCodes }.toMutableList()
    }
}
