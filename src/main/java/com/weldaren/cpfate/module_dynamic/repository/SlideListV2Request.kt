/*
 * Requests the second slide-list endpoint, which returns the same paged DynamicBean shape as
 * SlideListRequest, so callers can switch between the two without changing how they handle the
 * result.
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
 * @param params 请求参数
 * */
internal suspend fun SlideListV2Request(params: HashMap<String, Any?>): BaseResponse<BasePageBean<DynamicBean>> {
    // Only the service method differs from SlideListRequest: slideListV2 is called instead of
    // slideList.
    return HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .slideListV2(params.asParam())
}
