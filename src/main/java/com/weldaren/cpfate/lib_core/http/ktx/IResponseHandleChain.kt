/*
 * Declares a fluent callback chain for a BaseResponse. Each on* method stores a block and returns
 * a chain so calls can be strung together. Each do* method runs the matching block, and onHandle
 * or action starts dispatch.
 */
package com.weldaren.cpfate.lib_core.http.ktx

import com.weldaren.cpfate.lib_core.http.base.ApiErrorResponse
import com.weldaren.cpfate.lib_core.http.base.ApiFailResponse
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

interface IResponseHandleChain<T> {

    fun action()

    fun onFinal(block: () -> Unit): IResponseHandleChain<T>

    fun doOnFinal()

    fun onFailOrError(block: (BaseResponse<T>) -> Unit): IResponseHandleChain<T>

    fun doOnFailOrError(response: BaseResponse<T>)

    fun onSuccess(block: (SuccessResult<T>) -> Unit): IResponseHandleChain<T>

    fun doOnSuccess(result: SuccessResult<T>)

    fun onError(block: (Throwable) -> Unit): IResponseHandleChain<T>

    fun doOnError(response: ApiErrorResponse<T>)

    fun onFail(block: (ApiFailResponse<T>) -> Unit): IResponseHandleChain<T>

    fun doOnFail(t: ApiFailResponse<T>)

    fun onHandle(t: BaseResponse<T>)
}
