package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.sp.SpUserModel

class CreateOrganizationPresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>() {

    /**
     * The form fields the page fills.
     */
    val reqParams = ReqParams()

    /**
     * URLs of the uploaded images (see upload).
     */
    var headerUrl: String? = null
    var idBackPhoto: String? = null
    var idFrontPhoto: String? = null
    var introPhoto: String? = null
    var certPhoto: String? = null

    /**
     * Uploads a picked image; cb gets its URL.
     */
    fun upload(path: String, cb: (String) -> Unit) {
        launch({
            // cb runs only after the upload returns a URL.
            cb(uploadImage(path))
        })
    }

    /**
     * Sends the form with the image URLs; on success the stored user is the server's, now an
     * organization user whose application is being checked, with what was submitted.
     */
    fun submit(cb: () -> Unit) {
        // Image URLs go in at submit time, so the latest uploads count; unset ones go as null.
        reqParams["avatar"] = headerUrl
        reqParams["cert_photo"] = certPhoto
        reqParams["intro_photo"] = introPhoto
        reqParams["id_front_photo"] = idFrontPhoto
        reqParams["id_back_photo"] = idBackPhoto
        launch({
            AppConstant.httpService.createOrganization(reqParams).check()
            // User info is fetched again so the stored user matches the server after creation.
            SpUserModel.setUserBean(AppConstant.httpService.getUserInfo().check())
            cb()
        })
    }
}
