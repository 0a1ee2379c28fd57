/*
 * Fetches the details of a single topic, returning one TopicBean wrapped in BaseResponse rather
 * than a page.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * 查询话题详情
 * */
internal suspend fun TopicTrendsDetailRequest(params: HashMap<String, Any?>): BaseResponse<TopicBean> {
    // This function adds and checks no keys itself; whatever params holds goes through asParam to
    // topicTrendsDetail.
    return HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).topicTrendsDetail(params.asParam())
}
