/*
 * Holds one gift's data, made parcelable by Parcelize and encodable by kotlinx.serialization;
 * every field has a default, with amount starting at 1.
 */
package com.weldaren.cpfate.lib_common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@kotlinx.serialization.Serializable
data class GiftPriceBean(
    var giftId: Int = 0,
    var path: String = "",
    var diamondNum: Double = 0.0,
    var orderNum: Int = 0,
    var giftName: String = "",
    var amount: Int = 1
) : Parcelable
