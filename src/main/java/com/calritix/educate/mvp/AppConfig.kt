package com.calritix.educate.mvp

object AppConfig {
    /**
     * All HTTP calls go to this base URL through httpService. The JVM system property
     * "educate.host.url" overrides it (runs and tests against the local stub server).
     */
    val hostUrl: String = System.getProperty("educate.host.url") ?: "https://video-mock.server.example/" //mock
    val versionName: String = "1.3.2"
    val versionCode: Int = 14 //现网版本号
    val packageName: String = "com.yuyeit.xiyuebaozang"
    val isDebug: Boolean = false //是否是debug模式
    /**
     * This is independent of isDebug, so logs stay on even when isDebug is false.
     */
    val isLogEnable: Boolean = true//日志开关
}
