/*
 * Holds up to five optional callbacks and dispatches a BaseResponse to them by its type: success,
 * fail or error. Fail and error fall back to a shared fail-or-error callback when their own
 * callback is unset. Each setter stores a block and returns this for chaining, and a later call
 * replaces an earlier block. After dispatch the final callback runs. action does nothing here;
 * ResponseHandlerChainWork overrides it to call onHandle.
 */
package com.weldaren.cpfate.lib_core.http.ktx

import com.weldaren.cpfate.lib_core.http.base.ApiErrorResponse
import com.weldaren.cpfate.lib_core.http.base.ApiFailResponse
import com.weldaren.cpfate.lib_core.http.base.ApiSuccessResponse
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

open class ResponseHandlerChain<T> : IResponseHandleChain<T> {
    private var mOnFinal: (() -> Unit)? = null
    private var mOnError: ((Throwable) -> Unit)? = null
    private var mOnFail: ((ApiFailResponse<T>) -> Unit)? = null
    private var mOnSuccess: ((SuccessResult<T>) -> Unit)? = null
    private var mOnFailOrError: ((BaseResponse<T>) -> Unit)? = null

    /**
     * 处理消息分发
     *
     * @param t
     */
    override fun onHandle(t: BaseResponse<T>) {
        // Exceptions thrown by the success, fail or error callbacks are caught and dropped here,
        // so doOnFinal still runs; an exception from the final callback itself is not caught.
        runCatching {
            when (t) {
                is ApiSuccessResponse -> {
                    //成功
                    doOnSuccess(t.result)
                }
                is ApiFailResponse -> {
                    //错误 - 1
                    doOnFail(t)
                }
                is ApiErrorResponse -> {
                    //错误 - 2
                    doOnError(t)
                }
                else -> Unit
            }
        }

        //结束
        doOnFinal()
    }

    /**
     * 设置结束回调
     *
     * @param block
     */
    override fun onFinal(block: () -> Unit): ResponseHandlerChain<T> {
        mOnFinal = block
        return this
    }

    /**
     * 操作结束回调
     */
    override fun doOnFinal() {
        mOnFinal?.invoke()
    }

    /**
     * 设置错误回调
     *
     * @param block
     */
    override fun onError(block: (Throwable) -> Unit): ResponseHandlerChain<T> {
        mOnError = block
        return this
    }

    /**
     * 操作错误回调
     *
     * @param response
     */
    override fun doOnError(response: ApiErrorResponse<T>) {
        // An error response with a null error calls nothing. Because invoke returns Unit, the
        // fallback after ?: runs only when mOnError is unset. For example, with only onFailOrError
        // set, an error holding a SocketTimeoutException reaches the fail-or-error block with the
        // whole response.
        response.error?.let {
            mOnError?.invoke(it) ?: mOnFailOrError?.invoke(response)
        }
    }

    /**
     * 设置失败回调
     *
     * @param block
     */
    override fun onFail(block: (ApiFailResponse<T>) -> Unit): ResponseHandlerChain<T> {
        mOnFail = block
        return this
    }

    /**
     * 操作失败回调
     *
     * @param t
     */
    override fun doOnFail(t: ApiFailResponse<T>) {
        // Same fallback rule as for errors: the fail-or-error block runs only when no fail block
        // is set.
        mOnFail?.invoke(t) ?: mOnFailOrError?.invoke(t)
    }

    /**
     * 设置成功回调
     *
     * @param block
     */
    override fun onSuccess(block: (SuccessResult<T>) -> Unit): ResponseHandlerChain<T> {
        mOnSuccess = block
        return this
    }

    /**
     * 操作成功回调
     *
     * @param result
     */
    override fun doOnSuccess(result: SuccessResult<T>) {
        mOnSuccess?.invoke(result)
    }

    /**
     * 设置失败/错误回调
     *
     * @param block
     */
    override fun onFailOrError(block: (BaseResponse<T>) -> Unit): ResponseHandlerChain<T> {
        mOnFailOrError = block
        return this
    }

    /**
     * 操作失败/错误回调
     *
     * @param response
     */
    override fun doOnFailOrError(response: BaseResponse<T>) {
        mOnFailOrError?.invoke(response)
    }

    override fun action() {}

}
