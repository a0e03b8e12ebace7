/*
 * Plays a vertical feed of full-page videos in a ViewPager2 and keeps one video playing at a time.
 * onPageSelected records currentPosition, asks the presenter for more near the end, and starts
 * that page's player. The presenter's results arrive in onResultVideoDataList, which replaces or
 * appends the adapter data. startVideo releases all players and then, after a 200 ms delay on the
 * main-thread handler, finds the page's player through the pager's inner layout manager. Pausing
 * or hiding cancels pending starts and pauses playback; resuming or showing starts the current
 * page again.
 */
package com.calritix.educate.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.calritix.educate.R
import com.calritix.educate.databinding.FragmentMainVideoBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.contract.MainVideoContract
import com.calritix.educate.mvp.model.entity.resp.RespVideoList
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.presenter.MainVideoPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.adapter.MainVideoAdapter
import com.calritix.educate.mvp.widget.view.CustomGsyVideo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 视频 tab: full-page short videos, paged vertically.
 */
class MainVideoFragment : AppBaseFragment<MainVideoPresenter, FragmentMainVideoBinding>(), MainVideoContract.Ui {

    /**
     * Set in initView; onResume and onHiddenChanged check isInitialized because they can run
     * before it is set.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Index of the selected page, used to restart playback and to redraw after a focus event.
     */
    var currentPosition = 0

    var videoAdapter: MainVideoAdapter? = null
    /**
     * Holds only the delayed starts, so removeCallbacksAndMessages(null) cancels every pending
     * start.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole life of the fragment, from onCreate to onDestroy, so events can
        // arrive before initView builds the adapter; that is why the handlers go through
        // videoAdapter?.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View) {

        videoAdapter = MainVideoAdapter(null).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val video = getItem(position) ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.tv_video_like -> {
                        // The presenter gets the current like state, and the callback receives the
                        // new state, which is written back into the item.
                        presenter.videoNice(video.id, video.has_collected) {
                            video.has_collected = it
                            // Redraws the tapped page so the new like state shows.
                            videoAdapter?.notifyItemChanged(position)
                        }
                    }
                    R.id.iv_add_focus -> {
                        // A video with no user is treated as not followed.
                        presenter.orgFocus(video.user_id, video.user?.has_collected ?: false) {
                            video.user?.has_collected = it
                            videoAdapter?.notifyItemChanged(position)
                        }
                    }
                    R.id.iv_user_logo -> {
                        // A null user_id is passed as an empty string.
                        Router.jumpToOrganizationDetailActivity(activity!!, video.user_id?.toString() ?: "", "")
                    }
                }
            }
        }

        // Keeps one page built on each side of the visible one.
        binding.viewPager2.offscreenPageLimit = 1
        binding.viewPager2.adapter = videoAdapter
        // A ViewPager2's first child is its internal RecyclerView; its layout manager is what
        // startVideo uses to find a page's view.
        val recyclerView = binding.viewPager2.getChildAt(0) as RecyclerView
        layoutManager = recyclerView.layoutManager as LinearLayoutManager

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // Loads more when the second-to-last page is selected; with 10 items, selecting
                // index 8 triggers the request.
                if (currentPosition == videoAdapter?.data?.size!! - 2) {
                    presenter.requestMoreVideoListData()
                }
                startVideo(position)

            }
        })
        // Posted so the first page is laid out before startVideo looks for it.
        binding.viewPager2.post { startVideo(currentPosition) }
    }

    fun startVideo(position: Int) {

        // Stops whatever is playing, so the newly started page is the only one running.
        GSYVideoManager.releaseAllVideos()

        // 这里需要延迟
        handler.postDelayed({
            // If the page's view is not laid out yet, the lookup gives null and nothing starts.
            layoutManager.findViewByPosition(position)?.findViewById<CustomGsyVideo>(R.id.gsy_video).apply {
                this?.isLooping = true
                this?.startPlayLogic()
                this?.requestFocus()
            }
        }, 200)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // A hidden tab does not start playback on resume; onHiddenChanged starts it when the tab
        // is shown.
        if (::layoutManager.isInitialized  && !isHidden) {
            startVideo(currentPosition)
        }
    }

    override fun onPause() {
        super.onPause()
        // A start still pending is dropped; onResume starts the current page again.
        handler.removeCallbacksAndMessages(null)
        GSYVideoManager.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            handler.removeCallbacksAndMessages(null)
            GSYVideoManager.onPause()
        } else {
            // Light status-bar font over the video page; the mine tab sets it back to dark when it
            // is shown.
            statusBarConfig.statusBarDarkFont(false).init()
            if (::layoutManager.isInitialized) {
                startVideo(currentPosition)
            }
        }
    }

    override fun onResultVideoDataList(isRefreshCurrent: Boolean, pageIndex: Int, resultData: RespVideoList) {
        // When true, the adapter's list is replaced with the new one, otherwise the new videos are
        // appended; a null video_list leaves the adapter unchanged.
        if (isRefreshCurrent) {
            resultData.video_list?.let { videoAdapter?.setNewInstance(it.toMutableList()) }
        } else {
            resultData.video_list?.let { videoAdapter?.addData(it) }
        }
    }

    @Subscribe
    fun onEvent(event: RefreshFocusFromDetailEvent) {
        // Updates every video from that org, but redraws only the current page; other pages show
        // the new state when they are next bound.
        videoAdapter?.data?.apply {
            forEach {
                if (it.user_id == event.orgId) {
                    it.user?.has_collected = event.current ?: false
                }
            }
        }
        videoAdapter?.notifyItemChanged(currentPosition)
    }

    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        // A user change reloads the feed through the presenter instead of editing the items here.
        presenter.refreshRequest()
    }

    override fun isStatusBarEnabled(): Boolean = true

    override fun isStatusBarDarkFont() = false

}
