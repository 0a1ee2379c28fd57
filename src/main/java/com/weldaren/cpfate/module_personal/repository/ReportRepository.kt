/*
 * Sends user reports and comment or reply reports to the ReportApi service at
 * SystemGlobalInfo.host. The user report returns its BaseResponse directly through executeHttp.
 * The comment report is wrapped by flowOfApiResponse and comes back as a Flow.
 */
package com.weldaren.cpfate.module_personal.repository

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.api.ReportApi
import com.weldaren.cpfate.module_personal.bean.param.CommentReplyReportParam
import com.weldaren.cpfate.module_personal.bean.param.UserReportParam
import kotlinx.coroutines.flow.Flow

class ReportRepository : BaseRepository() {
    /**
     *  用户举报
     */
    suspend fun reportUser(param: UserReportParam): BaseResponse<CommonBean> {
        return executeHttp {
            HttpConfig.getApiService(ReportApi::class.java, SystemGlobalInfo.host).userReport(param)
        }
    }

    /**
     *  评论回复举报
     */
    suspend fun reportComment(param: CommentReplyReportParam): Flow<BaseResponse<CommonBean>> {
        // Unlike reportUser, this call hands back its result only through the returned Flow, so
        // callers must collect it rather than read a value.
        return flowOfApiResponse {
            HttpConfig.getApiService(ReportApi::class.java, SystemGlobalInfo.host).commentReplyReport(param)
        }
    }

}
