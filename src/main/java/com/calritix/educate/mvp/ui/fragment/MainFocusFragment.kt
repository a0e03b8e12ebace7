/*
 * Lists the organizations the user follows. The presenter delivers results to
 * onResultOrganizationDataList, which either replaces the rows or, for a later page, appends them.
 * Scrolling near the end calls loadMoreList. Tapping the followed mark unfollows and then reloads
 * the first page, and the first page is also reloaded each time the tab is shown again. Each
 * organization is copied into a RespFocusOrgEntity for MineFocusAdapter.
 */
package com.calritix.educate.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineFocusBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.MainFocusContract
import com.calritix.educate.mvp.model.entity.resp.RespFocusOrgEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.presenter.MainFocusPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineFocusAdapter

/**
 * 关注 tab: the followed organizations, page by page, like MineFocusActivity.
 */
class MainFocusFragment : AppBaseFragment<MainFocusPresenter, ActivityMineFocusBinding>(),
    MainFocusContract.Ui, OnLoadMoreListener {

    /**
     * Starts with no rows; the first page arrives through onResultOrganizationDataList.
     */
    val adapter = MineFocusAdapter(null)

    override fun initView(view: View) {
        // The tab has no title bar, so the list starts below the status bar.
        ImmersionBar.setTitleBarMarginTop(this, binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(7).apply { buildOthers(true) })

        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMore = true
        // This also allows loading more when the first page does not fill the screen, so a short
        // screen still asks for the next page.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            Router.jumpToOrganizationDetailActivity(requireContext(), item.id ?: "", item.name ?: "")
        }
        // The mark must be registered as a child-click view before the child-click listener below
        // will hear it.
        adapter.addChildClickViewIds(R.id.ivFocusNice)
        adapter.setOnItemChildClickListener { _, _, position ->
            presenter.collectCancel(adapter.data[position].id ?: "") { presenter.getOrganizationDataList() }
        }
        binding.recyclerView.adapter = adapter
        presenter.getOrganizationDataList()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Follows change on other screens, so the list is read again each time the tab shows.
        if (!hidden) {
            // Re-applies this fragment's status-bar setup, the white bar from
            // createStatusBarConfig, each time the tab comes back into view.
            statusBarConfig.init()
            presenter.getOrganizationDataList()
        }
    }

    override fun onLoadMore() {
        presenter.loadMoreList()
    }

    override fun onResultOrganizationDataList(resultData: RespOrganizationEntity, isLoadMore: Boolean) {
        // Only the five fields that MineFocusAdapter reads are copied: id, name, avatar, address
        // and intro.
        val list = resultData.data.map { RespFocusOrgEntity(it.id, it.name, it.avatar, it.address, it.intro) }
        if (isLoadMore) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
        // A page shorter than pageSize is the last one.
        if (resultData.pageSize > list.size) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            // A full page only completes this load. With pageSize 10, a page of 10 rows lets the
            // next scroll ask again, while a page of 4 rows ends loading.
            adapter.loadMoreModule.loadMoreComplete()
        }
        // The empty view is set only on a first-page load. A later page that adds nothing leaves
        // the rows already shown.
        if (!isLoadMore && adapter.data.isEmpty()) {
            adapter.setEmptyView(R.layout.common_empty_view)
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun isStatusBarEnabled(): Boolean = true
}
