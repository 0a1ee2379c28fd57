/*
 * Fetches one page of comments from the dynamic API for the given list parameters and returns the
 * paged response wrapper as received.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.CommentListParam
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

internal class CommentListCall constructor(private val params: CommentListParam) {

    /**
     * Errors and empty pages pass straight through in the wrapper for the caller to handle.
     */
    suspend operator fun invoke(): BaseResponse<BasePageBean<CommentBean>> {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        return api.commentList(params)
    }

}
