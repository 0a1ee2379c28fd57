/*
 * Serializable holder for one VIP privilege path, empty by default.
 */
package com.weldaren.cpfate.module_personal.bean

import kotlinx.serialization.Serializable

@Serializable
data class VipPrivilegeBean(
    var path: String = ""
)
