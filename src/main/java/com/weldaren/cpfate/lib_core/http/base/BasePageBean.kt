package com.weldaren.cpfate.lib_core.http.base

import kotlinx.serialization.Serializable

/**
 * 后台返回分页数据的bean
 */
@Serializable
data class BasePageBean<T>(
    var list: List<T> = listOf()
)
