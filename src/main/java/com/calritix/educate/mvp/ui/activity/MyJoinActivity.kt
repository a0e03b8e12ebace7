/*
 * Lists the events the user has joined, one per row, and lets the user confirm using an event by
 * tapping its status label. A tap goes through the adapter's child-click listener and opens a
 * confirmation popup. Confirming calls presenter.submit, whose callback redraws the list.
 * onLoadData extends the base paging hook to show an empty view when the first page has no rows.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.bradetro.frame.widget.dialog.CommonPopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.resp.RespJoinEventBean
import com.calritix.educate.mvp.presenter.MyJoinPresenter
import com.calritix.educate.mvp.ui.adapter.MyJoinAdapter

class MyJoinActivity :
    AppBaseRecyclerActivity<MyJoinPresenter, ActivityMineCollectBinding, RespJoinEventBean>() {

    override fun initView() {
        setTitle("我的参与")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val spacesItemDecoration = SpacesItemDecoration(7)
        spacesItemDecoration.buildOthers(true)
        binding.recyclerView.addItemDecoration(spacesItemDecoration)
        initAdapter(binding.recyclerView, MyJoinAdapter(), true)
        // Child clicks fire only for views registered here, so only the status label reacts, not
        // the rest of the row.
        recyclerAdapter?.addChildClickViewIds(R.id.tvJoinStatus)
        // Items whose can_use is false are skipped silently, and no popup appears for them.
        recyclerAdapter?.setOnItemChildClickListener { _, _, position ->
            recyclerAdapter?.getItem(position)?.let { item ->
                if (!item.can_use) return@let
                // The left button closes the popup with no action. Only the right button submits
                // the event id, falling back to an empty string when id is null.
                CommonPopupWindow(this)
                    .setContentText("是否使用该活动？")
                    .setLeftClickListener("暂不使用") {}
                    .setRightClickListener("确定使用") {
                        presenter.submit(item.id ?: "") {
                            // The callback only redraws every row from the adapter's current data;
                            // it requests no new page.
                            recyclerAdapter?.notifyDataSetChanged()
                        }
                    }
                    .showPopupWindow()
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun onLoadData(
        current: List<RespJoinEventBean>,
        fullList: List<RespJoinEventBean>,
        page: Int,
        adapter: BaseQuickAdapter<RespJoinEventBean, BaseViewHolder>,
    ) {
        super.onLoadData(current, fullList, page, adapter)
        // This check runs after super.onLoadData. The empty view is set only for page 1 with no
        // data, so an empty later page never hides rows already shown.
        if (page == 1 && adapter.data.isNullOrEmpty()) {
            adapter.setEmptyView(R.layout.common_empty_view)
        }
    }

}
