/*
 * Extension helpers that turn numbers, timestamps and strings into display text: byte sizes,
 * decimals, distances, counts in units of ten thousand, capped counters and shortened strings. The
 * number helpers build a new DecimalFormat on each call, and the distance and count helpers reuse
 * Double.format for their fractional part.
 */
package com.weldaren.cpfate.lib_common.utils

import java.math.RoundingMode
import java.text.DecimalFormat

val Long.formatCacheSize: String
    get() = when {
        // Comparisons are strict and division is integer, so 1536 gives "1KB" and exactly 1024
        // stays "1024B".
        this > 1073741824 -> (this / 1073741824).toString() + "G"
        this > 1048576 -> (this / 1048576).toString() + "M"
        this > 1024 -> (this / 1024).toString() + "KB"
        else -> this.toString() + "B"
    }

/**
 * DecimalFormat rounds HALF_EVEN by default; "0.##" keeps at most two decimals, so 1.2345 gives
 * "1.23".
 */
fun Double.format(pattern: String = "0.##"): String {
    var formatter = DecimalFormat(pattern)
    return formatter.format(this)
}

fun Float.format(pattern: String = "0.#"): String {
    var decimalFormat = DecimalFormat(pattern)
    // FLOOR truncates toward negative infinity, so 2.99f gives "2.9" rather than "3".
    decimalFormat.roundingMode = RoundingMode.FLOOR
    return decimalFormat.format(this)
}

val Float.formatDistance: String
    get() {
        // 1500f gives "1.5km"; at or below 1000 toInt truncates, so 999.9f gives "999m".
        return if (this > 1000) (this / 1000).toDouble()
            .format() + "km"
        else this.toInt().toString() + "m"
    }

val Double.formatDistance: String
    get() {
        return if (this > 1000) (this / 1000).format() + "km"
        else this.toInt().toString() + "m"
    }

val Double.keepDecimal: String
    get() = DecimalFormat("0.00").format(this)

fun Int?.formatByW(): String =
    this?.let {
        // 12345 gives "1.23w"; null gives "".
        if (it >= 10000) (it.toDouble() / 10000).format() + "w" else it.toString()
    } ?: ""

fun Int?.formatMaxWithPostfix(max: Int = 99, postfix: String = "+"): String =
    this?.let {
        // 120 gives "99+"; exactly 99 stays "99".
        if (it > max) max.toString() + postfix else it.toString()
    } ?: ""

fun Long.fixInMillisecond(): Long =
    if (this <= System.currentTimeMillis() / 1000)
        this * 1000
    else
        this

fun String?.fixMaxLength(maxLength: Int): String? {
    if (this == null) { return this }
    var text = this
    if (text.length > maxLength) {
        // The result can be up to maxLength + 3 characters long.
        text = text.substring(0, maxLength) + "..."
    }
    return text
}

fun String?.fixMaxLengthWithMiddleOmit(maxLength: Int): String? {
    if (this == null || maxLength <= 0) { return this }
    var text = this
    if (text.length > maxLength) {
        // "abcdefgh" with maxLength 4 gives "abc...h".
        text = text.substring(0, maxLength - 1) + "..." + text.last()
    }
    return text
}

/**
 * Every nonzero value maps to 0.
 */
fun Int.booleanInv(): Int = if (this == 0) 1 else 0
fun Int.toBoolean(): Boolean = this != 0
fun Boolean.toInt(): Int = if (this) 1 else 0
