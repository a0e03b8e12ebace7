/*
 * Shows organizations in a two-column paged grid, with one instance per listing type. initView
 * maps the type to a sort key, sends the first request through the presenter and wires up the
 * adapter. Each page arrives in onResultOrganizationDataList, which appends it and tells the
 * load-more module whether more may follow. Reaching the end of the list calls onLoadMore, which
 * hands paging to the presenter.
 */
package com.calritix.educate.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentVideoRecommendBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.OrganizationRecommendContract
import com.calritix.educate.mvp.model.entity.req.ReqOrganizationEntity
import com.calritix.educate.mvp.model.entity.resp.RespOrganizationEntity
import com.calritix.educate.mvp.presenter.OrganizationRecommendPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

class OrganizationRecommendFragment :
    AppBaseFragment<OrganizationRecommendPresenter, FragmentVideoRecommendBinding>(),
    OrganizationRecommendContract.Ui, OnLoadMoreListener {
    private var organizationItemAdapter: OrganizationItemAdapter? = null

    companion object {
        /**
         * MsgFragment also uses this as its argument key. Because these are vars, reassigning one
         * changes the key or tag for every caller.
         */
        var VIDEO_RECOMMEND_TYPE = "video_recommend_type"

        /**
         * These are the type tags passed to newInstance. initView maps 2, 3 and 4 to views,
         * distance and likes, while 1 and any unknown tag share the fallback.
         */
        var FRAGMENT_TAG_RECOMMEND = 1
        var FRAGMENT_TAG_HOT_SEARCH = 2
        var FRAGMENT_TAG_DISTANCE = 3
        var FRAGMENT_TAG_LIKE = 4


        fun newInstance(type: Int): OrganizationRecommendFragment {
            return OrganizationRecommendFragment().apply {
                arguments = Bundle().apply {
                    putInt(VIDEO_RECOMMEND_TYPE, type)
                }
            }

        }
    }

    override fun initView(view: View) {
        // A null Bundle gives a null type, and a missing key gives 0. Both fall into the else
        // branch.
        val type = arguments?.getInt(VIDEO_RECOMMEND_TYPE)
        val sort: String = when (type) {
            FRAGMENT_TAG_RECOMMEND -> {
                ""
            }

            FRAGMENT_TAG_HOT_SEARCH -> {
                "views"
            }

            FRAGMENT_TAG_DISTANCE -> {
                "distance"
            }

            FRAGMENT_TAG_LIKE -> {
                "likes"
            }

            else -> {
                ""
            }
        }
        presenter.getOrganizationDataList(
            ReqOrganizationEntity(
                "selectCity.lat",
                "selectCity.lng",
                "",
                "",
                sort
            )
        )
        binding.rvVideoRecommend.layoutManager = GridLayoutManager(context, 2)
        val decoration = GridItemDecoration.Builder(context)
            .setHorizontalSpan(R.dimen.activity_horizontal_margin_12dp)  //水平间距
            .setVerticalSpan(R.dimen.activity_horizontal_margin_12dp)
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true).build()
        binding.rvVideoRecommend.addItemDecoration(decoration)
        organizationItemAdapter = OrganizationItemAdapter(null)
        organizationItemAdapter?.loadMoreModule?.isAutoLoadMore = true
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMore = true
        // Pages load automatically near the end of the list, but not when the first page does not
        // fill the screen.
        organizationItemAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        organizationItemAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        organizationItemAdapter?.setOnItemClickListener { _, _, position ->
            val item = organizationItemAdapter?.getItem(position)
            Router.jumpToOrganizationDetailActivity(requireContext(), item?.id ?: "", item?.name ?: "")
        }
        binding.rvVideoRecommend.adapter = organizationItemAdapter
    }

    override fun onResultOrganizationDataList(resultData: RespOrganizationEntity) {
        organizationItemAdapter?.addData(resultData.data)
        // A page shorter than pageSize ends paging. With a pageSize of 10, 7 items call
        // loadMoreEnd, while exactly 10 items call loadMoreComplete so another page can be
        // requested.
        if (resultData.pageSize > resultData.data.size) {
            organizationItemAdapter?.loadMoreModule?.loadMoreEnd()
        } else {
            organizationItemAdapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    override fun onLoadMore() {
        presenter.loadMoreOrganizationDataList()
    }

}
