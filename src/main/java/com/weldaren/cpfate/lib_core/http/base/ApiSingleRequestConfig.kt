package com.weldaren.cpfate.lib_core.http.base

/**
 * 单一请求配置
 */
data class ApiSingleRequestConfig(
    val isSingleRequest: Boolean = false,
    val url: String = ""
) {
}
