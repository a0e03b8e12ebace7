/*
 * Swipes through videos one full page at a time. Router fills videoList, initView copies it into
 * the adapter and jumps to the given position, and each page change records the position and
 * starts that page's player. startVideo first stops every video, then after a short delay finds
 * the page's CustomGsyVideo through the pager's RecyclerView layout manager; onResume restarts the
 * current page and onPause pauses playback. Like and follow clicks go through the presenter and,
 * on success, update the item's flags and redraw the current page.
 */
package com.calritix.educate.mvp.ui.activity

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainVideoBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.presenter.VideoPlayScreenPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainVideoAdapter
import com.calritix.educate.mvp.widget.view.CustomGsyVideo

/**
 * Full-screen pages of a video list (my videos, an organization's videos), opened at
 * "params_position". The list is handed over in memory through videoList, because RespVideo
 * parcels no fields.
 */
class VideoPlayFullScreenActivity : AppBaseActivity<VideoPlayScreenPresenter, FragmentMainVideoBinding>() {

    companion object {
        /**
         * Static, so it outlives this screen and keeps the last list Router set until the next
         * jump replaces it.
         */
        var videoList: MutableList<RespVideo> = mutableListOf()
    }

    /**
     * Taken from the pager's inner RecyclerView in initView; startVideo uses it, so initView has
     * to run before the first startVideo.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Updated on each page change and read by the click callbacks and by onResume.
     */
    private var currentPosition = 0
    private val videoAdapter = MainVideoAdapter(null)

    override fun isNeedBaseToolBar() = false

    override fun initView() {
        // Falls back to the first page when the extra is missing.
        currentPosition = intent.getIntExtra("params_position", 0)
        videoAdapter.setOnItemChildClickListener { _, view, position ->
            val video = videoAdapter.getItem(position)
            when (view.id) {
                R.id.tv_video_like -> {
                    presenter.videoNice(video.id, video.has_collected) {
                        video.has_collected = it
                        // Redraws the page shown now, the one the like was tapped on.
                        videoAdapter.notifyItemChanged(currentPosition)
                    }
                }
                R.id.iv_add_focus -> {
                    // A video with no user counts as not followed, and the new state then goes
                    // nowhere, but the page is still redrawn.
                    presenter.orgFocus(video.user_id, video.user?.has_collected ?: false) {
                        video.user?.has_collected = it
                        videoAdapter.notifyItemChanged(currentPosition)
                    }
                }
                R.id.iv_user_logo -> {
                    // The detail screen is opened with an empty title, and a missing user id
                    // becomes an empty id.
                    Router.jumpToOrganizationDetailActivity(this, video.user_id ?: "", "")
                }
            }
        }
        // A copy, so the list of the screen that opened this one is not changed here.
        videoAdapter.setNewInstance(videoList.toMutableList())

        // Keeps one neighbouring page on each side created, so a swipe finds the next page's view
        // ready.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = videoAdapter
        // ViewPager2 draws its pages through a RecyclerView that is its first child; its layout
        // manager finds a page's view by position.
        val recyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // No smooth scroll, so the pager opens directly on the tapped video.
        binding.viewPager2.setCurrentItem(currentPosition, false)
        // Registered after the jump to currentPosition; starting that first page is left to
        // onResume.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                startVideo(position)
            }
        })
    }

    private fun startVideo(position: Int) {
        // Stops whatever video is playing, so only the selected page plays.
        GSYVideoManager.releaseAllVideos()
        // The page view may not be laid out yet right after a page change.
        Handler(Looper.getMainLooper()).postDelayed({
            // If the page view is still missing after the delay, the null-safe chain does nothing
            // and no video starts.
            layoutManager.findViewByPosition(position)?.findViewById<CustomGsyVideo>(R.id.gsy_video)?.apply {
                isLooping = true
                startPlayLogic()
                requestFocus()
            }
        }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Starts the first page, and the current one again when coming back to this screen.
        startVideo(currentPosition)
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun createStatusBarConfig(): ImmersionBar {
        // The status bar matches the video background, with light icons on it.
        return super.createStatusBarConfig().statusBarColor(R.color.app_video_bg).statusBarDarkFont(false)
    }
}
