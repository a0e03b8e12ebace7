package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpUserModel
import org.greenrobot.eventbus.EventBus

class MePresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>() {

    /**
     * One params instance lives as long as the presenter, so fields put for one submit are still
     * in it for the next.
     */
    private val params = ReqParams()

    /**
     * The fields to update; the page fills them before submit.
     */
    fun getParams(): ReqParams {
        return params
    }

    /**
     * Uploads the picked avatar first when there is one, then updates the user, stores the
     * answer and tells the user views to refresh.
     */
    fun submit(picRealPath: String?, cb: () -> Unit) {
        launch({
            if (!picRealPath.isNullOrEmpty()) {
                // The upload finishes before the update, so updateUserInfo carries the uploaded
                // value under "avatar". A null or empty path sends params without setting it.
                params["avatar"] = uploadImage(picRealPath)
            }
            // The user is stored before the event and cb, so anything refreshing on
            // RefreshUserEvent reads the new user.
            SpUserModel.setUserBean(AppConstant.httpService.updateUserInfo(params).check())
            EventBus.getDefault().post(RefreshUserEvent())
            cb()
        })
    }
}
