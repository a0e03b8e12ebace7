/*
 * Adds paged lists to AppBaseActivity. initAdapter connects a BaseQuickAdapter to a RecyclerView,
 * asks the presenter for the first page and, when load more is on, asks for the next page each
 * time the adapter's load-more module fires. Both requests report back through onPageResult. It
 * reads the page number from the presenter's shared state, passes the rows to onLoadData, and then
 * tells the load-more module whether more pages remain.
 */
package com.calritix.educate.mvp.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A paged list screen: initAdapter loads page 1 through the AppRecyclerPresenter and, when asked,
 * loads the following pages from the adapter's load-more module.
 */
abstract class AppBaseRecyclerActivity<P : AppRecyclerPresenter<out KtBaseModel, out KtBaseContract.IBaseUi, D>, VB : ViewBinding, D> :
    AppBaseActivity<P, VB>() {

    /**
     * Null until initAdapter runs. It keeps the adapter for subclasses that update rows later.
     */
    var recyclerAdapter: BaseQuickAdapter<D, BaseViewHolder>? = null

    /**
     * The adapter must implement LoadMoreModule when enableLoadMore is true.
     */
    fun initAdapter(rv: RecyclerView, adapter: BaseQuickAdapter<D, BaseViewHolder>, enableLoadMore: Boolean) {
        recyclerAdapter = adapter
        rv.adapter = adapter
        if (enableLoadMore) {
            // Requires an adapter that implements LoadMoreModule. The listener is registered
            // before the first page is requested.
            adapter.loadMoreModule.setOnLoadMoreListener {
                presenter.requestPageMore { current, hasMore ->
                    onPageResult(current, hasMore, adapter, enableLoadMore)
                }
            }
        }
        // Loads the first page whether or not load more is enabled.
        presenter.requestPage0 { current, hasMore ->
            onPageResult(current, hasMore, adapter, enableLoadMore)
        }
    }

    private fun onPageResult(
        current: List<D>,
        hasMore: Boolean,
        adapter: BaseQuickAdapter<D, BaseViewHolder>,
        enableLoadMore: Boolean
    ) {
        // Passes presenter.page, so the presenter must update its page before the callback.
        // Otherwise onLoadData would replace rows when it should append them, or the other way
        // round.
        onLoadData(current, presenter.list, presenter.page, adapter)
        if (enableLoadMore) {
            // loadMoreEnd stops further load-more calls, and loadMoreComplete allows the next one.
            if (hasMore) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    /**
     * Page 1 replaces the rows, later pages are appended.
     */
    open fun onLoadData(
        current: List<D>,
        fullList: List<D>,
        page: Int,
        adapter: BaseQuickAdapter<D, BaseViewHolder>,
    ) {
        // For example, page 1 with 10 rows sets exactly those 10, and page 2 with 10 more rows
        // appends them for 20 in total.
        if (page == 1) {
            adapter.setList(current)
        } else {
            adapter.addData(current)
        }
    }
}
