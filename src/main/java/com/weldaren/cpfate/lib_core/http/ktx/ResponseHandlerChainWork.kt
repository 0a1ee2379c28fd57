/*
 * Binds one response to a callback chain. By default the inner chain is an anonymous
 * ResponseHandlerChain whose action runs onHandle on the bound response, and every method here
 * just forwards to that chain. Callbacks must be registered before action, since dispatch happens
 * at once and reads whatever blocks are set.
 */
package com.weldaren.cpfate.lib_core.http.ktx

import com.weldaren.cpfate.lib_core.http.base.ApiErrorResponse
import com.weldaren.cpfate.lib_core.http.base.ApiFailResponse
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

class ResponseHandlerChainWork<T>(
    private val t: BaseResponse<T>,
    private val chain: ResponseHandlerChain<T> = object : ResponseHandlerChain<T>() {
        override fun action() {
            onHandle(t = t)
        }
    }
) : IResponseHandleChain<T> {

    override fun action() {
        // If a plain ResponseHandlerChain is passed in instead of the default, its action is empty
        // and nothing is dispatched.
        chain.action()
    }

    override fun onFinal(block: () -> Unit): IResponseHandleChain<T> {
        // The setters return the inner chain, not this wrapper, so the rest of a fluent call runs
        // on the inner chain; its overridden action still dispatches the bound response.
        return chain.onFinal(block)
    }

    override fun doOnFinal() {
        chain.doOnFinal()
    }

    override fun onFailOrError(block: (BaseResponse<T>) -> Unit): IResponseHandleChain<T> {
        return chain.onFailOrError(block)
    }

    override fun doOnFailOrError(response: BaseResponse<T>) {
        chain.doOnFailOrError(response)
    }

    override fun onSuccess(block: (SuccessResult<T>) -> Unit): IResponseHandleChain<T> {
        return chain.onSuccess(block)
    }

    override fun doOnSuccess(result: SuccessResult<T>) {
        chain.doOnSuccess(result)
    }

    override fun onError(block: (Throwable) -> Unit): IResponseHandleChain<T> {
        return chain.onError(block)
    }

    override fun doOnError(response: ApiErrorResponse<T>) {
        chain.doOnError(response)
    }

    override fun onFail(block: (ApiFailResponse<T>) -> Unit): IResponseHandleChain<T> {
        return chain.onFail(block)
    }

    override fun doOnFail(t: ApiFailResponse<T>) {
        chain.doOnFail(t)
    }

    override fun onHandle(t: BaseResponse<T>) {
        chain.onHandle(t)
    }
}
