/*
 * Serializable token and user pair; absent JSON fields take the defaults.
 */
package com.weldaren.cpfate.module_login.bean

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    var token: String = "",
    var user: User = User()
)
