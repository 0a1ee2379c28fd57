package com.weldaren.cpfate.lib_core.http

import kotlinx.serialization.Serializable

/**
 * 接口返回列表类型数据
 *
 * 有分页接口和不分页接口
 *
 */
@Serializable
class PageList<T> (

    /**
     * 分页列表数据
     */
    var data: ArrayList<T> = arrayListOf(),

    /**
     * 总数量，分页接口才有
     */
    var total: Int = 0,

    /**
     * 是否有下一页数据，分页接口才有
     */
    var hasNextPage: Boolean = false,

    /**
     * 直接返回的列表数据
     */
    var list: ArrayList<T> = arrayListOf()
)
