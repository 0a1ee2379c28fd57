package com.weldaren.cpfate.lib_common.bean

import kotlinx.serialization.Serializable

/**
 * 特殊 IM 账号：互动、钱包、系统消息和官方客服
 */
@Serializable
data class WyImAccountBean(
    var wyim_user_interactive_accid: String = "",
    var wyim_user_wallet_accid: String = "",
    var wyim_user_system_message_accid: String = "",
    var wyim_official_customer_service_accid: String = ""
)
