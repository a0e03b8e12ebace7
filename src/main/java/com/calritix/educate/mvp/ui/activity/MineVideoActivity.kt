/*
 * Shows the user's own videos as a two-column grid, and tapping an item opens a full-screen
 * player. initView sets the title, the layout manager and two spacing decorations before it
 * creates the adapter. It then attaches the click handler to the inherited recyclerAdapter, which
 * exists only once initAdapter has run.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.bradetro.frame.extend.toCustomDp
import com.bradetro.frame.widget.SpacesItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseRecyclerActivity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.presenter.MineVideoPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineCollectAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

/**
 * 功能：我的视频
 */
class MineVideoActivity :
    AppBaseRecyclerActivity<MineVideoPresenter, ActivityMineCollectBinding, RespVideo>() {

    override fun initView() {
        setTitleAndBold("我的视频", true)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        // The colour is transparent, so this decoration only adds gaps of 10 converted dp between
        // cells, both horizontally and vertically.
        val gridItemDecoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(10.toCustomDp().toFloat())
            .setVerticalSpan(10.toCustomDp().toFloat())
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()

        binding.recyclerView.addItemDecoration(gridItemDecoration)
        val spacesItemDecoration = SpacesItemDecoration(10)
        // In this two-column grid, positions 0 and 1 are the two cells of the first row.
        spacesItemDecoration.setNeedShowList(mutableListOf(0, 1))
        binding.recyclerView.addItemDecoration(spacesItemDecoration)
        initAdapter(binding.recyclerView, MineCollectAdapter(), true)
        // Passes the tapped position together with the whole loaded list, so the player gets every
        // video and the index to start from. If the adapter's data is null, the tap does nothing.
        recyclerAdapter?.setOnItemClickListener { _, _, position ->
            recyclerAdapter?.data?.let { data ->
                Router.jumpToVideoPlayFullScreenActivity(this@MineVideoActivity, position, data)
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }
}
