/*
 * Loads the message list of one kind for the message screen. The type goes to msgList as a string
 * under "type", and the checked list is handed to the caller's callback, since the plain base UI
 * has no result method for it.
 */
package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity

class MsgPresenter : KtBasePresenter<KtBaseModel, KtBaseContract.IBaseUi>() {

    /**
     * The messages of one kind: the tab's type, 0 notices, 1 announcements.
     */
    fun requestMsg(type: Int, cb: (List<RespMsgEntity>) -> Unit) {
        launch({
            cb(AppConstant.httpService.msgList(ReqParams().apply { put("type", type.toString()) }).check())
        })
    }
}
