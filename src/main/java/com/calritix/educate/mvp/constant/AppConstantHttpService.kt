/*
 * Lazily builds one shared Retrofit HttpService against AppConfig.hostUrl, with a cookie
 * interceptor.
 */
package com.calritix.educate.mvp.constant

import android.content.Context
import com.bradetro.frame.base.BaseApplication
import com.bradetro.frame.retrofit.RetrofitManager
import com.calritix.educate.http.CustomCookiesInterceptor
import com.calritix.educate.http.HttpService
import com.calritix.educate.mvp.AppConfig

/**
 * It is created on first access, so the application instance must already exist by then.
 */
val httpService: HttpService by lazy {
    RetrofitManager.getRetrofitApi(
        BaseApplication.getApplication() as Context,
        AppConfig.hostUrl,
        CustomCookiesInterceptor(BaseApplication.getApplication() as Context)
    )
        .create(
            HttpService::class.java
        )
}
