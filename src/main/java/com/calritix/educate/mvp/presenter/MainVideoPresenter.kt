package com.calritix.educate.mvp.presenter

import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.contract.MainVideoContract
import com.calritix.educate.mvp.model.MainVideoModel
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity

class MainVideoPresenter : KtBasePresenter<MainVideoModel, MainVideoContract.Ui>() {

    /**
     * The last page loaded.
     */
    private var page = 1

    /**
     * The page starts no request itself, so the first page is loaded here.
     */
    override fun onStartFromFragment() {
        refreshRequest()
    }

    fun refreshRequest() {
        // A refresh always restarts at page 1 and asks the ui to replace the list; on success page
        // drops back to 1.
        request(1, true)
    }

    fun requestMoreVideoListData() {
        request(page + 1, false)
    }

    private fun request(pageIndex: Int, isRefreshCurrent: Boolean) {
        launch({
            val data = model.getVideoList(ReqVideoListEntity(pageIndex))
            // If getVideoList throws, page keeps its old value, so the next load-more asks for the
            // same page again instead of skipping one.
            page = pageIndex
            ui.onResultVideoDataList(isRefreshCurrent, pageIndex, data)
        })
    }

    /**
     * Likes, or with hasCollected cancels the like; cb gets the new state.
     */
    fun videoNice(id: Int?, hasCollected: Boolean, cb: (Boolean) -> Unit) {
        launch({
            model.videoNice(id?.toString() ?: "", hasCollected).check()
            // cb runs only after check() returns, and the new state is taken as the opposite of
            // hasCollected, not read back from the server.
            cb(!hasCollected)
        })
    }

    /**
     * Follows the video's organization, or with hasCollected unfollows it; cb gets the new state.
     */
    fun orgFocus(userId: String?, hasCollected: Boolean, cb: (Boolean) -> Unit) {
        launch({
            model.orgFocus(userId ?: "", hasCollected).check()
            cb(!hasCollected)
        })
    }
}
