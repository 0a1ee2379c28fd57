/*
 * Requests guide information from DynamicApi.guideInfo without parameters and returns a
 * DynamicVerifyBean inside BaseResponse.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.response.DynamicVerifyBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * Takes no input, and the service is obtained for whatever host SystemGlobalInfo holds at call
 * time.
 */
internal suspend inline fun getGuideInfoCall(): BaseResponse<DynamicVerifyBean> {
    return HttpConfig
        .getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .guideInfo()
}
