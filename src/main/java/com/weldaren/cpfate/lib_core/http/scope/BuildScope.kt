/*
 * Wraps a coroutine scope whose launches run onStart and then the block, pass uncaught errors to
 * the onError callback, and pass every completion to the onFinally callback. Builder methods
 * return the same instance so calls can chain. The callbacks are read when a coroutine fails or
 * ends, not when launch is called.
 */
package com.weldaren.cpfate.lib_core.http.scope

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 封装一个协程作用域,用于管理协程的生命周期
 */
open class BuildScope(dispatcher: CoroutineDispatcher = Dispatchers.Main) : Closeable, CoroutineScope {

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        e.printStackTrace()
        doOnError?.invoke(this, e)
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings, and the handler receives
     * anything a launched block throws.
     */
    override val coroutineContext: kotlin.coroutines.CoroutineContext =
        dispatcher + exceptionHandler + SupervisorJob() // 协程上下文

    protected open fun finallyWork(e: Throwable?) {
        doOnFinally?.invoke(this, e)
    }

    open suspend fun onStart(){}
    protected var doOnError: ((BuildScope, Throwable) -> Unit)? = null
    protected var doOnFinally: ((BuildScope, Throwable?) -> Unit)? = null


    //链式调用
    open fun launch(block: suspend BuildScope.() -> Unit): BuildScope {
        // This calls the CoroutineScope extension, not this member. On completion, finallyWork
        // gets null, the failure, or the cancellation cause.
        launch(EmptyCoroutineContext) {
            onStart()
            block()
        }.invokeOnCompletion {
            finallyWork(it)
        }
        return this
    }

    open fun onError(block: (BuildScope, Throwable) -> Unit): BuildScope {
        this.doOnError = block
        return this
    }

    open fun onFinally(block: (BuildScope, Throwable?) -> Unit): BuildScope {
        this.doOnFinally = block
        return this
    }

    open fun cancelScope(message: String, cause: Throwable? = null) {
        cancel(CancellationException(message, cause))
    }

    /**
     * Cancelling the SupervisorJob also cancels any later launch at once.
     */
    override fun close() {
        cancel()
    }


}
