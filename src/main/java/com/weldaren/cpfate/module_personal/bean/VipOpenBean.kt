/*
 * Groups price entries, privilege entries and plain status fields into one mutable holder.
 */
package com.weldaren.cpfate.module_personal.bean

import com.weldaren.cpfate.lib_common.bean.response.VipPriceBean
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to empty lists, empty strings or false.
 */
@Serializable
data class VipOpenBean(
    var openVipList: List<VipPriceBean> = emptyList(),
    var vipPrivilegeList: List<VipPrivilegeBean> = emptyList(),
    var rightsImage: String="",
    var originalUserIcon:String="",
    var vipInvalidTime:String="",
    var vipStatus: Boolean=false,
    var expireDays:String="",
    var expireHint:Boolean=false
)
