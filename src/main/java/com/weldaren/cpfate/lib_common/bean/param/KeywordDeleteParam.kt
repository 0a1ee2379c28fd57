/*
 * Serializable parameters: search module and clear type default to 0, record id defaults to null.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class KeywordDeleteParam(
    /**
     * 搜索模块
     */
    var searchModule: Int = 0,
    /**
     * 清除类型
     */
    var clearType: Int = 0,

    /**
     * 查询记录id
     */
    var recordId: Int? = null
)
