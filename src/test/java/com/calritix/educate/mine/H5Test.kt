/*
 * Opens the web screen with URL and title extras and checks its WebViewClient through the
 * Robolectric shadow. The URL loads at start, and a followed link is reported as handled and
 * loaded in the same view. When a page finishes, the activity title is the extra if one was given,
 * otherwise the page's title.
 */
package com.calritix.educate.mine

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calritix.educate.TestSupport
import com.calritix.educate.mvp.ui.activity.H5Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Web screen: loads its URL, keeps followed links inside, and titles itself from the extra or the page. */
@RunWith(AndroidJUnit4::class)
class H5Test {
    /**
     * The URL and title travel in the params_url and params_title extras; an empty title means
     * none.
     */
    private fun open(url: String, title: String) = Robolectric.buildActivity(H5Activity::class.java,
        Intent(RuntimeEnvironment.getApplication(), H5Activity::class.java).putExtra("params_url", url).putExtra("params_title", title)
    ).setup().get()

    @Test fun webScreen() {
        val url = TestSupport.server.baseUrl + "h5/about"
        val a = open(url, "")
        val w = shadowOf(a.binding.webView)
        assertEquals(url, w.lastLoadedUrl)
        // Returning true means the screen handled the link itself, by loading it into the same
        // view.
        assertTrue(w.webViewClient.shouldOverrideUrlLoading(a.binding.webView, url + "#2"))
        assertEquals(url + "#2", w.lastLoadedUrl)
        w.webViewClient.onPageFinished(a.binding.webView, url)
        assertEquals(a.binding.webView.title, a.title)
        val b = open(url, "关于我们")
        shadowOf(b.binding.webView).webViewClient.onPageFinished(b.binding.webView, url)
        assertEquals("关于我们", b.title)
    }
}
