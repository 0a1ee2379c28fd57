/*
 * Passes a CommonPageParam unchanged to DynamicApi.oneselfList and returns DynamicBean items in a
 * BasePageBean, not in the PageList that the search and by-user calls return.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.CommonPageParam
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * Callers must handle the two page wrappers separately, and nothing here catches errors from the
 * request.
 */
internal suspend inline fun listOneselfDynamicCall(params: CommonPageParam): BaseResponse<BasePageBean<DynamicBean>> {
    return HttpConfig
        .getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .oneselfList(params)
}
