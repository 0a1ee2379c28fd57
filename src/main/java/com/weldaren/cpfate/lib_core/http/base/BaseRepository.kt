/*
 * Wraps API calls made through a suspend block into BaseResponse results, either as a cold Flow or
 * as one suspend call. A successful response becomes ApiSuccessResponse, a failed one becomes
 * ApiFailResponse after the code is routed to the event bus or a toast, and a thrown exception
 * becomes ApiErrorResponse. Flow calls marked single-request register their url in a map guarded
 * by a mutex, so a duplicate call cancels itself. The entry is released on failure, on normal
 * completion, or by onCleared.
 */
package com.weldaren.cpfate.lib_core.http.base

import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_core.http.ktx.ExceptionParser
import com.weldaren.cpfate.lib_core.toast.showToast
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import kotlin.coroutines.coroutineContext

open class BaseRepository {

    /**
     * 单次请求管理
     */
    private val mSingleRequestMap: MutableMap<String, ApiSingleRequestConfig> = mutableMapOf()

    /**
     * 单次请求锁
     */
    private val mutex: Mutex = Mutex()

    /**
     * flow请求
     *
     * @param isShowErrorMsg 是否显示报错信息
     * @param retryAttempt 重试次数
     * @param singleRequestConfig 单次请求配置
     */
    fun <T> flowOfApiResponse(
        isShowErrorMsg: Boolean = true,
        retryAttempt: Int = 0,
        singleRequestConfig: ApiSingleRequestConfig = ApiSingleRequestConfig(),
        block: suspend () -> BaseResponse<T>
    ): Flow<BaseResponse<T>> {
        return flow<BaseResponse<T>> {
            // The mutex is held across block() and emit, so single-request flows of this
            // repository run one at a time.
            if (singleRequestConfig.isSingleRequest) {
                mutex.withLock {
                    if (!mSingleRequestMap.containsKey(singleRequestConfig.url)) {
                        mSingleRequestMap[singleRequestConfig.url] = singleRequestConfig
                        try {
                            emit(handleHttpOk(block(), isShowErrorMsg))
                        } catch (e: Throwable) {
                            // The entry is removed before rethrowing so that retryWhen can
                            // register the url again on the next attempt.
                            mSingleRequestMap.remove(singleRequestConfig.url)
                            throw e
                        }
                    } else {
                        // 同一请求进行中，取消当前的协程
                        coroutineContext.cancel()
                    }
                }
            } else {
                // Calls without the single-request flag skip both the map and the lock.
                emit(handleHttpOk(block(), isShowErrorMsg))
            }
        }.retryWhen { _, attempt ->
            attempt < retryAttempt
        }.catch { e ->
            val errorResponse: BaseResponse<T> = handleHttpError(e)
            // retryWhen sees attempt from 0, so retryAttempt = 2 allows three calls in total. Only
            // after the last one fails does the exception reach catch, where it is emitted as a
            // value instead of being thrown to the collector.
            emit(errorResponse)
        }.onCompletion {
            if (singleRequestConfig.isSingleRequest) {
                mutex.withLock {
                    if (it == null && mSingleRequestMap.containsKey(singleRequestConfig.url)) {
                        mSingleRequestMap.remove(singleRequestConfig.url)
                    }
                }
            }
        }
    }

    /**
     * 协程请求 过程异常(http请求被执行) -> 网络异常()
     *
     * @param isShowErrorMsg 是否显示弹窗报错信息
     */
    suspend fun <T> executeHttp(
        isShowErrorMsg: Boolean = true,
        block: suspend () -> BaseResponse<T>
    ): BaseResponse<T> {
        // The one-shot counterpart of flowOfApiResponse, without retries or single-request
        // tracking.
        return runCatching {
            block()
        }.fold(onSuccess = {
            handleHttpOk(it, isShowErrorMsg)
        }, onFailure = {
            handleHttpError(it) ?: ApiSuccessResponse(SuccessResult("", null as T))
        })
    }

    /**
     * http正常
     */
    private fun <T> handleHttpOk(
        response: BaseResponse<T>,
        isShowErrorMsg: Boolean
    ): BaseResponse<T> {
        return if (response.isSucceed) {
            ApiSuccessResponse(SuccessResult(response.msg ?: "", response.data as T))
        } else {
            // The side effects run before the failure is wrapped, so collectors receive
            // ApiFailResponse even after a logout or blocked event has been posted.
            handlingApiExceptions(response.code, response.msg, isShowErrorMsg)
            ApiFailResponse(response.code, response.msg, response.data)
        }
    }

    /**
     * http错误
     */
    private fun <T> handleHttpError(e1: Throwable): ApiErrorResponse<T> {
        return handlingExceptions(e1)
    }

    /**
     * 处理总的网络异常
     */
    open fun <T> handlingExceptions(e: Throwable): ApiErrorResponse<T> {
        // Keeps the original throwable as the cause and uses the parsed text as the message.
        val e1 = IOException(ExceptionParser.parseErrorMsg(e), e)
        return ApiErrorResponse(e1)
    }

    /**
     * 处理对应接口服务器返回异常
     */
    open fun handlingApiExceptions(code: Int, msg: String?, isShowErrorMsg: Boolean) {
        // Codes 401, 3, 205 and 206 post to the event bus regardless of isShowErrorMsg. Only the
        // other codes can toast.
        when (code) {
            //身份失效到登录页
            401 -> {
                LiveEventBus.get<String>("com.weldaren.cpfate.action.logout")
                    .post("")
            }
            //账户被冻结
            3 -> {
                LiveEventBus.get<String>("com.weldaren.cpfate.action.frozen")
                    .post(msg)
            }
            //账户被封停
            205, 206 -> {
                LiveEventBus.get<String>("com.weldaren.cpfate.action.blocked")
                    .post(msg)
            }
            else -> {
                if (isShowErrorMsg) {
                    // Example: code 500 with a null msg and isShowErrorMsg true shows the fixed
                    // fallback text.
                    if (msg.isNullOrEmpty()) "数据错误".showToast() else msg.showToast()
                }
            }
        }
    }

    fun onCleared() {
        // Clears every pending url, so later single requests with the same url are not cancelled
        // as duplicates.
        mSingleRequestMap.clear()
    }

}
