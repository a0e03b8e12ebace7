/*
 * Exercises the organisation detail screen for a logged-in user and for a visitor. The detail test
 * first checks the loaded fields. It then follows and unfollows, confirming each state on the
 * server, and joins an event from the events list. It checks the call and map intents and counts
 * the course and video rows. Finally it changes the follow through the HTTP service and posts
 * RefreshUserEvent to see the screen pick up the change. The second test checks that a refused
 * follow leaves the icon unchanged.
 */
package com.calritix.educate.org

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.calritix.educate.R
import com.calritix.educate.TestSupport
import com.calritix.educate.TestSupport.idleUntil
import com.calritix.educate.mvp.constant.httpService
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.adapter.OrgEventAdapter
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean.Companion.TYPE_CONTENT
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean.Companion.TYPE_TITLE
import com.calritix.educate.mvp.ui.fragment.CourseFragment
import com.calritix.educate.mvp.ui.fragment.OrganizationDynamicFragment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Organisation detail: its fields, following, photos, events, call, map, courses, videos, refresh. */
@RunWith(AndroidJUnit4::class)
class OrgDetailTest {
    /**
     * Waits for the title to fill in, which marks the detail response as applied before any
     * assertion.
     */
    private fun open(id: String) = Robolectric.buildActivity(OrganizationDetailActivity::class.java,
        Intent(getApplicationContext(), OrganizationDetailActivity::class.java).putExtra("params_id", id)
    ).setup().get().also { a -> idleUntil { a.binding.tvFocusTitle.text.isNotEmpty() } }

    /**
     * Reports which drawable resource the follow icon was last set from, to tell followed from not
     * followed.
     */
    private fun OrganizationDetailActivity.focus() = shadowOf(binding.ivOrgFocus.drawable).createdFromResId

    /**
     * Looks only at the first page of followed organisations for org 12.
     */
    private fun followed() = runBlocking { httpService.orgCollectList(ReqParams().apply { put("page", "1") }).data!!.orgList!!.any { it.id == "12" } }

    @Test
    fun detail() {
        TestSupport.server
        TestSupport.login("13900081201")
        val a = open("12")
        val b = a.binding
        assertEquals("全能少年宫", b.tvFocusTitle.text)
        assertEquals("上海市浦东新区张杨路500号", b.tvFocusAddress.text)
        assertEquals("全能少年宫，专注合唱团、篮球班。", b.tvFocusIntro.text)
        assertEquals(listOf("音乐", "篮球", "英语"), b.tagGroup.tags.toList())
        assertEquals(View.VISIBLE, b.ivFocusNice.visibility)
        // The header starts as the launcher icon and must be replaced once the image loads.
        idleUntil { shadowOf(b.ivFocusHeader.drawable).createdFromResId != R.mipmap.ic_launcher }
        assertEquals(2, (b.homeBanner.getChildAt(0) as ViewPager).adapter!!.count)

        assertEquals(R.mipmap.icon_add_focus, a.focus())
        b.ivOrgFocus.performClick()
        idleUntil { a.focus() == R.mipmap.icon_has_focus }
        assertTrue(followed())
        b.ivOrgFocus.performClick()
        idleUntil { a.focus() == R.mipmap.icon_add_focus }
        assertFalse(followed())

        val ev = b.recyclerView.adapter as OrgEventAdapter
        // One title row comes before two event rows; tapping adapter position 2 joins the second
        // event.
        assertEquals(listOf(TYPE_TITLE, TYPE_CONTENT, TYPE_CONTENT), ev.data.map { it.itemType })
        assertEquals("商家活动", ev.data[0].titleContent)
        b.recyclerView.tap(2)
        idleUntil { ev.data[2].event!!.has_collected }
        val joined = runBlocking { httpService.joinEventList(ReqParams().apply { put("page", "1") }).data!!.exList!! }
        assertTrue(joined.any { it.id == ev.data[2].event!!.id })

        b.tvOrgDetailCall.performClick()
        // ACTION_DIAL only fills the dialer with the number; no call is placed.
        shadowOf(a).nextStartedActivity.let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:400-800-0012", it.dataString) }
        b.tvOrgMap.performClick()
        assertTrue(opens(a, H5Activity::class).getStringExtra("params_url")!!.contains("position=121.51,31.23"))

        val fs = a.supportFragmentManager.fragments
        assertEquals(2, fs.filterIsInstance<CourseFragment>().single().adapter.data.size)
        val video = fs.filterIsInstance<OrganizationDynamicFragment>().single()
        assertEquals(1, video.adapter.data.size)
        video.binding.recyclerView.tap(0)
        opens(a, VideoPlayFullScreenActivity::class)

        // The follow changes on the server without the screen knowing; only the posted
        // RefreshUserEvent can bring the icon up to date.
        runBlocking { httpService.orgCollect(ReqParams().apply { put("org_id", "12"); put("cancel", "0") }) }
        EventBus.getDefault().post(RefreshUserEvent())
        idleUntil { a.focus() == R.mipmap.icon_has_focus }
    }

    @Test
    fun followKeptWhenServerRefuses() {
        TestSupport.server
        val a = open("3")
        a.binding.ivOrgFocus.performClick()
        // Without a login the follow is refused, and the icon must stay on add-focus.
        idleUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertEquals(R.mipmap.icon_add_focus, a.focus())
    }
}
