package com.bradetro.frame.utils

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bradetro.frame.base.BaseApplication

object ResourceUtil {

    /**
     * dp to px with the system display density, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int {
        // Resources.getSystem() uses the device density, not a per-context override. Example: 3 dp
        // at density 2.625 is 7.875, and adding 0.5 then truncating gives 8.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(dp: Int): Int {
        return dp2px(dp.toFloat())
    }

    /**
     * A null context (e.g. a detached fragment's) falls back to the application.
     */
    @JvmStatic
    fun getColor(ctx: Context?, @ColorRes id: Int): Int {
        return ContextCompat.getColor(ctx ?: BaseApplication.getApplication()!!, id)
    }

    @JvmStatic
    fun getString(ctx: Context?, @StringRes id: Int): String {
        return (ctx ?: BaseApplication.getApplication()!!).getString(id)
    }
}
