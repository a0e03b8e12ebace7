package com.bradetro.frame.utils

import android.os.SystemClock

object DoubleClickHelper {

    private const val INTERVAL = 1500L
    /**
     * One timestamp for the whole app, so clicks on different views count together.
     */
    private var lastClickTime = 0L

    /**
     * True when this call comes within 1.5 s of the previous one; a detected double click starts
     * counting afresh.
     */
    @JvmStatic
    fun isOnDoubleClick(): Boolean {
        // uptimeMillis is not affected by wall-clock changes.
        val now = SystemClock.uptimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL) {
            lastClickTime = 0L
            return true
        }
        lastClickTime = now
        return false
    }
}
