/*
 * Declares one Retrofit suspend POST endpoint for the VIP pre-query; unlike AccountApi, it has no
 * default, so callers must pass the EmptyParam body themselves.
 */
package com.weldaren.cpfate.module_personal.api

import com.weldaren.cpfate.lib_common.bean.param.EmptyParam
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.VipOpenBean
import retrofit2.http.Body
import retrofit2.http.POST

interface VipApi {
    //获取vip的时间
    @POST("user/vipPay/openVipPreQuery")
    suspend fun openVipPreQuery(@Body params:EmptyParam):BaseResponse<VipOpenBean>
}
