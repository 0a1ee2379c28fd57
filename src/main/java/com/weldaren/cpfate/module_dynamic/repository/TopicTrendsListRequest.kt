/*
 * Loads a page of dynamic posts belonging to a topic, yielding the same BasePageBean<DynamicBean>
 * shape as the slide and high-quality lists.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * 查询话题下的动态列表
 * */
internal suspend fun TopicTrendsListRequest(params: HashMap<String, Any?>): BaseResponse<BasePageBean<DynamicBean>> {
    // All filtering comes from the caller's params; this function only converts them with asParam
    // and forwards them to topicTrendsList.
    return HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).topicTrendsList(params.asParam())
}
