/*
 * Fetches one page of high-quality dynamic posts from the dynamic API as a suspending call, and
 * returns the server's wrapped page response to the caller as it arrives.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * 查询优质动态列表
 * */
internal suspend fun BetterQualityListRequest(params: HashMap<String, Any?>): BaseResponse<BasePageBean<DynamicBean>> {
    // The host is read from SystemGlobalInfo on every call, so a changed host applies to the next
    // request; the caller's map is converted with asParam before it is sent.
    return HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).betterQualityList(params.asParam())
}
