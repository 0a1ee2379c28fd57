/*
 * Loads a page of dynamic posts for the slide list, suspending until the service replies and
 * returning its paged response.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/** 动态列表网络请求实现
 * @param params 请求参数 */
internal suspend fun SlideListRequest( params: HashMap<String,Any?> ): BaseResponse<BasePageBean<DynamicBean>> {
    // Resolves the DynamicApi service against SystemGlobalInfo.host at call time, then forwards
    // the asParam form of params to slideList.
    return HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).slideList( params.asParam() )
}
