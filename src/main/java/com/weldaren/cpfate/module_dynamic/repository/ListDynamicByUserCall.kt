/*
 * Lists dynamics by user: the ListByUserParam goes as-is to DynamicApi.listByUser, and the result
 * comes back as a PageList of DynamicBean.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.ListByUserParam
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * Any paging values come only from params, because this wrapper adds no defaults and catches no
 * errors from the request.
 */
internal suspend inline fun listDynamicByUserCall(params: ListByUserParam): BaseResponse<PageList<DynamicBean>> {
    return HttpConfig
        .getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .listByUser(params)
}
