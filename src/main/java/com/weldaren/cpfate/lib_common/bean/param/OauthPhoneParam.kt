/*
 * Holds a phone token, phone identification and device name; kotlinx.serialization can encode it.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class OauthPhoneParam(
    val phoneToken:String,
    val phoneIdentification:String,
    val deviceName:String
)
