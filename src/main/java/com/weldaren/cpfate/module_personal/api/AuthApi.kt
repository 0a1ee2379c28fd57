/*
 * Declares Retrofit suspend POST endpoints for face scoring, face checks, and real-person and
 * goddess verification. Results come wrapped in BaseResponse; authRealStatus and authGoddessStatus
 * return a Boolean payload rather than a CommonBean.
 */
package com.weldaren.cpfate.module_personal.api

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.PopularityAuthStatusBean
import com.weldaren.cpfate.module_personal.bean.PopularityScoreBean
import com.weldaren.cpfate.module_personal.bean.param.AuthGoddessStatusParam
import com.weldaren.cpfate.module_personal.bean.param.AuthRealStatusParam
import com.weldaren.cpfate.module_personal.bean.param.FaceScoringParam
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    //获取人脸颜值 -----------
    @POST("user/attestation/faceScoring")
    suspend fun faceScoring(@Body params: FaceScoringParam):BaseResponse<PopularityScoreBean>

    //人脸认证 -----------
    @POST("user/attestation/checkFaceIsExists")
    suspend fun checkFaceIsExists(@Body params: RequestBody):BaseResponse<CommonBean>

    @POST("third/aiAuth/getAuth")
    suspend fun bdGetAuth():BaseResponse<CommonBean>

    @POST("user/attestation/authRealStatus")
    suspend fun authRealStatus(@Body params: AuthRealStatusParam):BaseResponse<Boolean>

    // 女神认证 -----------
    @POST("user/attestation/queryPopularityAuthStatus")
    suspend fun queryPopularityAuthStatus():BaseResponse<PopularityAuthStatusBean>

    @POST("user/attestation/authGoddessStatus")
    suspend fun authGoddessStatus(@Body params: AuthGoddessStatusParam):BaseResponse<Boolean>
}
