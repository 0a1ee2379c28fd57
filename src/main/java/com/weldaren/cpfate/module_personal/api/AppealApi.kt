/*
 * Declares Retrofit suspend POST endpoints for account appeals: listing records by type, fetching
 * one penalty record, submitting an appeal and reading it back.
 */
package com.weldaren.cpfate.module_personal.api

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.AppealBean
import com.weldaren.cpfate.module_personal.bean.FreezeInfoBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.ArrayList

interface AppealApi {

    //账户申诉 -----------
    @POST("user/appeal/queryAuditWriteListByType")
    suspend fun queryAuditWriteListByType():BaseResponse<ArrayList<FreezeInfoBean>>

    /**
     * The three calls from here on take a raw RequestBody that the caller encodes; the list query
     * above sends no body and returns a java.util.ArrayList.
     */
    @POST("user/appeal/getAccountPenaltyRecord")
    suspend fun getAccountPenaltyRecord(@Body params: RequestBody):BaseResponse<FreezeInfoBean>

    @POST("user/appeal/appealAccount")
    suspend fun appealAccount(@Body params: RequestBody):BaseResponse<CommonBean>

    @POST("user/appeal/getAppealAccount")
    suspend fun getAppealAccount(@Body params: RequestBody):BaseResponse<AppealBean>
}
