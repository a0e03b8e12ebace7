/*
 * Drives the shared dialog and widget classes inside one Robolectric activity built per test
 * instance: a two-button popup, a bottom sheet list, a bottom dialog with a close icon, the tab
 * bar, label views in a real layout, and a base fragment's loading and blank views. Clicks go
 * through performClick. The main looper is idled after each show or click, because showing,
 * dismissing and click handling are posted to it.
 */
package com.calritix.educate.frame

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bradetro.frame.base.KtBaseFragment
import com.bradetro.frame.base.KtSpacePresenter
import com.bradetro.frame.widget.dialog.CommonBottom2Dialog
import com.bradetro.frame.widget.dialog.CommonPopupWindow
import com.bradetro.frame.widget.dialog.CommonSheetBottomDialog
import com.bradetro.frame.widget.tabbottom.TabBottomBar
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityCreateOrganizationBinding
import com.calritix.educate.databinding.FragmentMsgBinding
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import razerdp.basepopup.BasePopupWindow

/** Framework dialogs, bottom tab bar and label views as the screens use them. */
@RunWith(AndroidJUnit4::class)
class FrameDialogsTest {
    private val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Runs the tasks posted to the main looper; until then, shows, dismisses and posted click
     * handlers have not taken effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun texts(vararg v: TextView) = v.map { it.text.toString() }

    @Test
    fun popupWindow() {
        val log = mutableListOf<String>()
        lateinit var p: CommonPopupWindow
        // Null or empty button text keeps the default labels 取消 and 确定. The left listener is set;
        // the right one is null.
        p = CommonPopupWindow(a).setTitleText("T").setContentText("C")
            .setLeftClickListener(null) { log += "left" }.setRightClickListener("", null)
        // Returning true from onBeforeDismiss lets the dismiss proceed, and the log records when
        // it runs.
        p.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onBeforeDismiss() = true.also { log += "dismiss" }
            override fun onDismiss() {}
        })
        val b = p.binding
        assertEquals(listOf("T", "C", "取消", "确定"), texts(b.titleText, b.contentText, b.actionCancel, b.actionDone))
        p.showPopupWindow(); idle()
        assertTrue(p.isShowing)
        b.actionCancel.performClick(); idle()
        // "dismiss" comes before "left": the button dismisses the popup before calling its
        // listener.
        assertEquals(listOf("dismiss", "left"), log)
        assertFalse(p.isShowing)
        // Text given with the right listener becomes the label, and the later
        // setRightButtonText("X") does not replace it. Single-button style hides the cancel
        // button.
        p.setRightClickListener("OK") { log += "right" }.setSingleButtonStyle(true).setRightButtonText("X")
        p.showPopupWindow(); idle()
        b.actionDone.performClick(); idle()
        assertEquals("right", log.last())
        assertEquals(View.GONE, b.actionCancel.visibility)
        assertEquals("OK", b.actionDone.text.toString())
        assertFalse(p.isShowing)
    }

    @Test
    fun sheetBottomDialog() {
        val picked = mutableListOf<String>()
        val d = CommonSheetBottomDialog(a)
        // The handler gets the index and the text and returns whether to close the sheet; only
        // index 2 closes it. The first argument, 1, marks which item is drawn in the highlight
        // colour.
        d.addItem(1, arrayOf("a", "b", "c")) { i, s -> picked += "$i$s"; i == 2 }
        d.show(); idle()
        val rows = d.findViewById<LinearLayout>(R.id.layoutSheetBottom)!!
        val kids = (0 until rows.childCount).map { rows.getChildAt(it) }
        // Items and divider views alternate, so the three items sit at children 0, 2 and 4; the
        // highlighted item 1 is at child 2.
        assertEquals(listOf(true, false, true, false, true), kids.map { it is TextView })
        assertEquals(listOf("a", "b", "c"), kids.filterIsInstance<TextView>().map { it.text.toString() })
        assertEquals(Color.parseColor("#FA6400"), (kids[2] as TextView).currentTextColor)
        assertNotEquals(Color.parseColor("#FA6400"), (kids[0] as TextView).currentTextColor)
        // Index 0 is recorded, but its handler returns false, so the sheet stays open.
        kids[0].performClick(); idle()
        assertTrue(d.isShowing)
        kids[4].performClick(); idle()
        assertEquals(listOf("0a", "2c"), picked)
        assertFalse(d.isShowing)
        val d2 = CommonSheetBottomDialog(a).apply { show() }
        // A sheet with no items still closes through its cancel view.
        d2.findViewById<View>(R.id.tvSheetCancel)!!.performClick(); idle()
        assertFalse(d2.isShowing)
    }

    @Test
    fun bottom2Dialog() {
        val d = CommonBottom2Dialog(a, "Title", "Sub").apply { show() }
        idle()
        assertEquals(listOf("Title", "Sub"), texts(d.findViewById(R.id.tvSheetTitle)!!, d.findViewById(R.id.tvSheetSubTitle)!!))
        // Neither the back key nor a touch outside cancels it; only the close icon dismisses it.
        assertFalse(shadowOf(d).isCancelableOnTouchOutside)
        assertFalse(shadowOf(d).isCancelable)
        d.findViewById<View>(R.id.ivClose)!!.performClick(); idle()
        assertFalse(d.isShowing)
    }

    @Test
    fun tabBarAndLabels() {
        val bar = TabBottomBar(a)
        val tabs = listOf(R.id.layout_tabbuttom_1, R.id.layout_tabbuttom_2, R.id.layout_tabbuttom_3, R.id.layout_tabbuttom_4)
            .map { bar.findViewById<View>(it)!! }
        val asked = mutableListOf<Int>()
        // The listener gets the tapped index and returns true to refuse the switch. Tapping 3 is
        // reported, but the selection stays on 1.
        bar.setOnIndexListener { asked += it; it == 3 }
        // Selects tab 0 without notifying, which is why 0 is missing from asked.
        bar.setIndexSelect(0, false)
        tabs[1].performClick()
        tabs[3].performClick()
        // Tapping the already selected tab 1 again is not reported.
        tabs[1].performClick()
        assertEquals(listOf(1, 3), asked)
        assertEquals(1, bar.currentIndex)
        assertEquals(listOf(false, true, false, false), tabs.map { it.isSelected })

        // Inflates a real screen layout without attaching it, so the label, the hint and the
        // default 请选择 hint set from XML on the LabelViews can be read.
        val f = ActivityCreateOrganizationBinding.inflate(a.layoutInflater)
        val name = f.tvOrganName.contentText
        assertEquals(listOf("机构全称", "请输入机构全称"), listOf(f.tvOrganName.findViewById<TextView>(R.id.tvLabelTip)!!.text, name.hint).map { "$it" })
        name.setText("Org"); f.tvOrganType.setLabContent("School")
        assertEquals(listOf("Org", "请选择", "School"), listOf(name.text, f.tvOrganType.contentText.hint, f.tvOrganType.contentText.text).map { "$it" })
    }

    /**
     * Fragment with no screen logic. Returning true from isNeedBlankView makes the base fragment
     * keep a blank view it can show over its content.
     */
    class BlankFragment : KtBaseFragment<KtSpacePresenter, FragmentMsgBinding>() {
        override fun initView(view: View) {}
        override fun isNeedBlankView() = true
    }

    /** Loading that cannot be cancelled, and a transparent wrapper whose blank view follows the view back from the back stack. */
    @Test
    fun baseFragment() {
        val f = BlankFragment()
        // Commits synchronously, so the fragment's view exists, or has been torn down, before the
        // next line runs.
        val run = { t: FragmentTransaction.() -> Unit -> a.supportFragmentManager.beginTransaction().apply(t).commitNow() }
        run { add(android.R.id.content, f) }
        f.showLoadingCannotCancel("a")
        // Each show call opens a new dialog, and the latest one tells whether that call allows
        // cancelling.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        f.showLoading("b")
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        f.hideLoading()
        f.showBlank("none", false)
        // Detach and attach rebuild the fragment's view. Showing the blank view again must place
        // it on the new view, not the old one.
        run { detach(f) }; run { attach(f) }
        f.showBlank("none", false)
        assertEquals(listOf(f.view, View.VISIBLE), f.blankView!!.let { listOf(it.parent, it.visibility) })
        // The base fragment's view gets a transparent background.
        assertEquals(Color.TRANSPARENT, (f.view!!.background as ColorDrawable).color)
    }
}
