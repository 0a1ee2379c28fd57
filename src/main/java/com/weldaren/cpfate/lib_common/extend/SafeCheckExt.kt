/*
 * Lenient conversions from strings and loosely typed values, where a parse failure gives a default
 * instead of an exception.
 */
package com.weldaren.cpfate.lib_common.extend

import java.math.BigDecimal

///*安全转换 String => Double****************************************/

/**
 * 字符串安全转换为 Double
 */
fun String.safeToDouble(defValue: Double = 0.0): Double {
    // BigDecimal accepts "1e2" as 100.0; text such as "abc" falls back to defValue.
    return runCatching {
        BigDecimal(this).toDouble()
    }.getOrElse { defValue }
}

/**
 * 字符串安全转换为 Int
 */
fun String.safeToInt(defValue: Int = 0): Int {
    // The fraction is truncated toward zero: "2.9" gives 2 and "-2.9" gives -2.
    return this.safeToDouble(defValue.toDouble()).toInt()
}

///*安全检查****************************************/

/**
 * 安全的检查为真
 */
fun Any?.isTrue(): Boolean {
    // A String counts as true for any case of "true" or a number truncating to 1, so "1.5" is
    // true.
    return if (this == null) {
        false
    } else if (this is Boolean) {
        this
    } else if (this is Int) {
        this == 1
    } else if (this is Double) {
        this == 1.0
    } else if (this is Float) {
        this == 1f
    } else if (this is String) {
        "true".equals(this, true) || this.safeToInt() == 1
    } else {
        false
    }
}
