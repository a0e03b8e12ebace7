/*
 * Shows a two-column grid of organizations for one category and loads more pages as the user
 * scrolls. initView builds the grid, asks the presenter for the first page and turns on load-more.
 * The first page and every later page arrive through onResultOrganizationDataList, which appends
 * the rows and decides whether more pages remain. Tapping a card opens the detail screen with that
 * organization's id and name.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityOrganizationListBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.contract.OrganizationListContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.presenter.OrganizationListPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

/**
 * 商家列表
 */
class OrganizationListActivity :
        AppBaseActivity<OrganizationListPresenter, ActivityOrganizationListBinding>(),
        OrganizationListContract.Ui, OnLoadMoreListener {

    /**
     * Created in initView and left null until then, so every use goes through a safe call.
     */
    private var organizationItemAdapter: OrganizationItemAdapter? = null

    override fun initView() {
        // The category passed in gives both the screen title and the id used to filter the
        // request.
        val intentCategoryItem = intent.getParcelableExtra<RespCategoryEntity>("intent_category_item")
        setTitle(intentCategoryItem?.name)
        // Two items per row; the grid decoration adds 12dp spacing between them and after the last
        // row.
        binding.rvOrganizationList.layoutManager = GridLayoutManager(this, 2)
        GridItemDecoration.Builder(this).let { builder ->
            builder.setHorizontalSpan(R.dimen.activity_horizontal_margin_12dp)
                    .setVerticalSpan(R.dimen.activity_horizontal_margin_12dp).setColorResource(R.color.app_color_transparent).setShowLastLine(true).build()
        }.let {
            binding.rvOrganizationList.addItemDecoration(it)
        }
        val decoration = SpacesItemDecoration(10)
        val list: MutableList<Int> =
                ArrayList()
        // Positions 0 and 1 are placed in the decoration's needShowList.
        list.add(0)
        list.add(1)
        decoration.needShowList = list
        binding.rvOrganizationList.addItemDecoration(decoration)
        organizationItemAdapter = OrganizationItemAdapter(null)

        // Starts with the first page; later pages are asked for only through onLoadMore.
        ReqOrganizationEntity().let {
            it.categoryId = intentCategoryItem?.id.toString()
            presenter.getOrganizationDataList(it)
        }


        // Load-more reaches this activity's onLoadMore when the user scrolls to the end of the
        // list.
        organizationItemAdapter?.loadMoreModule?.apply {
            isEnableLoadMore = true
            setOnLoadMoreListener(this@OrganizationListActivity)
        }

        organizationItemAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = organizationItemAdapter?.getItem(position)
            // A missing id or name is passed on as an empty string.
            Router.jumpToOrganizationDetailActivity(this, item?.id ?: "", item?.name ?: "")
        }

        binding.rvOrganizationList.adapter = organizationItemAdapter
    }


    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun onResultOrganizationDataList(resultData: RespOrganizationEntity) {

        // A page shorter than pageSize is the last one: with pageSize 10, 7 rows end loading,
        // while exactly 10 allow one more request.
        if (resultData.pageSize > resultData.data.size) {
            organizationItemAdapter?.loadMoreModule?.loadMoreEnd()
        } else {
            organizationItemAdapter?.loadMoreModule?.loadMoreComplete()
        }

        // Rows are appended, never replaced, so the adapter holds all pages loaded so far.
        organizationItemAdapter?.addData(resultData.data)

        // The empty view appears only when the whole list, not just this page, has no rows.
        if (organizationItemAdapter?.data.isNullOrEmpty()) {
            organizationItemAdapter?.setEmptyView(R.layout.common_empty_view)
        }

    }


    override fun onLoadMore() {
        presenter.loadMoreOrganizationDataList()
    }
}
