/*
 * Holds one appeal against an account ban as plain mutable values: the appeal text and files, its
 * status, the audit text and level, and whether and when the account can be unbanned.
 */
package com.weldaren.cpfate.module_personal.bean

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization treats each key as optional, so a
 * payload lacking any field still decodes, filling empty strings, zero or false.
 */
@Serializable
data class AppealBean(
    // 申诉文案
    var appealContent : String = "",
    // 申诉文件
    var appealFiles : String = "",
    // 申诉状态
    var appealStatus : Int = 0,
    // 审核结果文案
    var auditCopyWriter : String = "",
    // 审核文案
    var auditCopywriting : String = "",
    // 审核记录id
    var auditCopywritingId : Int = 0,
    // 审核等级
    var auditLevel : Int = 0,
    // 是否能解封标识
    var unBanFlag : Boolean = false,
    // 解封时间
    var unBanTime : String = "",
    // 封号原因
    var userIdentification : String = "",
    // 用户名
    var userName : String = "",
    // 审核说明
    var auditDesc: String = ""
)
