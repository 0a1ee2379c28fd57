/*
 * Fetches one dynamic's details by passing a PiecesParam unchanged to DynamicApi.getDetail and
 * returning the wrapped DynamicBean.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.PiecesParam
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * Because it is suspend and inline, it must run in a coroutine, and SystemGlobalInfo.host is read
 * on each call.
 */
internal suspend inline fun getDynamicDetailCall(params: PiecesParam): BaseResponse<DynamicBean> {
    return HttpConfig
        .getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .getDetail(params)
}
