/*
 * Queries a page of topics, passing the caller's parameter map through asParam and returning a
 * paged TopicBean response.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * 查询话题列表
 * */
internal suspend fun TopicListRequest(params: HashMap<String, Any?>): BaseResponse<BasePageBean<TopicBean>> {
    // The service is looked up with the host as it stands at this call, so this function keeps no
    // base address of its own between calls.
    return HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .topicList(params.asParam())
}
