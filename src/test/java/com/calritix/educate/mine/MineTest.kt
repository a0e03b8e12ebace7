/*
 * Drives the mine tab and the profile, message list and message detail screens against the shared
 * stub server, logging users in through TestSupport. The seeded accounts differ in type and
 * organisation state, which decides which rows show. Some tests first change server data through
 * the same httpService the screens use, then wait with idleUntil for the screen's requests to
 * land. Visibility is compared as raw ints: 0 is VISIBLE and 8 is GONE.
 */
package com.calritix.educate.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bradetro.frame.coroutine.check
import com.bradetro.frame.widget.label.LabelView
import com.calritix.educate.R
import com.calritix.educate.TestSupport
import com.calritix.educate.TestSupport.idleUntil
import com.calritix.educate.databinding.FragmentMainMineBinding
import com.calritix.educate.mvp.constant.httpService
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.model.MainVideoModel
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.adapter.ViewPagerAdapter
import com.calritix.educate.mvp.ui.fragment.MainMineFragment
import com.calritix.educate.mvp.ui.fragment.MsgFragment
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date

/** Mine tab, profile, messages and message detail against the stub server. */
@RunWith(AndroidJUnit4::class)
class MineTest {
    /**
     * Touching the server starts it before any screen sends a request.
     */
    @Before fun up() { TestSupport.server }

    private fun t(l: LabelView) = l.contentText.text.toString()
    /**
     * Selecting index 3 with true shows the mine fragment, and exactly one such fragment must
     * exist.
     */
    private fun mine(): Pair<MainActivity, FragmentMainMineBinding> {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        a.binding.tabBottomMain.setIndexSelect(3, true)
        return a to a.supportFragmentManager.fragments.filterIsInstance<MainMineFragment>().single().binding
    }
    /**
     * Each click must start the given activity. nextStartedActivity consumes the intent, so each
     * pair is checked on its own.
     */
    private fun Activity.opens(vararg p: Pair<View, Class<*>>) = p.forEach { (v, c) ->
        v.performClick(); assertEquals(c.name, shadowOf(this).nextStartedActivity.component!!.className)
    }

    @Test fun mineTab() {
        TestSupport.login("13900003201")
        // Likes video 101 and follows org 3 through the API before the tab opens, so the counts
        // read 获赞1 and 关注1.
        runBlocking { MainVideoModel().run { videoNice("101").check(); orgFocus("3").check() } }
        val (a, b) = mine()
        idleUntil { b.tvMeNice.text.toString() == "获赞1" }
        assertEquals("卡券2 粉丝0 关注1", listOf(b.tvMineCoupon, b.tvMeFans, b.tvMeFocus).joinToString(" ") { it.text })
        assertEquals(listOf("13900003201", LocalDate.now().toString()), listOf(t(b.labelMineTel), t(b.labelMineTime)))
        // For this normal user, the fans, likes, video, message and org manager rows are hidden
        // and only the join row shows.
        assertEquals(listOf(8, 8, 8, 8, 8, 0), listOf(b.tvMeFans, b.tvMeNice, b.labelMineVideo, b.labelMineMsg, b.labelMineOrgManager, b.labelJoin).map { it.visibility })
        a.opens(b.tvMeFocus to MineFocusActivity::class.java, b.labelMineSets to SettingsActivity::class.java,
            b.tvMineCoupon to CouponActivity::class.java, b.labelMineCollect to MineCollectActivity::class.java,
            b.labelJoin to MyJoinActivity::class.java, b.ivMineCheck to OrganizationCreateActivity::class.java,
            b.layoutMineInfo to MeActivity::class.java)
        SpUserModel.clear()
        // After logout, each of these clicks opens login instead of its screen.
        a.opens(*listOf(b.tvUserName, b.tvMeFocus, b.labelMineCollect, b.labelMineVideo).map { it to LoginActivity::class.java }.toTypedArray())
    }

    @Test fun orgRows() {
        TestSupport.login("13800000001")
        val (a, b) = mine()
        val rows = listOf(b.tvMeFans, b.tvMeNice, b.labelMineVideo, b.labelMineMsg, b.labelMineOrgManager, b.labelJoin)
        // The organisation account shows every org row, hides join and uses the vip icon.
        assertEquals(listOf(0, 0, 0, 0, 0, 8), rows.map { it.visibility })
        assertEquals(R.mipmap.icon_vip, shadowOf(b.ivMineCheck.drawable).createdFromResId)
        a.opens(b.labelMineVideo to MineVideoActivity::class.java, b.labelMineMsg to MsgActivity::class.java)
        b.labelMineOrgManager.performClick()
        // The org manager row opens the web screen on the about page.
        assertEquals(TestSupport.server.baseUrl + "h5/about", shadowOf(a).nextStartedActivity.getStringExtra("params_url"))
        SpUserModel.clear()
        // Logout followed by a refresh event resets the name, the focus count and the phone. The
        // rows return to the logged-out pattern, checked without waiting.
        EventBus.getDefault().post(RefreshUserEvent())
        assertEquals(listOf("登录/注册", "关注0", ""), listOf(b.tvUserName.text, b.tvMeFocus.text, t(b.labelMineTel)).map { "$it" })
        assertEquals(listOf(8, 8, 8, 8, 8, 0), rows.map { it.visibility })
        TestSupport.login("13900003204")
        EventBus.getDefault().post(RefreshUserEvent())
        idleUntil { t(b.labelMineTel) == "13900003204" }
        // A normal user with no organisation sees the join row and the grey vip icon.
        assertEquals(listOf(0, R.mipmap.icon_vip_gray), listOf(b.labelJoin.visibility, shadowOf(b.ivMineCheck.drawable).createdFromResId))
        runBlocking { httpService.createOrganization(ReqParams().apply { org_name = "T3"; contact = "c"; tel = "1" }).check() }
        EventBus.getDefault().post(RefreshUserEvent())
        idleUntil { t(b.labelMineTel) == "13900003204" && b.labelJoin.visibility == 8 }
        // Once an organisation exists, join is hidden and fans, likes, video and manager show, but
        // messages stay hidden and the icon stays grey.
        assertEquals(listOf(0, 0, 0, 8, 0, 8), rows.map { it.visibility })
        assertEquals(R.mipmap.icon_vip_gray, shadowOf(b.ivMineCheck.drawable).createdFromResId)
    }

    @Test fun profile() {
        TestSupport.login("13900003202")
        runBlocking {
            // The app config is saved, and the email, sex and birthday are set on the server and
            // stored locally before the screen opens.
            SpAppConfigModel.saveAppConfig(httpService.getAppConfig().check())
            SpUserModel.setUserBean(httpService.updateUserInfo(ReqParams().apply { email = "old@t3.com"; put("sex", "2"); put("birthday", "1262347200") }).check())
        }
        val b = Robolectric.buildActivity(MeActivity::class.java).setup().get().binding
        assertEquals(listOf(SpUserModel.getUser().id, "女", "2010-01-01", "old@t3.com"),
            listOf(t(b.labelMeVip), t(b.labelSex), t(b.labelBirthday), b.editEmail.contentText.text.toString()))
        // Each picker is opened and confirmed without scrolling. The labels then show the values
        // the pickers start on, not the stored ones.
        listOf(b.labelSex, b.labelBirthday).forEach {
            it.performClick()
            val l = arrayListOf<View>()
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(l, "确定", View.FIND_VIEWS_WITH_TEXT)
            l.single().performClick()
        }
        assertEquals(listOf("男", FormatManager.getDateFormat(946684800000L)), listOf(t(b.labelSex), t(b.labelBirthday)))
        val img = File.createTempFile("t3x", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        b.ivMeHeader.performClick()
        // Hands the temp file to the picture selector's result listener as the chosen image.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = img.path; realPath = img.path }))
        val req = b.ivMeHeader.getTag(R.id.glide_custom_view_target_tag)
        // Reads Glide's request model from the view tag by reflection, to check that the header
        // loads the chosen path.
        assertEquals(img.path, req.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(req))
        val got = mutableListOf<Any>()
        // Records every event posted, so the test can check that the save posts exactly one.
        val sub = object { @Subscribe fun on(e: Any) { got += e } }
        EventBus.getDefault().register(sub)
        // A blank email is rejected with a toast, and the server keeps the old email.
        b.editEmail.contentText.setText(" ")
        b.tvRequest.performClick()
        assertEquals("邮箱不能为空", ShadowToast.getTextOfLatestToast())
        idleUntil { true }
        assertEquals("old@t3.com", runBlocking { httpService.getUserInfo().check().email })
        // The trailing space is trimmed before saving. The save posts one RefreshUserEvent,
        // uploads the avatar under img/up/, and leaves the local user equal to the server's.
        b.editEmail.contentText.setText("new@t3.com ")
        b.tvRequest.performClick()
        idleUntil { got.any { it is RefreshUserEvent } }
        EventBus.getDefault().unregister(sub)
        assertEquals(1, got.size)
        val u = runBlocking { httpService.getUserInfo().check() }
        assertEquals("new@t3.com", u.email)
        assertTrue("${u.avatar}".startsWith(TestSupport.server.baseUrl + "img/up/"))
        assertEquals(u, SpUserModel.getUser())
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun messages() {
        TestSupport.login("13900003203")
        val a = Robolectric.buildActivity(MsgActivity::class.java).setup().get()
        val vp = a.binding.homeViewPager
        val f = List(2) { (vp.adapter as ViewPagerAdapter).getItem(it) as MsgFragment }
        // Both tabs load three messages each; tab 0 holds only type 0 and tab 1 only type 1.
        idleUntil { f.all { it.adapter.data.size == 3 } }
        assertEquals(listOf(setOf(0), setOf(1)), f.map { it.adapter.data.map { m -> m.type }.toSet() })
        // Only the selected tab's title is drawn in fake bold.
        fun bold() = (0..1).map { a.binding.tabHomeLayout.getTitleView(it).paint.isFakeBoldText }
        assertEquals(listOf(true, false), bold())
        vp.currentItem = 1
        assertEquals(listOf(false, true), bold())
        idleUntil { true }
        // Clicks a row in the first tab and returns the intent it started.
        fun click(i: Int): Intent { f[0].binding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView.performClick(); return shadowOf(a).nextStartedActivity }
        click(0).run { assertEquals(H5Activity::class.java.name, component!!.className); assertEquals(TestSupport.server.baseUrl + "h5/about", getStringExtra("params_url")) }
        // A row without a link opens the detail screen, with the message passed as a parcel.
        click(1).run { assertEquals(MsgDetailActivity::class.java.name, component!!.className); assertEquals("版本更新", getParcelableExtra<RespMsgEntity>("params_parcelable")!!.title) }
    }

    @Test fun msgDetail() {
        // The time is given in seconds; the screen multiplies it by 1000 and shows it as
        // yyyy-MM-dd HH:mm.
        val m = RespMsgEntity("9", 0, "标题", "内容", null, 1772323200)
        val b = Robolectric.buildActivity(MsgDetailActivity::class.java, Intent().putExtra("params_parcelable", m)).setup().get().binding
        assertEquals(listOf("标题", "内容", SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(1772323200000))),
            listOf(b.tvMsgTitle, b.tvMsgContent, b.tvMsgTime).map { it.text.toString() })
    }
}
