/*
 * An OkHttp interceptor proceeds with the request, then checks the URL. If the URL matches no
 * registered filter, it reads the body and replaces any non-JSON body with a BaseResponse error
 * envelope. It posts a RespBreakBean to EventBus when an object body carries code 10401, and it
 * logs the exchange through a replaceable log function. The filter list and the log function live
 * in the companion, so every instance shares them.
 */
package com.bradetro.frame.retrofit

import android.util.Log

import com.bradetro.frame.bean.BaseResponse
import com.google.gson.Gson

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import org.greenrobot.eventbus.EventBus

class CustLogInterceptor : Interceptor {
    companion object {
        private const val TAG = "CustLogInterceptor"
        /**
         * Entries are URL substrings, and the list stays null until addFilter runs or the first
         * instance is created.
         */
        private var filterList: MutableList<String>? = null

        @JvmStatic
        fun addFilter(args: Array<String>) {
            if (filterList == null) {
                filterList = ArrayList()
            }
            for (item in args) {
                // Duplicates are skipped, so registering the same filter twice keeps one entry.
                if (filterList?.contains(item) == false) {
                    filterList?.add(item)
                }
            }
        }

        /**
         * By default this logs to logcat at debug level, and configLog replaces it for every
         * instance at once.
         */
        private var logMethod: (tag: String, msg: String) -> Unit = { tag, msg -> Log.d(tag, msg) }
        fun log(msg: String) {
            logMethod.invoke(TAG, msg)
        }

        fun configLog(method: (tag: String, msg: String) -> Unit){
            logMethod=method
        }
    }

    // The first interceptor starts the filter list; later ones keep the filters added through
    // addFilter.
    init {
        if (filterList == null) {
            filterList = ArrayList()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val curRequest = chain.request()
        val t1 = System.nanoTime()
        val response = chain.proceed(curRequest)
        val url = curRequest.url().toString()
        // A filtered URL returns the untouched response before its body is read, so that exchange
        // is neither logged nor checked.
        filterList?.forEach {
            if (url.contains(it)) return response;
        }
        // The time is taken after proceed but before the body is read, so the logged duration
        // excludes reading the body.
        val t2 = System.nanoTime()
        val responseBody = response.body()
        val mediaType = responseBody!!.contentType()
        // string() consumes the body, so the returned response must carry a new body built from
        // this text.
        val responseStr = responseBody.string()
            ?: throw Exception("resp is null")
        var newResp: ResponseBody?
        var isValidStr = responseStr.startsWith('{') && responseStr.endsWith('}')
        isValidStr = isValidStr || (responseStr.startsWith('[') && responseStr.endsWith(']'))
        if (!isValidStr) {
            val badResp = BaseResponse<Any?>()
            badResp.code = -11111
            badResp.data = null
            badResp.msg = "resp invalid json"
            newResp = ResponseBody.create(mediaType, Gson().toJson(badResp))
        } else {
            newResp = ResponseBody.create(mediaType, responseStr)
            // Only an object body is an envelope with a code; an array body is passed on as it is.
            if (responseStr.startsWith('{')) Gson().fromJson(responseStr, BaseResponse::class.java).run {
                if (code == 10401) {
                    EventBus.getDefault().post(RespBreakBean().apply { this.needLogin = true })
                }
            }
        }
        log(String.format(
            "%n>>> request %s%n%s%s%s%n<<< in %.1fms%n%s%n%n",
            curRequest.url(),
            chain.connection() ?: "",
            curRequest.headers(), requestBodyToString(curRequest), (t2 - t1) / 1e6, responseStr
        ))
        // The original status and headers are kept, and only the body is swapped for newResp.
        return response.newBuilder().body(newResp).build()
    }

    private fun requestBodyToString(request: Request): String {
        try {
            // The request body is written into a buffer and read as UTF-8; a request without a
            // body gives an empty string, and an IOException gives a fixed text.
            val copy = request.newBuilder().build()
            val buffer = Buffer()
            copy.body()?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "did not work"
        }
    }
}
