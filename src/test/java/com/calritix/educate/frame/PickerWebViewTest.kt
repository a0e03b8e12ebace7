/*
 * Works PickerManager's date and single-column pickers through their dialog views and checks what
 * the callbacks receive, then checks which hooks WebViewFactory puts on the web views it creates.
 * Pickers are found by walking the latest dialog's window. A column is moved by setting its value
 * and firing its listener, as a scroll would, and the 确定 button confirms the choice.
 */
package com.calritix.educate.frame

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.mvp.manager.PickerBean
import com.calritix.educate.mvp.manager.PickerManager
import com.tencent.klevin.base.webview.IWebView
import com.tencent.klevin.base.webview.interceptor.IResourceInterceptor
import com.tencent.klevin.c.c.WebViewFactory
import org.jaaksi.pickerview.widget.PickerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date

/** PickerManager's date and option pickers hand back the choice; WebViewFactory's views. */
@RunWith(AndroidJUnit4::class)
class PickerWebViewTest {
    private val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Lists a view and all its descendants depth-first, each parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())
    private fun dialogViews() = views(ShadowDialog.getLatestDialog().window!!.decorView)
    /**
     * Setting value alone fires no listener, so the captured listener is called with the old and
     * new values to act like a scroll.
     */
    private fun pick(p: PickerView, v: Int) { val o = p.value; p.value = v; shadowOf(p).onValueChangeListener?.onValueChange(p, o, v) }
    private fun confirm() = dialogViews().filterIsInstance<Button>().first { it.text == "确定" }.performClick()

    @Test
    fun timePickerAndOptionPicker() {
        // Month 2 is March. clear() zeroes the time so that the confirmed Date compares equal.
        val c = Calendar.getInstance().apply { clear(); set(2001, 2, 15) }
        var got: Pair<Date, String>? = null
        PickerManager.showTimePicker(a, c.timeInMillis) { d, s -> got = d to s }
        val cols = dialogViews().filterIsInstance<PickerView>()
        // The year, month and day columns open on the time passed in.
        assertEquals(listOf("2001年", "3月", "15"), cols.map { it.displayedValues[it.value] })
        // Moving the day column two steps gives 17. The callback receives both the Date and its
        // yyyy-MM-dd text.
        pick(cols[2], cols[2].value + 2)
        confirm()
        c.set(2001, 2, 17)
        assertEquals(c.time to "2001-03-17", got)
        // Confirming also dismisses the picker dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        var item: PickerBean<Int>? = null
        // Labels come from each bean's text. Picking index 1 hands back the whole bean, whose id
        // is 2.
        PickerManager.show1Picker(a, listOf(PickerBean("A", 1), PickerBean("B", 2), PickerBean("C", 3))) { item = it }
        val col = dialogViews().filterIsInstance<PickerView>().single()
        assertEquals(listOf("A", "B", "C"), col.displayedValues.toList())
        pick(col, 1)
        confirm()
        assertEquals(2, item?.id)
    }

    @Test
    fun webViewFactory() {
        val cb = object : IWebView.ViewCallback {}
        val ic = object : IResourceInterceptor {}
        // The subclass exposes the protected default creator. Its init block sets the callback and
        // the interceptor before creation when asked, and both stay null otherwise.
        class F(set: Boolean) : WebViewFactory(a) {
            init { if (set) { viewCallback = cb; resourceInterceptor = ic } }
            fun make() = createDefaultWebView()
        }
        val v = F(true).make()
        assertTrue(v is WebView)
        assertEquals(listOf(cb, ic, null, null), listOf(v.viewCallback, v.resourceInterceptor, F(false).make().viewCallback, F(false).make().resourceInterceptor))
        // Creating the X5 variant returns null here.
        assertNull(F(true).createX5WebView())
    }
}
