/*
 * Holds one user's profile as decoded by kotlinx.serialization, with a default for every field so
 * absent keys still decode, and derives a whole-number distance from the distance text.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class UserBean(
    var activityIndex: Int = 0,
    var age: Int = 0,
    var birthday: String = "",
    var cityId: String = "",
    var cityName: String = "",
    var constellation: String = "",
    var distances: String = "",
    var godlessStatus: Boolean = false,
    var onLineTime: String = "",
    var onlineTimeStamp: Long = 0L,
    var photoNum: Int = 0,
    var popularIndex: Int = 0,
    var profession: String = "",
    var provinceName: String = "",
    var realStatus: Boolean = false,
    var sex: Int = 0,
    var userIcon: String = "",
    var userIdentification: String = "",
    var userName: String = "",
    var vipStatus: Boolean = false,
    var userSign: String = "",
    var online: Boolean = false,
    var followStatus: Int = 0,
    var isHideDistance: Boolean = false,
    var isHideOnline: Boolean = false,
    var isInvisib: Boolean = false,
) {
    val distancesInt: Int get() {
        // Empty text is caught first and gives 0, since toBigDecimal throws on it.
        return if (distances.isNotEmpty()) {
            // toInt drops the fraction, so "3.7" gives 3; text that is not a number throws
            // NumberFormatException.
            distances.toBigDecimal().toInt()
        } else {
            0
        }
    }
}
