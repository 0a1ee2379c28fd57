package com.weldaren.cpfate.lib_core.http.base

/**
 * 接口请求成功返回
 */
class ApiSuccessResponse<T>(val result: SuccessResult<T>) : BaseResponse<T>(0, result.msg, result.data) {
}
