/*
 * Pairs walletRemai with a list of GiftPriceBean entries, serializable both by
 * kotlinx.serialization and java.io.Serializable.
 */
package com.weldaren.cpfate.lib_common.bean

import java.io.Serializable
import java.util.ArrayList

@kotlinx.serialization.Serializable
data class GiftPriceListBean (
    var walletRemai:Double,
    var giftList: ArrayList<GiftPriceBean>
):Serializable
