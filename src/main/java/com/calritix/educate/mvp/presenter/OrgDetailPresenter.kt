package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.model.OrgModel
import com.calritix.educate.mvp.model.entity.resp.RespEventBean
import com.calritix.educate.mvp.model.entity.resp.RespOrgDetailBean
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import org.greenrobot.eventbus.EventBus

/**
 * Built by the page's createP with the organization's id.
 */
class OrgDetailPresenter(private val orgId: String) : KtBasePresenter<OrgModel, KtBaseContract.IBaseUi>() {

    fun request(cb: (RespOrgDetailBean) -> Unit) {
        launch({
            // cb runs only when check() returns, so a failed load leaves the page as it was.
            cb(model.orgDetail(orgId).check())
        })
    }

    /**
     * Follows, or with hasCollected unfollows; after cb the video feed is told the new state.
     */
    fun collect(hasCollected: Boolean, cb: () -> Unit) {
        launch({
            model.orgCollect(orgId, hasCollected).check()
            cb()
            // Posted after cb, so this page updates first. The event carries the organization id
            // and the new followed state, the opposite of hasCollected.
            EventBus.getDefault().post(RefreshFocusFromDetailEvent(orgId, !hasCollected))
        })
    }

    /**
     * Takes an event, or with hasCollected gives it back; cb gets the event's new state.
     */
    fun eventCollect(eventId: String, hasCollected: Boolean, cb: (RespEventBean) -> Unit) {
        launch({
            // The returned event replaces the caller's copy, so its new state comes from the
            // server rather than from flipping hasCollected.
            cb(model.eventCollect(eventId, hasCollected).check())
        })
    }
}
