/*
 * Walks the session flows through real activities against the test server. These cover the main
 * screen's tabs and the double back press to exit, code login with its agreement links and
 * countdown, and the order of the login input checks. They also cover registration, a
 * login-required response and logout. Ev counts RefreshUserEvent posts and must be unregistered
 * after use, because the default EventBus is shared across tests.
 */
package com.calritix.educate.session

import android.app.Activity
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.BuildConfig
import com.calritix.educate.R
import com.calritix.educate.TestSupport
import com.calritix.educate.TestSupport.idleUntil
import com.calritix.educate.mvp.constant.httpService
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.fragment.*
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Start, login, register, login required and logout through the real screens against the stub server. */
@RunWith(AndroidJUnit4::class)
class SessionTest {
    private val server = TestSupport.server
    /**
     * Counts RefreshUserEvent deliveries, so a test can require exactly one refresh.
     */
    class Ev { var n = 0; @Subscribe fun on(e: RefreshUserEvent) { n++ } }
    private fun ev() = Ev().also { EventBus.getDefault().register(it) }
    private fun <T : Activity> open(c: Class<T>) = Robolectric.buildActivity(c).setup().get()
    /**
     * Returns null when nothing was started; each call removes the intent it returns.
     */
    private fun next(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className
    private fun tab(a: Activity, i: Int) = a.findViewById<View>(
        listOf(R.id.layout_tabbuttom_1, R.id.layout_tabbuttom_2, R.id.layout_tabbuttom_3, R.id.layout_tabbuttom_4)[i])!!.performClick()
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun login() = open(LoginActivity::class.java)

    @Test
    fun start() {
        val a = open(MainActivity::class.java)
        idleUntil { SpAppConfigModel.getCityList().isNotEmpty() }
        // Tab 3 needs a login, so clicking it starts the login screen and the selection stays on
        // tab 2.
        tab(a, 2); tab(a, 3)
        assertEquals(LoginActivity::class.java.name, next(a))
        assertEquals(2, a.binding.tabBottomMain.currentIndex)
        tab(a, 1); tab(a, 0); tab(a, 2)
        // Fragments are created on first visit and kept. Starting on home, then visiting 2 and 1,
        // creates video and then focus, so the list is home, video, focus. Only video, the current
        // tab, is shown.
        val fs = a.supportFragmentManager.fragments.filter { it.tag?.startsWith("LogicFragmentSwitch") == true }
        assertEquals(listOf(MainHomeFragment::class, MainVideoFragment::class, MainFocusFragment::class), fs.map { it::class })
        assertEquals(listOf(true, false, true), fs.map { it.isHidden })
        // The first back press only shows the exit hint; the second one finishes the screen.
        a.onBackPressed()
        assertEquals(a.getString(R.string.home_exit_hint), toast())
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun loginWithCode() {
        val a = login(); val b = a.binding; val ph = "13900007101"
        val t = b.chbLoginPrivacyPolicy.text as Spanned
        t.getSpans(0, t.length, ClickableSpan::class.java).forEach { it.onClick(b.chbLoginPrivacyPolicy) }
        // Compared as a set, so the two links may open in either order.
        assertEquals(setOf(BuildConfig.USER_URL, BuildConfig.PRIVACY_URL), List(2) {
            shadowOf(a).nextStartedActivity.run { assertEquals(H5Activity::class.java.name, component?.className); getStringExtra("params_url") }
        }.toSet())
        b.chbLoginPrivacyPolicy.performClick(); b.editPhoneNumber.setText(ph)
        b.tvGetVerifyCode.performClick()
        idleUntil { !b.tvGetVerifyCode.isEnabled }
        assertEquals("60秒后重新获取", b.tvGetVerifyCode.text.toString())
        val e = ev()
        // The test server supplies the code it sent to this number.
        b.editVerifyCode.setText(server.codeFor(ph)); b.btnLoginOrRegister.performClick()
        idleUntil { a.isFinishing }
        EventBus.getDefault().unregister(e)
        assertEquals(ph, SpUserModel.getUser().mobile)
        assertTrue(SpUserModel.getToken().isNotEmpty())
        assertEquals(1, e.n)
        assertEquals(MainActivity::class.java.name, next(a))
    }

    @Test
    fun loginChecksInOrderWithoutRequest() {
        val a = login(); val b = a.binding
        // Clicks login and returns the latest toast, so each call reports which check failed.
        val click = { b.btnLoginOrRegister.performClick(); toast() }
        assertEquals("请先勾选页面下发的同意《用户服务协议》《隐私政策》", click())
        b.chbLoginPrivacyPolicy.performClick()
        assertEquals("请输入手机号码", click())
        b.editPhoneNumber.setText("13900007102")
        assertEquals("请输入6位验证码", click())
        // After any request has had time to run the count is still 3, showing the three failed
        // checks sent nothing.
        Thread.sleep(300); idleUntil { true }
        assertEquals(3, ShadowToast.shownToastCount())
        // A well-formed code that the server rejects must produce a fourth toast and leave the
        // user logged out.
        b.editVerifyCode.setText("000000"); b.btnLoginOrRegister.performClick()
        idleUntil { ShadowToast.shownToastCount() == 4 }
        assertEquals("验证码错误", toast())
        assertFalse(a.isFinishing || SpUserModel.isLogin())
    }

    @Test
    fun countdownEndReenablesButton() {
        val b = login().binding
        b.editPhoneNumber.setText("13900007103"); b.tvGetVerifyCode.performClick()
        idleUntil { !b.tvGetVerifyCode.isEnabled }
        // At 58 seconds the countdown is still running; 3 more seconds (61 in all) pass the
        // 60-second mark and re-enable the button.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(58))
        assertFalse(b.tvGetVerifyCode.isEnabled)
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(b.tvGetVerifyCode.isEnabled)
        assertEquals("重新获取", b.tvGetVerifyCode.text.toString())
    }

    @Test
    fun register() {
        val a = open(RegisterActivity::class.java)
        a.binding.btnMain.performClick()
        assertEquals(MainActivity::class.java.name, next(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun loginRequired() {
        val a = open(MainActivity::class.java)
        // Without a token the call gets code 10401. That response alone makes the open main screen
        // show the toast and start the login screen.
        assertEquals(10401, runBlocking { httpService.getUserInfo() }.code)
        idleUntil { ShadowToast.showedToast("请先登录") }
        assertEquals(LoginActivity::class.java.name, next(a))
    }

    @Test
    fun logout() {
        TestSupport.login("13900007104"); val old = SpUserModel.getToken()
        val m = open(MainActivity::class.java); val s = open(SettingsActivity::class.java); val e = ev()
        s.binding.tvSetsQuite.performClick(); idleUntil { true }
        TestSupport.popupDone()!!.performClick()
        idleUntil { s.isFinishing }
        EventBus.getDefault().unregister(e)
        assertFalse(SpUserModel.isLogin())
        assertEquals(1, e.n)
        // A raw request with the old token gets the same 10401 answer, so logout also ended the
        // session on the server.
        val r = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "api/user/info").header("token", old).build()).execute()
        assertTrue(r.body()!!.string().contains("10401"))
        tab(m, 3)
        assertEquals(LoginActivity::class.java.name, next(m))
    }
}
