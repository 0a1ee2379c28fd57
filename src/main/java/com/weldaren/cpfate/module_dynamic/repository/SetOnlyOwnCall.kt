/*
 * Calls DynamicApi.setOnlyOwn with a PiecesParam passed through unchanged and returns the
 * CommonBean result wrapped in BaseResponse.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.PiecesParam
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * Must be called from a coroutine, and the service is obtained for SystemGlobalInfo.host as read
 * at that moment.
 */
internal suspend inline fun setOnlyOwnCall(params: PiecesParam): BaseResponse<CommonBean> {
    return HttpConfig
        .getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .setOnlyOwn(params)
}
