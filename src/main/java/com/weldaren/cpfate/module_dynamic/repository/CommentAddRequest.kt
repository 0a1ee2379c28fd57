/*
 * Submits a new comment through the dynamic API and hands back the server's response, whose
 * payload is a plain string.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.param.CommentAddParam
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * Unlike the list requests here, the param object is passed as it is, with no asParam conversion.
 */
internal suspend fun CommentAddRequest(param: CommentAddParam): BaseResponse<String> {
    return HttpConfig.getApiService(DynamicApi::class.java,SystemGlobalInfo.host).commentAdd( param )
}
