/*
 * Wraps a throwable as a response whose msg is never null.
 */
package com.weldaren.cpfate.lib_core.http.base

/**
 * 接口请求错误返回
 */
class ApiErrorResponse<T>(val throwable: Throwable) : BaseResponse<T>(error = throwable) {
    override val msg: String?
        get() = throwable.message ?: ""
}
