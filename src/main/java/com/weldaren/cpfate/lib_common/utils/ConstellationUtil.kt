/*
 * Maps a month and day to an entry of the constellation_list string array, using a table of
 * boundary days, one per month.
 */
package com.weldaren.cpfate.lib_common.utils

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.weldaren.cpfate.lib_common.R

object ConstellationUtil {
    private val edgeDay = arrayOf(20, 19, 21, 21, 21, 22, 23, 23, 23, 24, 23, 22)

    fun date2Constellation(month: Int, day: Int): String {
        val constellationArr = Utils.getApp().resources.getStringArray(R.array.constellation_list)
        var cIndex = month
        // month is a zero-based index into edgeDay, and a day before the boundary moves to the
        // previous entry. For example, month 0 with day 10 gives -1, which falls through to entry
        // 11 below.
        if (day < edgeDay[month]) {
            cIndex = month - 1
        }
        LogUtils.d("month:$cIndex,day:$day")
        return if (cIndex >= 0) {
            LogUtils.d("星座:" + constellationArr[cIndex])
            constellationArr[cIndex]
        } else {
            LogUtils.e("星座获取失败")
            constellationArr[11]
        }
    }
}
