/*
 * Serializable review state with an under-review flag, an integer status code and two nullable
 * freeze-end values, each defaulting to false, zero or null.
 */
package com.weldaren.cpfate.module_personal.bean

import kotlinx.serialization.Serializable

@Serializable
data class PopularityAuthStatusBean(
    var underReview: Boolean = false,

    var reviewStatus: Int = 0,

    var freezeEndTimestamp: String? = null,

    var freezeEndTime: String? = null
    )
