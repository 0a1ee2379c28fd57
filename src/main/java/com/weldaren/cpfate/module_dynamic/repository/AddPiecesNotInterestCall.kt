/*
 * Sends a not-interested request through DynamicApi.addPiecesNotInterest, converting the raw map
 * with asParam before it reaches the service.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * SystemGlobalInfo.host is read again on each call, and nothing here catches errors from the
 * request.
 */
internal suspend inline fun addPiecesNotInterestCall(params: HashMap<String, Any>): BaseResponse<String> {
    return HttpConfig
        .getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .addPiecesNotInterest(params.asParam())
}
