/*
 * Reloads the user's info from the server into SpUserModel, then tells the caller.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.sp.SpUserModel

class MainMinePresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>() {

    /**
     * Stores the fresh user info, then calls back.
     */
    fun requestInfo(cb: () -> Unit) {
        launch({
            // The info is stored before cb runs, so the callback reads the new values from
            // SpUserModel.
            SpUserModel.setUserBean(AppConstant.httpService.getUserInfo().check())
            cb()
        })
    }
}
