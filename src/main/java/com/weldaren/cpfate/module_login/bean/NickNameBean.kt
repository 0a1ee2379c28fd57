/*
 * Serializable holder for the getNickname result, empty when the field is absent.
 */
package com.weldaren.cpfate.module_login.bean

import kotlinx.serialization.Serializable

@Serializable
data class NickNameBean(
    var nickName: String = ""
)
