/*
 * Lets the user search organizations by keyword and shows the results in a two-column grid that
 * loads more pages as the user scrolls. The keyboard search action sends a request through the
 * presenter. The presenter answers through onResultOrganizationDataList, with a flag telling
 * whether the data is a further page. The adapter's load-more module calls onLoadMore to ask the
 * presenter for the next page. Tapping a result opens the organization detail screen with that
 * item's id and name.
 */
package com.calritix.educate.mvp.ui.activity

import android.view.inputmethod.EditorInfo
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.extend.setCorner
import com.bradetro.frame.utils.KeyBoardUtils
import com.bradetro.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivitySearchBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.SearchContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.presenter.SearchPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration
import androidx.recyclerview.widget.GridLayoutManager

class SearchActivity : AppBaseActivity<SearchPresenter, ActivitySearchBinding>(), SearchContract.Ui,OnLoadMoreListener {
    private var organizationItemAdapter: OrganizationItemAdapter? = null

    override fun isNeedBaseToolBar() = false

    override fun initView() {
        binding.etSearch.setCorner(15f)
        binding.tvCancel.setOnClickListener {
            finish()
        }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null view gives the text "null", which is not empty and so is sent as a
                // keyword.
                val key=v?.text.toString().trim()
                if (key.isEmpty()) {
                    ToastUtil.show("请输入关键词搜索！")
                    // Returning false here skips the keyboard hiding below, so the keyboard stays
                    // open for the user to type a keyword.
                    return@setOnEditorActionListener false
                }
                // The typed keyword goes in the fourth argument; the first three are fixed for
                // every search.
                presenter.searchDataList(ReqOrganizationEntity("100","100","",key))
            }
            // This sits outside the search-action check, so every editor action hides the
            // keyboard, not only the search action.
            KeyBoardUtils.hideSoftKeyBoard(this)//隐藏键盘
            true
        }

        //列表相关配置
        val spanCount = 2
        binding.rvSearchList.layoutManager = GridLayoutManager(this, spanCount)
        val decoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.activity_horizontal_margin_12dp)
            .setVerticalSpan(R.dimen.activity_horizontal_margin_12dp)
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
        binding.rvSearchList.addItemDecoration(decoration)

        val spacesItemDecoration = SpacesItemDecoration(10)
        // Positions 0 and 1 make up the first row of the two-column grid.
        spacesItemDecoration.setNeedShowList(mutableListOf(0, 1))
        binding.rvSearchList.addItemDecoration(spacesItemDecoration)
        organizationItemAdapter = OrganizationItemAdapter(null)
        organizationItemAdapter?.loadMoreModule?.isAutoLoadMore = true
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMore = true
        // Load more is not triggered while the results are too few to fill the screen.
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        organizationItemAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        organizationItemAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = organizationItemAdapter?.getItem(position)
            // A missing item or field becomes an empty string, so the detail screen is still
            // opened.
            val id= item?.id?:""
            val name=item?.name?:""
            Router.jumpToOrganizationDetailActivity(this,id,name)
        }
        binding.rvSearchList.adapter = organizationItemAdapter
    }

    /**
     * 搜索结果
     * @param resultData  请求结果
     * @param isLoadMore 是否加载更多
     */
    override fun onResultOrganizationDataList(resultData: RespOrganizationEntity,isLoadMore: Boolean) {
        // Later pages are appended to the list, while a new search replaces it.
        if (isLoadMore) {
            organizationItemAdapter?.addData(resultData.data)
        } else {
            organizationItemAdapter?.setList(resultData.data)
        }
        // The empty view is only set when the list has no rows after the merge.
        if (organizationItemAdapter?.data.isNullOrEmpty()) {
            organizationItemAdapter?.setEmptyView(R.layout.common_empty_view)
        }
        // 若 分页总数 大于 实际返回数据列表 ，则显示加载结束
        if (resultData.pageSize>resultData.data.size){
            organizationItemAdapter?.loadMoreModule?.loadMoreEnd()
        }else{
            organizationItemAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    /**
     * The adapter calls this when the user scrolls to the end; the presenter chooses which page to
     * request.
     */
    override fun onLoadMore() {
        presenter.loadMoreOrganizationDataList()
    }

}
