/*
 * Serializable holder for three string switches, each empty when decoded input omits it.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class PhoneConfigBeanV2(
    var flashPhotosSwitch: String = "",
    var socialMediaAccountSwitch:String = "",
    var defaultUserIconSwitch:String = ""
)
