/*
 * Posts a comment-like request through the dynamic API with parameters fixed at construction and
 * returns the response wrapper without inspecting it.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.CommentDoLikeParam
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

internal class CommentDoLikeCall constructor(private val params: CommentDoLikeParam) {

    /**
     * As an operator invoke, an instance is called like a function inside a coroutine.
     */
    suspend operator fun invoke(): BaseResponse<CommonBean> {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        return api.commentDoLike(params)
    }

}
