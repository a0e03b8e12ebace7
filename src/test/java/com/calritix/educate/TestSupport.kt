package com.calritix.educate

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import com.calritix.educate.mvp.constant.httpService
import com.calritix.educate.mvp.model.entity.req.ReqLoginEntity
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Shared by the tests: the in-process stub server, waiting for network answers, and a logged-in user. */
object TestSupport {
    /** Started before anything reads AppConfig.hostUrl. */
    val server: StubServer = StubServer.shared()

    /** Runs the main looper until cond holds (network answers arrive on OkHttp threads). */
    fun idleUntil(timeoutMs: Long = 8000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs the tasks that network callbacks posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            // cond is checked at least once, even with a timeout of 0.
            if (cond()) return
            // Fails the test with this message once the deadline passes.
            assertTrue("condition not met in time", System.currentTimeMillis() < end)
            // Gives the OkHttp threads time to post their results.
            Thread.sleep(10)
        }
    }

    /** Logs in through the app's own HttpService and stores the session as the login screen does. */
    fun login(phone: String = "13900000000") = runBlocking {
        httpService.sendVerifyCode(ReqParams().apply { put("mobile", phone) })
        // The stub hands out a code only after sendVerifyCode, so that call must come first. The
        // !! fails the test if no code was issued.
        val resp = httpService.login(ReqLoginEntity().apply { mobile = phone; code = server.codeFor(phone)!! })
        // Fails the test when the login answer has no data.
        SpUserModel.setUserInfoAll(resp.data!!)
    }

    /** The confirm button of the latest shown CommonPopupWindow (razerdp wraps the popup's root, so findViewById misses it). */
    fun popupDone(): View? = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }
        .reversed().firstNotNullOfOrNull { find(it, com.bradetro.common.view.R.id.action_done) }

    /**
     * Depth-first; the first match wins.
     */
    private fun find(v: View, id: Int): View? = if (v.id == id) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }
}
