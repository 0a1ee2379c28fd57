/*
 * Declares two Retrofit suspend POST endpoints, one for reporting a user and one for reporting a
 * comment reply; each sends a typed parameter and answers with BaseResponse<CommonBean>.
 */
package com.weldaren.cpfate.module_personal.api

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.param.CommentReplyReportParam
import com.weldaren.cpfate.module_personal.bean.param.UserReportParam
import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApi {
    //用户举报以及评论回复举报
    @POST("user/userReport/add")
    suspend fun userReport(@Body params:UserReportParam): BaseResponse<CommonBean>

    @POST("recmd/commentReply/report")
    suspend fun commentReplyReport(@Body params:CommentReplyReportParam): BaseResponse<CommonBean>
}
