/*
 * Drives the login screen. It sends a verification code and runs its countdown. Then it logs in,
 * stores the user, posts RefreshUserEvent, opens the main screen and finishes this one. Each step
 * waits for its request to return through check before touching the UI.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.contract.LoginContract
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.route.Router
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class LoginPresenter : KtBasePresenter<KtBaseModel, LoginContract.Ui>() {

    /**
     * Once the code is sent, counts down in the presenter's scope, one tick a second, then
     * reports the end (time 0, isFinish true).
     */
    fun getVerifyCode(mobile: String) {
        launch({
            AppConstant.httpService.sendVerifyCode(ReqParams().apply { put("mobile", mobile) }).check()
            var time = COUNT_DOWN_TIME
            // The ticks report 60000, 59000 and so on down to 1000 ms left, sixty calls with a
            // one-second delay after each. The loop itself never reports 0.
            while (time > 0) {
                ui.onUiRefreshCountDownTimer(time, false)
                delay(1000)
                time -= 1000
            }
            ui.onUiRefreshCountDownTimer(0, true)
        })
    }

    fun login(req: ReqLoginEntity) {
        launch({
            val resp = AppConstant.httpService.login(req).check()
            // The user is saved before the event is posted, so listeners of RefreshUserEvent read
            // the new user.
            SpUserModel.setUserInfoAll(resp)
            EventBus.getDefault().post(RefreshUserEvent())
            Router.jumpToMain(ui.getUiContext())
            ui.finish()
        })
    }

    companion object {
        private const val COUNT_DOWN_TIME = 60_000L
    }
}
