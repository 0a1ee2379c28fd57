/*
 * Holds a user's account, profile and status fields as a mutable value class that
 * kotlinx.serialization can encode and decode.
 */
package com.weldaren.cpfate.module_login.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input with any key missing and fills it with
 * an empty string, 0 or false.
 */
@Serializable
data class User(
    var accid: String = "",
    var avatar: String = "",
    var birthday: String = "",
    var godlessStatus: Int = 0,
    var hasGoddessNoSubmitEffective: Boolean = false,
    var loginName: String = "",
    var myGoddessAuditStatus: String = "",
    var phonenumber: String = "",
    var realStatus: Int = 0,
    var sex: Int = 0,
    var userId: Int = 0,
    var userIdentification: String = "",
    var userName: String = "",
    var vipStatus: Int = 0,
    var wyToken: String = "",
)
