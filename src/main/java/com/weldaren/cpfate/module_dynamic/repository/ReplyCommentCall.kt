/*
 * Posts a comment reply by handing a ReplyCommentParam to DynamicApi.replyComment, which returns a
 * BaseResponse of String.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.ReplyCommentParam
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * Params are not checked here, so they reach the service exactly as given, for the host that is
 * current at call time.
 */
internal suspend inline fun replyCommentCall(params: ReplyCommentParam): BaseResponse<String> {
    return HttpConfig
        .getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        .replyComment(params)
}
