/*
 * Tests the short-video screens against the test server: the vertical video tab, the user's own
 * videos, liked videos, the full-screen player, and the paging rule of AppRecyclerPresenter. Views
 * inside a ViewPager2 are read from the current page through its inner RecyclerView. Likes and
 * follows are confirmed by asking the server through liked() and follows(). The main looper is
 * advanced in 300 ms steps where the player or a page change needs time to settle.
 */
package com.calritix.educate.video

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.bradetro.frame.base.KtBaseContract
import com.bradetro.frame.base.KtBaseModel
import com.bradetro.frame.bean.ExBasePageBean
import com.bradetro.frame.coroutine.check
import com.calritix.educate.R
import com.calritix.educate.TestSupport
import com.calritix.educate.TestSupport.idleUntil
import com.calritix.educate.mvp.base.AppRecyclerPresenter
import com.calritix.educate.mvp.constant.httpService
import com.calritix.educate.mvp.model.MainVideoModel
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.req.ReqVideoListEntity
import com.calritix.educate.mvp.model.event.RefreshFocusFromDetailEvent
import com.calritix.educate.mvp.model.event.RefreshFocusFromVideoEvent
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.adapter.MainVideoAdapter
import com.calritix.educate.mvp.ui.fragment.MainVideoFragment
import com.calritix.educate.mvp.widget.view.CustomGsyVideo
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Video tab, my videos, my collections and the full-screen player against the stub server. */
@RunWith(AndroidJUnit4::class)
class VideoTest {
    @Before fun up() { TestSupport.server }

    /**
     * Runs the main-looper tasks that fall due within the next 300 ms of shadow time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    /**
     * ViewPager2 keeps its pages in an internal RecyclerView at child 0; the current item's holder
     * must already exist.
     */
    private fun ViewPager2.v(id: Int): View = (getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(currentItem)!!.itemView.findViewById<View>(id)!!
    /**
     * Ids of the user's liked videos, read from the server.
     */
    private fun liked() = runBlocking { httpService.collectVideoList(ReqParams()).check().exList!!.map { it.id } }
    /**
     * Number of organisations the user follows, read from the user info.
     */
    private fun follows() = runBlocking { httpService.getUserInfo().check().org_collect_count }
    private fun Activity.started() = shadowOf(this).nextStartedActivity

    @Test fun videoTab() {
        TestSupport.login("13900003101")
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        a.binding.tabBottomMain.setIndexSelect(2, true)
        val f = a.supportFragmentManager.fragments.filterIsInstance<MainVideoFragment>().single()
        val vp = f.binding.viewPager2
        val ad = vp.adapter as MainVideoAdapter
        idleUntil { ad.data.size == 10 }
        idle()
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, vp.orientation)
        assertTrue((vp.v(R.id.gsy_video) as CustomGsyVideo).isPlaying)
        val v = ad.data[0]
        vp.v(R.id.tv_video_like).performClick()
        // The like updates the row object in place, so v itself can be polled.
        idleUntil { v.has_collected }
        idle()
        assertEquals(a.getColor(R.color.common_theme_color), (vp.v(R.id.tv_video_like) as TextView).currentTextColor)
        assertEquals(listOf(v.id), liked())
        vp.v(R.id.tv_video_like).performClick()
        idleUntil { !v.has_collected }
        assertEquals(listOf<Int>(), liked())
        vp.v(R.id.iv_add_focus).performClick()
        idleUntil { v.user!!.has_collected }
        idle()
        assertEquals(R.mipmap.icon_has_focus, shadowOf((vp.v(R.id.iv_add_focus) as ImageView).drawable).createdFromResId)
        assertEquals(1, follows())
        vp.v(R.id.iv_user_logo).performClick()
        a.started().let { assertEquals(OrganizationDetailActivity::class.java.name, it.component!!.className); assertEquals(v.user_id, it.getStringExtra("params_id")) }
        // Moving to index 7 of 10 loads nothing more, while index 8 brings in 3 more rows.
        vp.setCurrentItem(7, false); Thread.sleep(300); idle()
        assertEquals(10, ad.data.size)
        vp.setCurrentItem(8, false)
        idleUntil { ad.data.size == 13 }
        // The refresh event reloads the feed back to its first page of 10.
        EventBus.getDefault().post(RefreshUserEvent())
        idleUntil { ad.data.size == 10 }
        EventBus.getDefault().post(RefreshFocusFromDetailEvent("2", true))
        // There is no idling before the check, so the detail event must be applied to every row of
        // author 2 during the post. The author followed earlier keeps its flag.
        assertEquals(listOf("1", "2", "2"), ad.data.filter { it.user!!.has_collected }.map { it.user_id })
    }

    @Test fun myVideos() {
        TestSupport.login("13800000001")
        val a = Robolectric.buildActivity(MineVideoActivity::class.java).setup().get()
        val ad = a.recyclerAdapter!!
        idleUntil { ad.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(2, (a.binding.recyclerView.layoutManager as GridLayoutManager).spanCount)
        // This user has one video, 101, and paging ends after it.
        assertEquals(listOf(101), ad.data.map { it.id })
        idle()
        a.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        a.started().let { assertEquals(VideoPlayFullScreenActivity::class.java.name, it.component!!.className); assertEquals(0, it.getIntExtra("params_position", -1)) }
        // The list is handed over through the static videoList, which must hold the same single
        // video.
        assertEquals(listOf(101), VideoPlayFullScreenActivity.videoList.map { it.id })
    }

    @Test fun collections() {
        TestSupport.login("13900003102")
        // Likes 101 to 111 before the screen opens: 11 videos, so 10 on the first page and 1 on
        // the next.
        runBlocking { (101..111).forEach { MainVideoModel().videoNice("$it").check() } }
        val a = Robolectric.buildActivity(MineCollectActivity::class.java).setup().get()
        val lm = a.recyclerAdapter!!.loadMoreModule
        idleUntil { a.recyclerAdapter!!.data.size == 10 }
        assertEquals(LoadMoreStatus.Complete, lm.loadMoreStatus)
        lm.loadMoreToLoading()
        idleUntil { lm.loadMoreStatus == LoadMoreStatus.End }
        // Rows keep the order in which the likes were made.
        assertEquals((101..111).toList(), a.recyclerAdapter!!.data.map { it.id })
    }

    @Test fun fullScreen() {
        TestSupport.login("13900003103")
        val list = runBlocking { httpService.getVideoList(ReqVideoListEntity(1)).check().video_list!! }
        // A bare activity serves as the launcher, so the router's intent can be captured and used
        // to build the player.
        val c = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.jumpToVideoPlayFullScreenActivity(c, 3, list)
        val a = Robolectric.buildActivity(VideoPlayFullScreenActivity::class.java, c.started()).setup().get()
        val vp = a.binding.viewPager2
        val got = mutableListOf<Any>()
        // Subscribing to Any catches every event type, because EventBus by default matches
        // subscribers by the event's supertypes.
        val sub = object { @Subscribe fun on(e: Any) { got += e } }
        EventBus.getDefault().register(sub)
        idle()
        assertEquals(list[3].url, (vp.v(R.id.gsy_video) as CustomGsyVideo).url)
        vp.setCurrentItem(4, false); idle()
        assertTrue((vp.v(R.id.gsy_video) as CustomGsyVideo).run { url == list[4].url && isPlaying })
        vp.v(R.id.tv_video_like).performClick()
        idleUntil { liked() == listOf(list[4].id) }
        vp.v(R.id.iv_add_focus).performClick()
        // Following from the player must post RefreshFocusFromVideoEvent.
        idleUntil { got.any { it is RefreshFocusFromVideoEvent } }
        EventBus.getDefault().unregister(sub)
        assertTrue((vp.adapter as MainVideoAdapter).data[4].run { has_collected && user!!.has_collected })
        assertEquals(1, follows())
    }

    @Test fun hasMoreRule() {
        val got = mutableListOf<Boolean>()
        var total = 0
        var sizes = intArrayOf()
        val p = object : AppRecyclerPresenter<KtBaseModel, KtBaseContract.IBaseUi, Int>() {
            // Pages are numbered from 1. Page p returns sizes[p-1] items, with 10 passed alongside
            // and the given total.
            override suspend fun requestMore(page: Int) = ExBasePageBean(List(sizes[page - 1]) { it }, 10, total)
        }
        fun run(t: Int, vararg s: Int): List<Boolean> {
            total = t; sizes = s; got.clear()
            // Requests the first page, then s.size - 1 further pages, recording the has-more flag
            // each one reports.
            p.requestPage0 { _, m -> got += m }
            repeat(s.size - 1) { p.requestPageMore { _, m -> got += m } }
            idleUntil { got.size == s.size }
            return got
        }
        // With 25 in total, more remain after 10 and after 20 rows; at 25 the end is reached.
        assertEquals(listOf(true, true, false), run(25, 10, 10, 5))
        // With 20 in total, the second page reaches the total exactly, so it reports no more.
        assertEquals(listOf(true, false), run(20, 10, 10))
        // A page shorter than 10 ends paging even though 14 is below the total of 30.
        assertEquals(listOf(true, false), run(30, 10, 4))
        // The first page replaces the list and later pages append to it: 10 + 4 = 14 from the last
        // run.
        assertEquals(14, p.list.size)
    }
}
