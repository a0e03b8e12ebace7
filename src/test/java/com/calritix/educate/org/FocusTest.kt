/*
 * Tests the followed-organisations list in two places, the My focus screen and the focus tab of
 * the main screen, using one shared check. Each scenario logs in a user and follows organisations
 * 1 to n through the HTTP service. The list is then paged, one organisation is unfollowed, the
 * list reloads, and a row is tapped, all through check. A second user with no follows must then
 * see the empty view.
 */
package com.calritix.educate.org

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.R
import com.calritix.educate.TestSupport
import com.calritix.educate.TestSupport.idleUntil
import com.calritix.educate.mvp.constant.httpService
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.ui.activity.MainActivity
import com.calritix.educate.mvp.ui.activity.MineFocusActivity
import com.calritix.educate.mvp.ui.activity.OrganizationDetailActivity
import com.calritix.educate.mvp.ui.adapter.MineFocusAdapter
import com.calritix.educate.mvp.ui.fragment.MainFocusFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The followed organisations, in the focus tab and in My focus. */
@RunWith(AndroidJUnit4::class)
class FocusTest {
    private fun login(phone: String, follows: Int) {
        TestSupport.server
        TestSupport.login(phone)
        // The follows are made before the screen is built, so its first load already includes
        // them.
        runBlocking { (1..follows).forEach { httpService.orgCollect(ReqParams().apply { put("org_id", "$it"); put("cancel", "0") }) } }
    }

    /** 11 follows: a full page, then one more; cancelling the first reloads without it; a tap opens it. */
    private fun check(a: Activity, rv: RecyclerView, ad: MineFocusAdapter) {
        idleUntil { ad.data.size == 10 }
        ad.pageTo(11)
        rv.tap(0, R.id.ivFocusNice)
        // After org 1 is unfollowed the list reloads from the first page, and orgs 2 to 11 fill
        // exactly 10 rows.
        idleUntil { ad.data.size == 10 && ad.data[0].id == "2" }
        assertFalse(ad.data.any { it.id == "1" })
        rv.tap(4)
        // In the rows 2..11, index 4 is org 6.
        assertEquals("6", opens(a, OrganizationDetailActivity::class).getStringExtra("params_id"))
    }

    private fun mine() = Robolectric.buildActivity(MineFocusActivity::class.java).setup().get()

    @Test
    fun mineFocus() {
        login("13900081301", 11)
        mine().let { check(it, it.binding.recyclerView, it.adapter) }
        login("13900081302", 0)
        val none = mine().adapter
        idleUntil { none.hasEmptyView() }
    }

    @Test
    fun focusTab() {
        login("13900081303", 11)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        a.binding.tabBottomMain.setIndexSelect(1, true)
        val f = a.supportFragmentManager.fragments.filterIsInstance<MainFocusFragment>().single()
        check(a, f.binding.recyclerView, f.adapter)
        login("13900081304", 0)
        // Leaving the tab and coming back makes the same fragment instance load again, now for the
        // new user.
        a.binding.tabBottomMain.setIndexSelect(0, true)
        a.binding.tabBottomMain.setIndexSelect(1, true)
        idleUntil { f.adapter.data.isEmpty() && f.adapter.hasEmptyView() }
    }
}
