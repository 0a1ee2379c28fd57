/*
 * Holds one user entry in a follow or fans list, decoded with kotlinx.serialization; every field
 * has a default, so missing keys become empty strings, zero or false.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

/**
 * Every property is a var, so a decoded entry can be changed in place, and tmpClearFollowStatus is
 * serialized like the other fields.
 */
@Serializable
data class FollowOrFansBean(
    var city: String = "",
    var followStatus: Int = 0,
    var godlessStatus: Int = 0,
    var integral: String = "",
    var introduction: String = "",
    var noticedUserId: Int = 0,
    var province: String = "",
    var realStatus: Boolean = false,
    var sex: Int = 0,
    var userIcon: String = "",
    var userId: Int = 0,
    var userIdentification: String = "",
    var userName: String = "",
    var vipStatus: Boolean = false,
    var tmpClearFollowStatus : Boolean = false
)
