/*
 * Lists the organizations the user follows, with paging. request loads page 1, and the adapter's
 * load-more module calls onLoadMore, which asks the presenter for the next page. The presenter
 * reports each page through onResultOrganizationDataList, which replaces or appends the list and
 * ends or completes load-more. Tapping a row opens the organization detail; tapping the follow
 * icon cancels the follow and reloads from page 1.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.bean.RespPageBean
import com.bradetro.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineFocusBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.MineFocusContract
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity
import com.calritix.educate.mvp.presenter.MineFocusPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineFocusAdapter

class MineFocusActivity : AppBaseActivity<MineFocusPresenter, ActivityMineFocusBinding>(),
    OnLoadMoreListener, MineFocusContract.Ui {
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun initView() {
        setTitleAndBold("关注", true)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val spaces = SpacesItemDecoration(7)
        spaces.buildOthers(true)
        binding.recyclerView.addItemDecoration(spaces)

        // Auto load-more is enabled even when the first page does not fill the screen, so a short
        // list can still trigger onLoadMore.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        // id and name are converted with toString, so a null value is passed on as the text
        // "null".
        adapter.setOnItemClickListener { _, _, position ->
            Router.jumpToOrganizationDetailActivity(
                this, adapter.getItem(position).id.toString(), adapter.getItem(position).name.toString()
            )
        }
        binding.recyclerView.adapter = adapter
        // Child clicks only reach the listener below for views registered here.
        adapter.addChildClickViewIds(R.id.ivFocusNice)
        adapter.setOnItemChildClickListener { _, _, position ->
            presenter.collectCancel(adapter.data[position].id ?: "") { request() }
        }
        request()
    }

    /**
     * Created with no data when the activity object is constructed, so it already exists when
     * initView configures it.
     */
    val adapter = MineFocusAdapter(null)

    fun request() {
        presenter.getOrganizationDataList(1)
    }

    override fun onLoadMore() {
        presenter.loadMoreList()
    }

    override fun onResultOrganizationDataList(
        pageIndex: Int,
        resultData: RespPageBean<RespFocusOrgEntity>,
        isLoadMore: Boolean
    ) {
        val list = resultData.orgList
        if (isLoadMore) {
            if (list != null) {
                adapter.addData(list)
            }
        } else {
            // On a refresh the list is replaced, not appended; a null orgList clears it.
            adapter.setList(list)
        }
        // A page shorter than pageSize means no more data; a null orgList counts as an empty page.
        if (resultData.pageSize > (list?.size ?: 0)) {
            // For example, pageSize 10 with 7 items stops paging, while exactly 10 items keeps it
            // open, so one more request is made.
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        //设置无数据界面
        if (pageIndex == 1 && adapter.data.isEmpty()) {
            adapter.setEmptyView(R.layout.common_empty_view)
        }
    }
}
