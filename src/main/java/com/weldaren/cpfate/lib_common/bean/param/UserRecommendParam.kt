/*
 * Holds the filter and paging fields of a user recommendation query in a mutable data class, with
 * every field defaulting to an empty string, zero or false.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization's default Json settings, any field still equal to its default is left
 * out of the encoded output.
 */
@Serializable
data class UserRecommendParam(
    var cityId: String = "",
    var distance: String = "",
    var godlessStatus: Boolean =false,
    var latitude: String = "",
    var longitude: String = "",
    var maxAge: Int = 0,
    var minAge: Int = 0,
    var onLine: Boolean =false,
    var pageNum: Int = 0,
    var pageSize: Int = 0,
    var provincesId: String = "",
    var realStatus: Boolean =false,
    var sex: Int = 0,
    var userType: Int = 0,
    var vipStatus: Boolean =false,
    var distanceTop: Boolean =false,
    var newUserTop: Boolean =false
)
