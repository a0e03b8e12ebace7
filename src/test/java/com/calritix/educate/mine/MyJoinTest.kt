/*
 * Drives the joined-events screen against the test server. Each test logs in a user and may join
 * or cancel events through the HTTP service before the screen is built. Rows are then read through
 * their view holders. The first test pages from 10 to 13 rows, uses the first row through its
 * confirmation popup and checks the result on the server. The second checks that a used row opens
 * no popup, and that cancelling both of a user's events leaves only the empty view.
 */
package com.calritix.educate.mine

import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.R
import com.calritix.educate.TestSupport
import com.calritix.educate.TestSupport.idleUntil
import com.calritix.educate.TestSupport.popupDone
import com.calritix.educate.mvp.constant.httpService
import com.calritix.educate.mvp.model.entity.req.ReqParams
import com.calritix.educate.mvp.ui.activity.MyJoinActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Joined events: pages of the user's events, using a usable one, not-usable rows and the empty view. */
@RunWith(AndroidJUnit4::class)
class MyJoinTest {
    /**
     * Runs before open(), so the screen's first load already includes these joins; passing cancel
     * "1" removes the events instead.
     */
    private fun join(ids: List<Int>, cancel: String = "0") = runBlocking {
        ids.forEach { httpService.eventCollect(ReqParams().apply { put("event_id", "$it"); put("cancel", cancel) }) }
    }

    private fun open() = Robolectric.buildActivity(MyJoinActivity::class.java).setup().get()

    /**
     * Throws if row i has no bound view holder, so the row must be laid out before this is called.
     */
    private fun MyJoinActivity.status(i: Int) =
        binding.recyclerView.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvJoinStatus)!!

    @Test fun pagesAndUse() {
        TestSupport.login("13900004201")
        join((202..213).toList())
        val a = open()
        val ad = a.recyclerAdapter!!
        idleUntil { ad.data.size == 10 }
        ad.loadMoreModule.loadMoreToLoading()
        // The 12 events joined above plus one more give 10 rows on the first page and 3 on the
        // next.
        idleUntil { ad.data.size == 13 }
        assertEquals("使用", a.status(0).text)
        a.status(0).performClick()
        idleUntil { popupDone() != null }
        popupDone()!!.performClick()
        idleUntil { a.status(0).text == "已使用" }
        val page = runBlocking { httpService.joinEventList(ReqParams().apply { put("page", "1") }).data!!.exList!! }
        assertEquals(false, page.first { it.id == "201" }.can_use)
    }

    @Test fun notUsableOpensNothingAndEmptyView() {
        TestSupport.login("13900004202")
        val a = open()
        idleUntil { a.recyclerAdapter!!.data.size == 2 }
        assertEquals("已使用", a.status(1).text)
        a.status(1).performClick()
        idleUntil { true }
        assertNull(popupDone())
        join(listOf(201, 204), "1")
        val b = open()
        // Cancelling events 201 and 204 leaves nothing, so those were this user's two rows.
        idleUntil { b.recyclerAdapter!!.hasEmptyView() }
        assertEquals(0, b.recyclerAdapter!!.data.size)
    }
}
