/*
 * Shows the user's collected videos (RespVideo) in a two-column grid through MineCollectAdapter.
 * Loading and paging go through AppBaseRecyclerActivity once initAdapter binds the adapter to the
 * RecyclerView and presenter.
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
import com.calritix.educate.mvp.presenter.MineCollectPresenter
import com.calritix.educate.mvp.ui.adapter.MineCollectAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

class MineCollectActivity : AppBaseRecyclerActivity<MineCollectPresenter, ActivityMineCollectBinding, RespVideo>() {

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    override fun initView() {
        setTitle("我的收藏")
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // Adds 10dp transparent gaps between columns and rows, and the gap is also drawn after the
        // last row.
        val dividerLine = GridItemDecoration.Builder(this)
            .setHorizontalSpan(10.toCustomDp().toFloat())
            .setVerticalSpan(10.toCustomDp().toFloat())
            .setColorResource(R.color.app_color_transparent)
            .setShowLastLine(true)
            .build()
        binding.recyclerView.addItemDecoration(dividerLine)

        val spacesItemDecoration =
            SpacesItemDecoration(10)
        // Positions 0 and 1 are the first row in a two-column grid, so this decoration is limited
        // to those two items.
        spacesItemDecoration.setNeedShowList(mutableListOf(0, 1))
        binding.recyclerView.addItemDecoration(spacesItemDecoration)

        // Must run before recyclerAdapter is used below, since initAdapter is what sets it.
        initAdapter(binding.recyclerView, MineCollectAdapter(), true)

        recyclerAdapter?.setOnItemClickListener { _, _, _ ->


        }
    }

}
