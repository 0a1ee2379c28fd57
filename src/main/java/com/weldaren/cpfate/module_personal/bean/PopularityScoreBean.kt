/*
 * Score data that is both serializable and Parcelable, so decoded instances can be passed in
 * Android Bundles; each field defaults to false, empty or zero.
 */
package com.weldaren.cpfate.module_personal.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PopularityScoreBean(
    var appearanceScoreStatus: Boolean = false,
    var appearanceWrite: String = "",
    var overPercentage: Double = 0.00
): Parcelable
