/*
 * Serializable longitude and latitude held as nullable strings, each defaulting to an empty
 * string.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class LocationLonLatParam(
    /**
     * 经度
     */
    var longitude: String? = "",

    /**
     * 纬度
     */
    var latitude: String? = "",
)
