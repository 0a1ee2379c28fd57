/*
 * Sends a delete request for pieces through the dynamic API's delete endpoint and returns the
 * response wrapper unchanged.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.PiecesParam
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

internal class PiecesDeleteCall(private val params: PiecesParam) {
    /**
     * Holds no state beyond params, so repeated invokes resend the same request.
     */
    suspend operator fun invoke(): BaseResponse<CommonBean> {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        return api.delete(params)
    }
}
