package com.calritix.educate.mvp.base

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.coroutine.launch
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity

/**
 * Organization lists page by page: keeps the last request for its next pages and the last page
 * loaded; the first page of a new request replaces the list, later pages add to it.
 */
abstract class OrgPagePresenter<M : KtBaseModel, V : KtBaseContract.IBaseUi> : KtBasePresenter<M, V>() {

    private var req = ReqOrganizationEntity()

    private var page = 1

    protected abstract suspend fun fetch(req: ReqOrganizationEntity): RespOrganizationEntity

    protected abstract fun onResult(data: RespOrganizationEntity, isLoadMore: Boolean)

    protected fun requestFirst(req: ReqOrganizationEntity) {
        // Kept so that later pages reuse the same filters.
        this.req = req
        request(1)
    }

    fun loadMoreOrganizationDataList() {
        // For example, once page 2 has loaded, this asks for page 3.
        request(page + 1)
    }

    private fun request(page: Int) {
        // Written into the shared request, so fetch sends this page.
        req.page = page
        launch({
            val data = fetch(req)
            // Advances only once fetch returns. After a failed load, the next load-more asks for
            // the same page again.
            this@OrgPagePresenter.page = page
            onResult(data, page > 1)
        })
    }
}
