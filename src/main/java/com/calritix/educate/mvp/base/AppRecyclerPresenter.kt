package com.calritix.educate.mvp.base

import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.base.KtBasePresenter
import com.bradetro.frame.bean.ExBasePageBean
import com.bradetro.frame.coroutine.launch
import com.bradetro.frame.coroutine.toastError

/**
 * 列表统一封装
 * D请求数据
 * V View层
 */
abstract class AppRecyclerPresenter<M : KtBaseModel, V : KtBaseContract.IBaseUi, D> :
    KtBasePresenter<M, V>() {
    /**
     * Pages are 1-based, and requestPage0 always resets this to 1.
     */
    var page = 1
    val list: MutableList<D> = ArrayList()

    abstract suspend fun requestMore(page: Int): ExBasePageBean<D>
    /**
     * 第一页数据加载
     * @param action List<D> 数据
     * Boolean 是否可以加载更多
     */
    fun requestPage0(
        action: (List<D>, Boolean) -> Unit
    ) {
        page = 1
        launch({

            val bean = requestMore(page)
            // The list is cleared only after the response arrives, so a failed refresh leaves the
            // old items in place and hands them back with no more to load.
            list.clear()
            list.addAll(bean.exList ?: emptyList())
            // More pages exist only if this page came back full and the accumulated list is still
            // short of totalSize; for example, with pageSize 10 and totalSize 25, a third page of
            // 5 items ends loading.
            if (bean.exList?.size ?: 0 >= bean.pageSize && list.size < bean.totalSize) {
                action(bean.exList ?: emptyList(), true)
            } else {
                // 没有更多了
                action(bean.exList ?: emptyList(), false)
            }
        }, {
            toastError(it)
            action(list, false)
        })
    }

    /**
     * 加载更多
     * @param action List<D> 数据
     * Boolean 是否可以加载更多
     */
    fun requestPageMore(
        action: (List<D>, Boolean) -> Unit
    ) {
        // page is incremented before the request and rolled back when the request fails, after an
        // empty page is handed on, so the next load asks for the same page again.
        page++
        launch({
            val bean = requestMore(page)
            list.addAll(bean.exList ?: emptyList())
            if (bean.exList?.size ?: 0 >= bean.pageSize && list.size < bean.totalSize) {
                action(bean.exList ?: emptyList(), true)
            } else {
                // 没有更多了
                action(bean.exList ?: emptyList(), false)
            }
        }, {
            toastError(it)
            action(emptyList(), true)
            page--
        })
    }

}
