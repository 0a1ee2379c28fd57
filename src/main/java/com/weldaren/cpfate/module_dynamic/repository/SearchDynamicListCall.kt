/*
 * Searches dynamics by keyword: a SearchKeywordParam goes to DynamicApi.dynamicSearchList, and the
 * results come back as a PageList of DynamicBean.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.SearchKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * An empty keyword or any page values pass through unchecked, and the host is read from
 * SystemGlobalInfo on each call.
 */
internal suspend inline fun searchDynamicListCall(params: SearchKeywordParam): BaseResponse<PageList<DynamicBean>> {
    return HttpConfig
        .getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .dynamicSearchList(params)
}
