/*
 * Looks up pieces by topic: the map is converted with asParam and sent to
 * DynamicApi.searchPiecesByTopic, which returns a TopicDynamicBean.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.response.TopicDynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * Keys and values in params are not checked here before asParam converts them, and request errors
 * are not caught.
 */
internal suspend inline fun searchPiecesByTopicCall(params: HashMap<String, Any>): BaseResponse<TopicDynamicBean> {
    return HttpConfig
        .getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .searchPiecesByTopic(params.asParam())
}
