/*
 * Covers choosing a category, listing the organisations of one category, and keyword search, all
 * against the test server. Lists are read straight from their adapters and rows are clicked
 * through the shared tap helper. The intent each click starts is taken with opens, which also
 * checks the target screen. Paging is driven with pageTo until 12 rows and the end state are
 * reached.
 */
package com.calritix.educate.org

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.TestSupport
import com.calritix.educate.TestSupport.idleUntil
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity
import com.calritix.educate.mvp.ui.activity.*
import com.calritix.educate.mvp.ui.adapter.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** Category selection, a category's organisation list, and search. */
@RunWith(AndroidJUnit4::class)
class BrowseTest {
    @Before
    fun server() { TestSupport.server }

    @Test
    fun selectCategory() {
        val a = Robolectric.buildActivity(SelectCategoryActivity::class.java).setup().get()
        val b = a.binding
        // Waits until the category request has given the primary list an adapter before reading
        // either list.
        idleUntil { b.categoryPrimaryView.adapter != null }
        val p = b.categoryPrimaryView.adapter as CategoryPrimaryAdapter
        val s = b.categorySecondView.adapter as CategorySecondaryAdapter
        // The first of four primary entries starts selected, and the secondary grid shows its
        // children three per row.
        assertEquals(listOf(true, false, false, false), p.data.map { it.isSelected })
        assertEquals(listOf("美术", "音乐", "舞蹈"), s.data.map { it.name })
        assertEquals(3, (b.categorySecondView.layoutManager as GridLayoutManager).spanCount)
        b.categoryPrimaryView.tap(1)
        assertEquals(listOf(false, true, false, false), p.data.map { it.isSelected })
        assertEquals(listOf("游泳", "篮球", "跆拳道"), s.data.map { it.name })
        b.categorySecondView.tap(2)
        // Tapping the third child of the second category opens the organisation list carrying that
        // entry, id 23.
        assertEquals(23, opens(a, OrganizationListActivity::class).getParcelableExtra<RespCategoryEntity>("intent_category_item")!!.id)
        // An empty result fed straight into the callback must show the blank view.
        a.onResultCategoryList(mutableListOf())
        assertEquals(View.VISIBLE, a.blankView!!.visibility)
    }

    /**
     * Builds the list screen with a category that has only an id and a placeholder name. Id -1
     * yields 12 organisations over two pages; 99 yields none.
     */
    private fun list(id: Int) = Robolectric.buildActivity(OrganizationListActivity::class.java,
        Intent(getApplicationContext(), OrganizationListActivity::class.java).putExtra("intent_category_item", RespCategoryEntity(id, "c"))
    ).setup().get()

    @Test
    fun organizationList() {
        val a = list(-1)
        val rv = a.binding.rvOrganizationList
        val ad = rv.adapter as OrganizationItemAdapter
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        idleUntil { ad.data.size == 10 }
        ad.pageTo(12)
        rv.tap(3)
        assertEquals(ad.data[3].id, opens(a, OrganizationDetailActivity::class).getStringExtra("params_id"))
        val none = list(99).binding.rvOrganizationList.adapter as OrganizationItemAdapter
        idleUntil { none.hasEmptyView() }
        assertTrue(none.data.isEmpty())
    }

    @Test
    fun search() {
        val a = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val b = a.binding
        val ad = b.rvSearchList.adapter as OrganizationItemAdapter
        fun find(key: String) { b.etSearch.setText(key); b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        find("  ")
        assertEquals("请输入关键词搜索！", ShadowToast.getTextOfLatestToast())
        // The pause and idle give any request time to run. Data still empty with no empty view
        // shows the blank key sent nothing.
        Thread.sleep(300)
        idleUntil { true }
        assertTrue(ad.data.isEmpty() && !ad.hasEmptyView())
        find("专注")
        idleUntil { ad.data.size == 10 }
        ad.pageTo(12)
        find("北京")
        // The new key replaces the 12 earlier rows instead of adding to them.
        idleUntil { ad.data.size != 12 }
        assertEquals(listOf("1", "2", "11"), ad.data.map { it.id })
        b.rvSearchList.tap(1)
        assertEquals("2", opens(a, OrganizationDetailActivity::class).getStringExtra("params_id"))
        find("zzz")
        idleUntil { ad.data.isEmpty() }
        assertTrue(ad.hasEmptyView())
        b.tvCancel.performClick()
        assertTrue(a.isFinishing)
    }
}
