/*
 * One Retrofit is cached per base URL with a 30-second timeout; a later call with the same URL
 * returns the cached instance and ignores the interceptor passed in.
 */
package com.bradetro.frame.retrofit

import android.content.Context

import okhttp3.Interceptor

import retrofit2.Retrofit

object RetrofitManager {
    val map = HashMap<String, Retrofit>()

    @JvmStatic
    fun initRetrofitApi(context: Context, baseUrl: String,  interceptor: Interceptor?): Retrofit {
        return map[baseUrl] ?: RetrofitCustom.build(context.applicationContext, baseUrl, 30, interceptor).apply { map.put(baseUrl, this) }
    }
    @JvmStatic
    fun getRetrofitApi(context: Context, baseUrl: String = "default",  interceptor: Interceptor?): Retrofit {
        return map[baseUrl] ?: initRetrofitApi(context, baseUrl, interceptor)
    }
}
