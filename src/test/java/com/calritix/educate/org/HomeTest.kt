/*
 * Holds the helpers shared by the org tests, plus the home-tab test. tap lays a RecyclerView out
 * at a fixed size and clicks a row or one of its child views. opens takes the next started intent
 * and checks its target. pageTo drives one load-more round up to the final row count. The home
 * test walks the category grid, the banner pages, the recommended and hot lists, and the search,
 * settle-in and address entries in one flow, taking the started intents in order.
 */
package com.calritix.educate.org

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.R
import com.calritix.educate.TestSupport
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.adapter.MainCategoryAdapter
import com.calritix.educate.mvp.ui.adapter.OrganizationItemAdapter
import com.calritix.educate.mvp.ui.fragment.MainHomeFragment
import com.calritix.educate.mvp.ui.fragment.OrganizationRecommendFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.zaaach.citypicker.model.City
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.reflect.KClass

internal fun RecyclerView.tap(p: Int, child: Int = 0) {
    // Both measure specs carry the EXACTLY mode bit (1 shl 30), so the list is measured at exactly
    // 1080 by 4000 pixels. Only positions within that height get view holders.
    measure(1080 or (1 shl 30), 4000 or (1 shl 30)); layout(0, 0, 1080, 4000)
    // A child of 0 clicks the whole row; any other value is looked up as a view id inside the row
    // and must exist.
    findViewHolderForAdapterPosition(p)!!.itemView.let { if (child == 0) it else it.findViewById<View>(child)!! }.performClick()
}

/**
 * Takes the intent off the shadow's queue, so consecutive calls check consecutive launches.
 */
internal fun opens(a: Activity, c: KClass<*>): Intent =
    shadowOf(a).nextStartedActivity.also { assertEquals(c.java.name, it.component?.className) }

/** Asks for the next page through the screen's load-more listener; ends once n rows are there and paging has ended. */
internal fun BaseQuickAdapter<*, *>.pageTo(n: Int) {
    // Only valid while paging has not ended. The wait also requires End, so n must be the complete
    // count, e.g. 12 after a first page of 10.
    assertNotEquals(LoadMoreStatus.End, loadMoreModule.loadMoreStatus)
    loadMoreModule.loadMoreToLoading()
    TestSupport.idleUntil { data.size == n && loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
}

/** Home tab: banners, category grid (the -1 entry), recommended/hot paging, search, settle-in, city picker. */
@RunWith(AndroidJUnit4::class)
class HomeTest {
    @Test
    fun homeTab() {
        TestSupport.server
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = a.supportFragmentManager.fragments.filterIsInstance<MainHomeFragment>().single()
        val b = home.binding
        val cat = b.rvCategory
        TestSupport.idleUntil { (cat.adapter?.itemCount ?: 0) == 8 }
        // The -1 entry is found by its id rather than its position, and it must open category
        // selection.
        cat.tap((cat.adapter as MainCategoryAdapter).data.indexOfFirst { it.id == -1 })
        opens(a, SelectCategoryActivity::class)
        cat.tap(0)
        assertEquals(11, opens(a, OrganizationListActivity::class).getParcelableExtra<RespCategoryEntity>("intent_category_item")!!.id)

        val pages = b.homeBanner.getChildAt(0) as ViewGroup
        TestSupport.idleUntil { pages.childCount >= 2 }
        // Every banner page is clicked, and each one must start an activity, because the checks
        // below dereference each intent.
        val jumps = (0 until pages.childCount).map { pages.getChildAt(it).performClick(); shadowOf(a).nextStartedActivity }
        assertTrue(jumps.any { it.component!!.className == H5Activity::class.java.name && it.getStringExtra("params_url")!!.endsWith("h5/summer") })
        assertTrue(jumps.any { it.component!!.className == OrganizationDetailActivity::class.java.name && it.getStringExtra("params_id") == "9" })

        // Sorting by the type argument fixes which fragment's adapter becomes rec and which
        // becomes hot.
        val (rec, hot) = home.childFragmentManager.fragments.filterIsInstance<OrganizationRecommendFragment>()
            .sortedBy { it.requireArguments().getInt(OrganizationRecommendFragment.VIDEO_RECOMMEND_TYPE) }
            .map { it.binding.rvVideoRecommend.adapter as OrganizationItemAdapter }
        TestSupport.idleUntil { rec.data.size == 10 && hot.data.size == 10 }
        rec.pageTo(12)
        hot.pageTo(12)
        assertEquals(hot.data.sortedByDescending { it.views }, hot.data)
        assertNotEquals(rec.data, hot.data)
        // Twelve distinct rows means no organisation repeats across the two hot pages.
        assertEquals(12, hot.data.distinct().size)

        b.tvHomeSearchHint.performClick()
        opens(a, SearchActivity::class)
        b.ivHomeSettleIn.performClick()
        opens(a, OrganizationCreateActivity::class)
        b.tvHomeAddress.performClick()
        TestSupport.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The city picker's ListView is the first child of the dialog's content view; its last
        // item is picked.
        val lv = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        val city = lv.adapter.getItem(lv.count - 1) as City
        lv.performItemClick(null, lv.count - 1, 0)
        assertEquals(city.name, SpAppConfigModel.getSelectedCity()!!.name)
        assertEquals(city.name, b.tvHomeAddress.text)
    }
}
