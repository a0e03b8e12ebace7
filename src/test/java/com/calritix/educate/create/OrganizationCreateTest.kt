/*
 * Runs OrganizationCreateActivity under Robolectric against the in-process stub server. The open
 * helper optionally logs in, stores the app config and the city list, and only then builds the
 * activity. The tests drive the screen through clicks on its own views, dialogs found through
 * ShadowDialog, and image-picker listeners caught by picker. They check the upload, type and
 * address steps of a full submit, the order of the field checks with the guard against a repeated
 * submit, and that the form is read-only for an approved or pending organization but editable for
 * status "2".
 */
package com.calritix.educate.create

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import chihane.jdaddressselector.ISelectAble
import com.bradetro.frame.coroutine.check
import com.calritix.educate.R
import com.calritix.educate.TestSupport
import com.calritix.educate.TestSupport.idleUntil
import com.calritix.educate.mvp.constant.httpService
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.ui.activity.OrganizationCreateActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.DoubleUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Create an organisation: pickers, uploads, the address selector, submit checks, the repeat guard and read-only mode. */
@RunWith(AndroidJUnit4::class)
class OrganizationCreateTest {
    /**
     * A null phone opens the screen without logging in, which checkOrderAndRepeatGuard relies on.
     */
    private fun open(phone: String?): OrganizationCreateActivity {
        // Reading the property starts the shared stub server before anything else in the test
        // reaches the network.
        TestSupport.server
        phone?.let { TestSupport.login(it) }
        runBlocking {
            // check() unwraps each response; the config supplies the organization types, used in
            // readOnlyForApprovedOrPending through SpAppConfigModel.orgType.
            SpAppConfigModel.saveAppConfig(httpService.getAppConfig().check())
            SpAppConfigModel.saveCityData(httpService.getCityList().check())
        }
        return Robolectric.buildActivity(OrganizationCreateActivity::class.java).setup().get()
    }

    /**
     * Returns the view and all its descendants in depth-first order, parents before children, so
     * all<T>() can search a whole dialog or row.
     */
    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: listOf())

    private inline fun <reified T : View> View.all(): List<T> = views().filterIsInstance<T>()

    /**
     * Null when no dialog has been shown yet, which readOnlyForApprovedOrPending asserts.
     */
    private fun dialogView() = ShadowDialog.getLatestDialog()?.window?.decorView

    /** Clicks v and returns the image picker's result listener (null when no picker opened). */
    private fun picker(v: View): OnResultCallbackListener<LocalMedia>? {
        // Zeroes DoubleUtils' static lastClickTime through reflection before each click, so every
        // picker click is judged against a cleared time rather than the previous one.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Clearing the listener first means a non-null result shows that this click opened a
        // picker.
        PictureSelectionConfig.listener = null
        v.performClick()
        return PictureSelectionConfig.listener
    }

    @Test fun submitForm() {
        val a = open("13900004501")
        val b = a.binding
        val p = a.presenter
        // A small temporary file stands in as the picked image for all five uploads.
        val img = File.createTempFile("pic", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        listOf(b.ivOrgan, b.ivOrganUrlCertPhoto, b.ivOrganUrlIntroPhoto, b.ivOrganUrlFrontPhoto, b.ivOrganUrlBackPhoto).forEach {
            picker(it)!!.onResult(listOf(LocalMedia().apply { path = img.path; realPath = img.path }))
        }
        val urls = { listOf(p.headerUrl, p.certPhoto, p.introPhoto, p.idFrontPhoto, p.idBackPhoto) }
        // The uploads answer on other threads, so the test idles the main looper until all five
        // URLs are set.
        idleUntil { urls().all { it != null } }
        // Five distinct URLs show that each picker stored its upload in its own field.
        assertEquals(5, urls().toSet().size)
        assertTrue(urls().all { it!!.startsWith(TestSupport.server.baseUrl + "img/up/") })

        b.tvOrganType.performClick()
        val np = dialogView()!!.all<NumberPicker>()[0]
        assertEquals(listOf("培训机构", "艺术团体", "体育俱乐部"), np.displayedValues.toList())
        // Choosing index 1, the second of three types, sets org_type to "2" and the label to that
        // type's name.
        np.value = 1
        dialogView()!!.all<Button>().first { it.text == "确定" }.performClick()
        assertEquals("2", p.reqParams.org_type)
        assertEquals("艺术团体", b.tvOrganType.contentText.text.toString())

        b.labelAddress.performClick()
        // Each pair lists the names expected at one level of the address selector and the index to
        // click: 2 gives 广东省, 1 gives 深圳, and 1 gives 福田区.
        listOf(listOf("北京市", "上海市", "广东省", "浙江省") to 2, listOf("广州", "深圳") to 1, listOf("南山区", "福田区") to 1).forEach { (names, pick) ->
            val lv = dialogView()!!.all<ListView>()[0]
            assertEquals(names, (0 until lv.adapter.count).map { (lv.adapter.getItem(it) as ISelectAble).name })
            lv.performItemClick(null, pick, 0)
        }
        // The expected label ends with a space after the last area name.
        assertEquals("广东省 深圳 福田区 ", b.labelAddress.contentText.text.toString())
        // The three IDs are the stub server's codes for the chosen province, city and area.
        assertEquals(listOf("3", "302", "30202"), p.reqParams.run { listOf(province_id, city_id, area_id) })

        listOf(b.tvOrganName to "小画家", b.tvOrganContact to "李老师", b.tvOrganTel to "13900004501",
            b.tvOrganEmail to "a@b.c", b.tvOrganAddressLong to "深南大道1号").forEach { (v, t) -> v.setLabContent(t) }
        b.tvSubmit.performClick()
        // After submitting, the test waits until the activity shows its blank view with the
        // pending message.
        idleUntil { a.blankView?.visibility == View.VISIBLE }
        val blank = a.blankView!!
        assertEquals("审核中, 请耐心等待", blank.all<TextView>()[0].text.toString())
        assertEquals(R.mipmap.icon_check, shadowOf(blank.all<ImageView>()[0].drawable).createdFromResId)
        assertTrue(SpUserModel.isOrgUser() && SpUserModel.isOrgChecking())
        val u = SpUserModel.getUser()
        // The stored user now carries org_status "3", and readOnlyForApprovedOrPending shows that
        // this status opens the form as 审核中.
        assertEquals(listOf("小画家", "2", "3", p.headerUrl, p.idBackPhoto, TestSupport.server.baseUrl + "h5/about"),
            listOf(u.org_name, u.org_type, u.org_status, u.avatar, u.id_back_photo, u.org_admin_url))
        // A fresh launch for the same user shows the submitted name read-only, with the 审核中
        // button.
        val again = Robolectric.buildActivity(OrganizationCreateActivity::class.java).setup().get().binding
        assertEquals(listOf("审核中", "小画家"), listOf(again.tvSubmit.text.toString(), again.tvOrganName.all<TextView>().last().text.toString()))
    }

    @Test fun checkOrderAndRepeatGuard() {
        val a = open(null)
        val b = a.binding
        val p = a.presenter
        // Each fill fixes exactly one field, so every click must report the next missing field.
        // This pins the order of the checks to the order of this list.
        listOf<Pair<String, () -> Unit>>(
            "LOGO未选择" to { p.headerUrl = "u" }, "机构全称未填写" to { b.tvOrganName.setLabContent("n") },
            "机构类型未填写" to { p.reqParams.org_type = "1" }, "联系人未填写" to { b.tvOrganContact.setLabContent("c") },
            "联系电话未填写" to { b.tvOrganTel.setLabContent("1") }, "邮箱未填写" to { b.tvOrganEmail.setLabContent("e") },
            "所在地区未填写" to { p.reqParams.province_id = "1" }, "机构地址未填写" to { b.tvOrganAddressLong.setLabContent("d") },
            "营业执照未上传" to { p.certPhoto = "u" }, "机构门头照未上传" to { p.introPhoto = "u" },
            "负责人身份证正面未上传" to { p.idFrontPhoto = "u" }, "负责人身份证反面未上传" to { p.idBackPhoto = "u" }
        ).forEach { (msg, fill) ->
            b.tvSubmit.performClick()
            assertEquals(msg, ShadowToast.getTextOfLatestToast())
            fill()
        }
        // After the reset, a complete form submits without a toast. A second click straight after
        // must be refused with 请不要重复提交.
        ShadowToast.reset()
        b.tvSubmit.performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
        b.tvSubmit.performClick()
        assertEquals("请不要重复提交", ShadowToast.getTextOfLatestToast())
    }

    @Test fun readOnlyForApprovedOrPending() {
        // This phone's stub user already has an approved organization, so the form opens with
        // 审核通过.
        var a = open("13800000001")
        val u = SpUserModel.getUser()
        val b = a.binding
        assertEquals("审核通过", b.tvSubmit.text.toString())
        // The address appears twice in the expected list because both labelAddress and
        // tvOrganAddressLong show u.address. The type label shows the config name whose id matches
        // u.org_type.
        assertEquals(listOf(u.org_name, u.contact, u.tel, u.email, u.address, u.address, SpAppConfigModel.orgType.first { "${it.id}" == u.org_type }.name),
            listOf(b.tvOrganName, b.tvOrganContact, b.tvOrganTel, b.tvOrganEmail, b.labelAddress, b.tvOrganAddressLong, b.tvOrganType).map {
                (it.all<TextView>().last()).text.toString()
            })
        // In read-only mode no image field opens a picker, and no type, address or submit click
        // shows a dialog or a toast.
        listOf(b.ivOrgan, b.ivOrganUrlCertPhoto, b.ivOrganUrlIntroPhoto, b.ivOrganUrlFrontPhoto, b.ivOrganUrlBackPhoto).forEach { assertNull(picker(it)) }
        b.tvOrganType.performClick(); b.labelAddress.performClick(); b.tvSubmit.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(ShadowToast.getTextOfLatestToast())
        SpUserModel.setUserBean(u.copy(org_status = "3"))
        a = Robolectric.buildActivity(OrganizationCreateActivity::class.java).setup().get()
        assertEquals("审核中", a.binding.tvSubmit.text.toString())
        // With status "2", the type field opens its dialog again, so the form is editable.
        SpUserModel.setUserBean(u.copy(org_status = "2"))
        a = Robolectric.buildActivity(OrganizationCreateActivity::class.java).setup().get()
        a.binding.tvOrganType.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
