/*
 * Logs the user out. Each step runs only after the one before it has returned, so the stored user
 * is kept if the logout call does not return.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpUserModel
import org.greenrobot.eventbus.EventBus

class SettingsPresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>() {

    /**
     * Ends the server session, clears the stored one, tells the user views and closes the page.
     */
    fun loginOut() {
        launch({
            AppConstant.httpService.logout().check()
            // Cleared before the event is posted, so a view that rereads SpUserModel on
            // RefreshUserEvent sees no user.
            SpUserModel.clear()
            EventBus.getDefault().post(RefreshUserEvent())
            ui.finish()
        })
    }
}
