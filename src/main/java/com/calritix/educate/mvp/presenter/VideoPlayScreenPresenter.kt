package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.model.VideoPlayScreenModel
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent
import org.greenrobot.eventbus.EventBus

class VideoPlayScreenPresenter : KtBasePresenter<VideoPlayScreenModel, KtBaseContract.IBaseUi>() {

    /**
     * Likes, or with hasCollected cancels the like; cb gets the new state.
     */
    fun videoNice(id: Int?, hasCollected: Boolean, cb: (Boolean) -> Unit) {
        launch({
            model.videoNice(id?.toString() ?: "", hasCollected).check()
            // The new like state is the opposite of hasCollected, given only after check()
            // returns.
            cb(!hasCollected)
        })
    }

    /**
     * Follows the video's organization, or with hasCollected unfollows it; cb gets the new state,
     * and an open organization detail is told to reload.
     */
    fun orgFocus(userId: String?, hasCollected: Boolean, cb: (Boolean) -> Unit) {
        launch({
            model.orgFocus(userId ?: "", hasCollected).check()
            cb(!hasCollected)
            // Posted after cb, so the local state changes first. The event carries no id or state,
            // so listeners have to reload.
            EventBus.getDefault().post(RefreshFocusFromVideoEvent())
        })
    }
}
