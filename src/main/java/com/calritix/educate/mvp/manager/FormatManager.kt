/*
 * Formats a Date or an epoch-millisecond Long as text with a new SimpleDateFormat on each call, so
 * the default locale and time zone apply. A null Date falls back to the current time.
 */
package com.calritix.educate.mvp.manager

import java.text.SimpleDateFormat
import java.util.Date

object FormatManager {

    fun getDateFormat(date: Date?): String {
        return SimpleDateFormat(
            "yyyy-MM-dd",
        ).format(date ?: Date())
    }

    /**
     * 获取日期的字符串
     * @param date 需要格式化的时间
     */
    fun getDateFormat(date: Long?): String {
        // A null Long becomes 0L, the epoch instant, not the current time; DateFormat.format
        // accepts the Long as a Number.
        return SimpleDateFormat(
            "yyyy-MM-dd",
        ).format(date ?: 0L)
    }

    /**
     * 获取日期的字符串
     * @param date 需要格式化的时间
     */
    fun getDateFormatFull(date: Date?): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(date ?: Date())
    }

    /**
     * 获取日期的字符串
     * @param date 需要格式化的时间
     */
    fun getDateFormatMsg(date: Long?): String {
        return SimpleDateFormat(
            "MM-dd HH:mm",
        ).format(date ?: 0L)
    }

}
