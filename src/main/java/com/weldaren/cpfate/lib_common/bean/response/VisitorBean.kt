/*
 * Holds one visitor record decoded from a response with kotlinx.serialization, which fills any
 * missing key from its default.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent numbers decode as zero, strings as empty and flags as
 * false.
 */
@Serializable
data class VisitorBean(
    var age: Int = 0,
    var userIcon: String = "",
    var cityName: String = "",
    var otherLookTotal: Int = 0,
    var professionName: String = "",
    var realStatus: Boolean = false,
    var sex: Int = 0,
    var userId: Int = 0,
    var userIdentification: String = "",
    var userName: String = "",
    var vipStatus: Boolean = false,
    var visitedUserId: Int = 0
)
