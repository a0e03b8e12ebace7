/*
 * Supplies the socket factory and trust manager for an HTTPS client; both getters hand out the one
 * trustAll instance, so a client configured with the pair uses matching trust checks.
 */
package com.bradetro.frame.retrofit

import android.annotation.SuppressLint
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 * Trust-all TLS setup used by RetrofitCustom: every server certificate is accepted.
 */
object SSLFactory {

    @SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
    private val trustAll = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        }

        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    fun getX509T(): X509TrustManager = trustAll

    /**
     * Each call builds a new TLS context with no key managers, so no client certificate is
     * offered, and a fresh SecureRandom.
     */
    fun getSSLSocketFactory(): SSLSocketFactory? {
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf<TrustManager>(trustAll), SecureRandom())
        return context.socketFactory
    }
}
