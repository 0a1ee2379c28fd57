/*
 * Retrofit interface for two POST endpoints of the user activity service; both suspend and take a
 * ready-made RequestBody, so callers build the body.
 */
package com.weldaren.cpfate.module_home.api

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_home.bean.AppActivityBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AppActivityApi {

    /***
     * 查询活动列表
     */
    @POST("user/userAppActivity/queryUserAppActivityList")
    suspend fun queryActivityList(@Body body: RequestBody): BaseResponse<ArrayList<AppActivityBean>>

    /***
     * 添加弹窗记录
     */
    @POST("user/userAppActivity/addPopupWindowRecord")
    suspend fun addPopupWindowRecord(@Body body: RequestBody): BaseResponse<CommonBean>
}
