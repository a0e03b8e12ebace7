/*
 * Extension functions turn integers and timestamps into display strings: hundredths-based money
 * split into whole and fractional parts, dp to px through ResourceUtil, distances, and dates.
 */
package com.bradetro.frame.extend

import com.bradetro.frame.utils.ResourceUtil

import java.text.DecimalFormat
import java.text.SimpleDateFormat

fun Int.toCustomMoney2Dot() = CommonFormat.numTo2dot(this)
/**
 * The fractional part is padded to two digits, e.g. 1205 gives "05".
 */
fun Int.toCustomMoneyPartDot() = (this % 100).toString().padStart(2, '0')
fun Int.toCustomMoneyPartInt() = (this / 100).toString()
fun Float.toCustomDp() = ResourceUtil.dp2px(this)
fun Int.toCustomDp() = ResourceUtil.dp2px(this)
fun Int.toDistanceKiloMeterUnit(isChinese: Boolean = false): String {
    val decimalFormat = DecimalFormat("##0.0");
    // Only values above 1000 switch to kilometers with one decimal, e.g. 1500 gives "1.5KM", while
    // exactly 1000 stays "1000M".
    if (this > 1000) {
        val stringBuilder = StringBuilder(decimalFormat.format(this / 1000f))
        if (isChinese) stringBuilder.append("公里")
        else stringBuilder.append("KM")
        return stringBuilder.toString()
    }
    return toDistanceMeterUnit(isChinese)
}
fun Int.toDistanceMeterUnit(isChinese: Boolean = false) = if (isChinese) "${this}米" else "${this}M"
fun Long.toCustomTimeFormatYyyy(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(this)
fun Long.toCustomTimeFormat(format: String): String = SimpleDateFormat(format).format(this)
