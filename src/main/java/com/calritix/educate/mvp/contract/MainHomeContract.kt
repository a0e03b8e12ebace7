/*
 * Declares two view callbacks: one asks the view to show a city picker, and the other delivers the
 * home data.
 */
package com.calritix.educate.mvp.contract

import com.bradetro.frame.base.KtBaseContract
import com.calritix.educate.mvp.model.entity.resp.RespHomeDataEntity

/**
 * @属性 首页/主页
 */
interface MainHomeContract : KtBaseContract {
    interface Ui : KtBaseContract.IBaseUi {
        fun onUiShowCityPicker()
        fun onResultHomeData(respHomeDataEntity: RespHomeDataEntity)
    }
}
