/*
 * User summary decoded by kotlinx.serialization; each field has a default, so input lacking that
 * field still decodes.
 */
package com.weldaren.cpfate.module_personal.bean

import kotlinx.serialization.Serializable

@Serializable
data class BlackOrUnVisibleBean(
    var realStatus: Boolean = false,
    var sex: Int = 0,
    var userIcon: String = "",
    var userIdentification: String = "",
    var userName: String = "",
    var userSign: String = "",
    var vipStatus: Boolean = false
)
