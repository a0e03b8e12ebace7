/*
 * Runs RetrofitManager and CustLogInterceptor against a MockWebServer. Retrofit instances are
 * cached by base URL, so the interceptor passed on the first call stays with that URL. The
 * interceptor logs each call through a replaceable sink, turns a non-JSON body into a fixed error
 * response, posts a RespBreakBean on code 10401, and skips URLs matching registered filters. The
 * log sink and the EventBus subscriber are global, so finally restores them; the filter stays
 * added.
 */
package com.calritix.educate.http

import android.util.Log
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bradetro.frame.bean.BaseResponse
import com.bradetro.frame.retrofit.CustLogInterceptor
import com.bradetro.frame.retrofit.RespBreakBean
import com.bradetro.frame.retrofit.RetrofitManager
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.http.GET

/** RetrofitManager's cache and CustLogInterceptor's log, rewrite, 10401 event and filter. */
@RunWith(AndroidJUnit4::class)
class HttpClientTest {
    private val web = MockWebServer()
    interface Api { @GET("x") fun x(): Call<BaseResponse<Any>> }
    /**
     * Collects every RespBreakBean posted while it is registered.
     */
    class Ev { val got = mutableListOf<RespBreakBean>(); @Subscribe fun on(e: RespBreakBean) { got += e } }

    @After
    fun end() = web.shutdown()

    @Test
    fun retrofitCachedPerBaseUrl() {
        val ctx = RuntimeEnvironment.getApplication(); val url = web.url("/").toString()
        val r = RetrofitManager.getRetrofitApi(ctx, url, Interceptor { it.proceed(it.request().newBuilder().header("X-T", "1").build()) })
        // For a cached URL the null interceptor is ignored and the same instance comes back; a
        // different base URL gets a new instance.
        assertSame(r, RetrofitManager.getRetrofitApi(ctx, url, null))
        assertNotSame(r, RetrofitManager.getRetrofitApi(ctx, web.url("/v2/").toString(), null))
        web.enqueue(MockResponse().setBody("{\"code\":7}"))
        assertEquals(7, r.create(Api::class.java).x().execute().body()!!.code)
        // The header comes from the interceptor given on the first call for this URL.
        assertEquals("1", web.takeRequest().getHeader("X-T"))
    }

    @Test
    fun logInterceptor() {
        val logs = mutableListOf<String>(); val e = Ev()
        val c = OkHttpClient.Builder().addInterceptor(CustLogInterceptor()).build()
        CustLogInterceptor.configLog { _, m -> logs += m }
        CustLogInterceptor.addFilter(arrayOf("/skip"))
        EventBus.getDefault().register(e)
        val get = { p: String, body: String ->
            web.enqueue(MockResponse().setBody(body))
            c.newCall(Request.Builder().url(web.url(p)).build()).execute().body()!!.string()
        }
        try {
            assertEquals("{\"code\":200}", get("/a", "{\"code\":200}"))
            // One call makes exactly one log line, holding both the URL and the body.
            assertTrue(logs.single().let { it.contains(web.url("/a").toString()) && it.contains("{\"code\":200}") })
            // A body that is not JSON is replaced by a JSON error with code -11111, so Gson can
            // still parse it.
            val bad = Gson().fromJson(get("/b", "<html>"), BaseResponse::class.java)
            assertEquals(-11111 to "resp invalid json", bad.code to bad.msg)
            // Neither a normal code nor the rewritten error posts an event.
            assertTrue(e.got.isEmpty())
            get("/c", "{\"code\":10401}")
            // Code 10401 posts one event that asks for login.
            assertTrue(e.got.single().needLogin)
            // /skip matches the filter: its body passes through unchanged and is not logged, so
            // the count stays at 3.
            assertEquals("<p>", get("/skip", "<p>"))
            assertEquals(3, logs.size)
            // A JSON array is passed through unchanged and logged, making 4 lines.
            assertEquals("[1]", get("/d", "[1]"))
            // Building another client with a fresh interceptor does not clear the filter: /skip
            // still passes without being logged.
            OkHttpClient.Builder().addInterceptor(CustLogInterceptor()).build()
            assertEquals("<p>", get("/skip", "<p>"))
            assertEquals(4, logs.size)
        } finally {
            EventBus.getDefault().unregister(e)
            // Puts the log sink back to Log.d.
            CustLogInterceptor.configLog { t, m -> Log.d(t, m) }
        }
    }
}
