/*
 * Pins the formatting helpers to literal outputs: cents as money, metres with M/KM or Chinese
 * units, dp under the xxhdpi qualifier, and date patterns, plus the counting flow and
 * PickerManager.isEmpty. Each group maps its results to strings, so one list comparison covers
 * many helpers.
 */
package com.calritix.educate.frame

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bradetro.frame.extend.*
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.manager.PickerManager
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

/** Money, distance, dp and date formatting, the interval flow and PickerManager.isEmpty. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "xxhdpi")
class FormatRulesTest {
    @Test
    fun moneyDistanceDp() {
        // numTo1dot cuts 12.99 to 12.9 instead of rounding. 1205 splits into the decimal part "05"
        // and the integer part "12". 1000 stays in M, while 1500 becomes 1.5KM, or 1.5 with the
        // Chinese unit when passed true. At xxhdpi, dp is multiplied by 3: 10 gives 30, and 0.5
        // gives 1.5, which shows as 2.
        assertEquals(
            listOf("12.34", "0.05", "12.9", "05", "12", "1000M", "1.5KM", "1.5公里", "999米", "30", "2"),
            listOf(
                1234.toCustomMoney2Dot(), 5.toCustomMoney2Dot(), CommonFormat.numTo1dot(1299),
                1205.toCustomMoneyPartDot(), 1205.toCustomMoneyPartInt(),
                1000.toDistanceKiloMeterUnit(), 1500.toDistanceKiloMeterUnit(), 1500.toDistanceKiloMeterUnit(true),
                999.toDistanceKiloMeterUnit(true), 10.toCustomDp(), 0.5f.toCustomDp()
            ).map { "$it" })
    }

    @Test
    fun dates() {
        // clear() removes the current time fields, and month 2 is March because Calendar counts
        // months from 0. Both building and formatting use the default zone, so the expected text
        // holds in any zone.
        val t = Calendar.getInstance().apply { clear(); set(2021, 2, 5, 14, 7, 9) }.timeInMillis
        assertEquals(
            listOf("2021-03-05 14:07:09", "03/05", "2021-03-05", "2021-03-05", "2021-03-05 14:07", "03-05 14:07"),
            listOf(t.toCustomTimeFormatYyyy(), t.toCustomTimeFormat("MM/dd"), FormatManager.getDateFormat(Date(t)),
                FormatManager.getDateFormat(t), FormatManager.getDateFormatFull(Date(t)), FormatManager.getDateFormatMsg(t)))
        // A null Date formats as now and a null Long as epoch 0. The first pair differs only if
        // the day rolls over between the two calls.
        assertEquals(FormatManager.getDateFormat(Date()), FormatManager.getDateFormat(null as Date?))
        assertEquals(FormatManager.getDateFormat(0L), FormatManager.getDateFormat(null as Long?))
        assertEquals(FormatManager.getDateFormatMsg(0L), FormatManager.getDateFormatMsg(null))
    }

    @Test
    fun intervalAndIsEmpty() {
        // The flow starts counting at 1, not 0; take(3) ends it so runBlocking can return.
        assertEquals(listOf(1L, 2L, 3L), runBlocking { customFlowInterval(10).take(3).toList() })
        assertEquals(listOf(true, true, false),
            listOf(PickerManager.isEmpty("a", ""), PickerManager.isEmpty("a", null), PickerManager.isEmpty("a", "b")))
        // The pair form returns true with the second value of the first pair whose first value is
        // null or empty. When every pair is filled it returns false and an empty string.
        assertEquals(true to "B", PickerManager.isEmpty("x" to "A", "" to "B", null to "C"))
        assertEquals(false to "", PickerManager.isEmpty("x" to "A", "y" to "B"))
    }
}
