/*
 * Shows videos in a two-column grid. initView only builds the grid and loads nothing itself; the
 * data arrives later through the public initVideo. Tapping a cell opens full-screen playback with
 * the tapped position and the whole adapter list, so the player receives every video currently
 * shown.
 */
package com.calritix.educate.mvp.ui.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bradetro.frame.extend.toCustomDp
import com.bradetro.frame.widget.SpacesItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMineCollectBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.presenter.OrganizationDynamicPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MineCollectAdapter
import com.calritix.educate.mvp.widget.decoration.GridItemDecoration

class OrganizationDynamicFragment :
    AppBaseFragment<OrganizationDynamicPresenter, ActivityMineCollectBinding>() {

    val adapter = MineCollectAdapter(null)

    override fun initView(view: View) {
        binding.let {
            it.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
            // A transparent GridItemDecoration only adds 10dp gaps between cells; no divider
            // colour is visible.
            it.recyclerView.addItemDecoration(
                GridItemDecoration.Builder(requireContext())
                    .setHorizontalSpan(10.toCustomDp().toFloat())
                    .setVerticalSpan(10.toCustomDp().toFloat())
                    .setColorResource(R.color.app_color_transparent)
                    .setShowLastLine(true).build()
            )
            // Positions 0 and 1 are the two cells of the first row in this two-span grid.
            it.recyclerView.addItemDecoration(
                SpacesItemDecoration(10).apply { setNeedShowList(mutableListOf(0, 1)) }
            )
            it.recyclerView.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                Router.jumpToVideoPlayFullScreenActivity(requireContext(), position, adapter.data)
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().statusBarColor(R.color.white)
    }

    fun initVideo(list: List<RespVideo>) {
        // initVideo may be called while the fragment is not attached; in that case the list is
        // dropped and nothing is shown.
        if (!isAdded) {
            return
        }
        adapter.setList(list)
        // setList has just replaced the data, so an empty list switches the adapter to the shared
        // empty layout instead of leaving a blank grid.
        adapter.data.let {
            if (it.isEmpty()) {
                adapter.setEmptyView(R.layout.common_empty_view)
            }
        }
        adapter.notifyDataSetChanged()
    }
}
