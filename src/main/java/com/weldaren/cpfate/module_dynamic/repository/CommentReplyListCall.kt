/*
 * Fetches comment replies from the dynamic API; its payload type is PageList, not the BasePageBean
 * that CommentListCall returns.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.CommentReplyListParam
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

internal class CommentReplyListCall constructor(private val params: CommentReplyListParam) {

    suspend operator fun invoke(): BaseResponse<PageList<CommentReplyBean>> {
        // Service lookup happens on each invoke against the current host, so each call uses the
        // host set at that moment.
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        return api.commentReplyList(params)
    }

}
