package com.bradetro.frame.base

import android.app.Application

/**
 * Holds the running application so framework helpers (toast, preferences, resources) need no
 * Context argument. The app's Application class extends it.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Set in onCreate. BaseSp and ResourceUtil dereference it with !!, so they throw if used
         * before then.
         */
        private var instance: Application? = null

        /**
         * Null until the application's onCreate has run.
         */
        @JvmStatic
        fun getApplication(): Application? {
            return instance
        }
    }
}
