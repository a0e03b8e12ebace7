/*
 * Checks the settings screen in one flow. A saved app config and a 3000-byte cache file are
 * prepared before the activity is built. The test then asserts the account label, the version text
 * and the three web rows. It clears the cache through its confirmation popup, and finally checks
 * the account label on a new screen built after a login.
 */
package com.calritix.educate.mine

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.BuildConfig
import com.calritix.educate.TestSupport
import com.calritix.educate.TestSupport.idleUntil
import com.calritix.educate.TestSupport.popupDone
import com.calritix.educate.mvp.constant.httpService
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.ui.activity.H5Activity
import com.calritix.educate.mvp.ui.activity.SettingsActivity
import com.bradetro.frame.coroutine.check
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Settings: account, version, the web rows and clearing the cache. */
@RunWith(AndroidJUnit4::class)
class SettingsTest {
    @Test fun settings() {
        // The value is unused; only reading the shared server property is needed before the config
        // request.
        TestSupport.server
        runBlocking { SpAppConfigModel.saveAppConfig(httpService.getAppConfig().check()) }
        File(RuntimeEnvironment.getApplication().cacheDir, "d/x").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(3000))
        var a = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val b = a.binding
        assertEquals("未登录", b.labelSetsAccount.contentText.text.toString())
        assertEquals("当前版本：1.3.2", b.tvAppVersion.text.toString())
        // Each click is followed at once by taking the next started intent, so the class/URL pairs
        // come out in row order.
        val urls = listOf(b.tvSetUser, b.tvSetPrivacy, b.labelAboutUs).map {
            it.performClick()
            shadowOf(a).nextStartedActivity.run { component!!.className to getStringExtra("params_url") }
        }
        val h5 = H5Activity::class.java.name
        assertEquals(listOf(h5 to BuildConfig.USER_URL, h5 to BuildConfig.PRIVACY_URL,
            h5 to TestSupport.server.baseUrl + "h5/about"), urls)
        assertEquals("2K", b.labelSetCache.contentText.text.toString())
        b.labelSetCache.performClick()
        idleUntil { popupDone() != null }
        // The label and the cache directory are checked with no further idling, so clearing must
        // finish within the confirm click.
        popupDone()!!.performClick()
        assertEquals("0M", b.labelSetCache.contentText.text.toString())
        assertEquals(0, a.cacheDir.listFiles()!!.size)
        TestSupport.login("13900004301")
        // A fresh screen is built after the login and must show the logged-in phone number as the
        // account.
        a = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("13900004301", a.binding.labelSetsAccount.contentText.text.toString())
    }
}
