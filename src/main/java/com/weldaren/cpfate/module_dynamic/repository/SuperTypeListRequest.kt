/*
 * Fetches the topic category list, the only request here that takes no parameters and returns a
 * PageList instead of a BasePageBean.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.response.TopicCategoryBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * 查询话题分类列表
 * */
internal suspend fun SuperTypeListRequest(): BaseResponse<PageList<TopicCategoryBean>> {
    // With no input, each call depends only on the host that SystemGlobalInfo holds at that
    // moment.
    return HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).superTypeList()
}
