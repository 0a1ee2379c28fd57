package com.weldaren.cpfate.lib_common.bean

import kotlinx.serialization.Serializable

/**
 * 域名校验结果：pass 为 1 时使用 env 作为接口地址
 */
@Serializable
data class HostBean(
    var pass: Int = 0,
    var env: String = ""
)
