package com.bradetro.frame.storagelayer

import android.content.Context
import android.content.SharedPreferences
import com.bradetro.frame.base.BaseApplication

/**
 * SharedPreferences file named spName in the application's context. Subclasses read with
 * this[key, default] and write with put(key, value); writes are applied asynchronously.
 */
open class BaseSp(private val spName: String) {

    /**
     * Looked up on every access rather than held, so an instance may be created before the
     * application's onCreate, as long as it is not read before then.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.getApplication()!!.getSharedPreferences(spName, Context.MODE_PRIVATE)

    operator fun get(key: String, default: Boolean): Boolean {
        return sp.getBoolean(key, default)
    }

    operator fun get(key: String, default: String): String {
        return sp.getString(key, default) ?: default
    }

    fun put(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    /**
     * Null removes the value, so a later get returns the default.
     */
    fun put(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }
}
