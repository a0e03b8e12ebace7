/*
 * Formats an integer count of hundredths as a decimal string, e.g. 1234 gives "12.34".
 */
package com.bradetro.frame.extend

object CommonFormat {
    fun numTo2dot(num: Int)=
        "${num / 100}.${String.format("%02d", (num % 100))}"
    fun numTo1dot(num: Int)="${num / 100}.${(num % 100) / 10}"
}
