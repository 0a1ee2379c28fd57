/*
 * Formats meters: up to 1000 as whole meters, such as "1000m". Above that it shows kilometers
 * floored to at most two decimals, so 1239 gives "1.23km" and 2000 gives "2km".
 */
package com.weldaren.cpfate.lib_common.utils

import java.math.RoundingMode
import java.text.DecimalFormat

object DistanceUtil {

    fun getDistanceStr(meter: Int): String {
        return if (meter <= 1000) {
            "${meter}m"
        }else {
            val divisor: Double = meter / 1000.0
            "${getNoMoreThanTwoDigits(divisor)}km"
        }
    }

    private fun getNoMoreThanTwoDigits(number: Double): String {
        val decimalFormat = DecimalFormat("0.##")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        return decimalFormat.format(number)
    }
}
