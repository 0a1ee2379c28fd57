/*
 * Sends a comment-delete request with the held parameters through the dynamic API and returns the
 * response wrapper unchanged.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.CommentDeleteParam
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

internal class CommentDeleteCall constructor(private val params: CommentDeleteParam) {

    suspend operator fun invoke(): BaseResponse<String> {
        // The host is read on each invoke, so host changes reach later calls.
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        return api.deleteComment(params)
    }

}
