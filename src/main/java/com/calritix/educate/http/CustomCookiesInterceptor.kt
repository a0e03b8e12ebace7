package com.calritix.educate.http

import android.content.Context
import com.calritix.educate.mvp.model.sp.SpUserModel
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored login token as the "token" header, and keeps the cookies the server sets
 * (by name, the newest wins) to send them back with every request.
 */
class CustomCookiesInterceptor(context: Context) : Interceptor {
    private val sp = context.getSharedPreferences("cookieSp", Context.MODE_PRIVATE)

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // With no stored set, this reads as empty and no Cookie header is sent.
        val cookies = sp.getStringSet(COOKIES, null) ?: setOf()
        if (cookies.isNotEmpty()) {
            builder.header("Cookie", cookies.joinToString("; "))
        }
        val token = SpUserModel.getToken()
        // An empty token sends no token header at all.
        if (token.isNotEmpty()) {
            builder.header("token", token)
        }
        val response = chain.proceed(builder.build())
        // Only the name=value part before the first ';' is kept. Attributes such as Path or
        // Expires are dropped.
        val setCookies = response.headers("Set-Cookie").map { it.substringBefore(';') }
        if (setCookies.isNotEmpty()) {
            // Stored cookies come first, so a newer value for the same name replaces the older.
            // For example, stored "sid=1" and set "sid=2" keeps "sid=2".
            val kept = (cookies + setCookies).associateBy { it.substringBefore('=') }.values.toSet()
            sp.edit().putStringSet(COOKIES, kept).apply()
        }
        return response
    }

    companion object {
        private const val COOKIES = "cookies"
    }
}
