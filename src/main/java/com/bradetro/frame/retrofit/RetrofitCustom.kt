/*
 * A Retrofit instance is built on an OkHttp client that uses the socket factory and hostname check
 * from SSLFactory when one is available. The client adds the caller's interceptor, then the
 * logging interceptor, then a Stetho network interceptor. One timeout value is applied to both
 * connect and read. Responses are converted with Gson, and calls can be adapted to coroutines or
 * RxJava2.
 */
package com.bradetro.frame.retrofit

import android.content.Context
import android.text.TextUtils

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitCustom {
    const val TAG = "RetrofitCustom"
    private val VERIFY_HOST_NAME_ARRAY = arrayOf<String>();

    private fun getClient(appContext: Context, timeOutSeconds: Int): OkHttpClient.Builder {
        try {
            // If there is no socket factory, or any exception is thrown, a plain builder is
            // returned, so the client keeps OkHttp's default TLS setup.
            val sslSocketFactory = SSLFactory.getSSLSocketFactory() ?: return OkHttpClient.Builder()
            return OkHttpClient.Builder()
                .sslSocketFactory(
                    sslSocketFactory,
                    SSLFactory.getX509T()
                )
                .hostnameVerifier(createInsecureHostnameVerifier())
        } catch (e: Exception) {
            e.printStackTrace()
            return OkHttpClient.Builder()
        } finally {
            OkHttpClient.Builder()
        }

    }

    fun build(
        appContext: Context,
        baseUrl: String,
        timeOutSeconds: Int, interceptor: Interceptor?
    ): Retrofit {
        // The caller's interceptor is added first, so CustLogInterceptor logs the request as that
        // interceptor changed it, and the caller sees the rebuilt response body.
        var client: OkHttpClient? = getClient(appContext, timeOutSeconds)?.let {
            if (interceptor!=null) {
                it.addInterceptor(interceptor)
            }
            it.addInterceptor(CustLogInterceptor())
            it.addNetworkInterceptor(StethoInterceptor())
            // The same seconds value sets both the connect and read timeouts, while the write
            // timeout stays at OkHttp's default.
            it.connectTimeout(timeOutSeconds.toLong(), TimeUnit.SECONDS)
            it.readTimeout(timeOutSeconds.toLong(), TimeUnit.SECONDS)
            it.build()
            it.build()
        }
        return Retrofit.Builder().baseUrl(baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    private fun createInsecureHostnameVerifier(): HostnameVerifier {
        // A hostname passes only if it is non-empty, is absent from VERIFY_HOST_NAME_ARRAY, and is
        // accepted by the platform default verifier.
        return HostnameVerifier { hostname, session ->
            !TextUtils.isEmpty(hostname) && !VERIFY_HOST_NAME_ARRAY.toList()
                .contains(hostname)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }
}
