/*
 * Wraps a response in a ResponseHandlerChainWork so callbacks can be registered and then run with
 * action().
 */
@file:JvmName("ResponseHandlerChainKt")

package com.weldaren.cpfate.lib_core.http.ktx

import com.weldaren.cpfate.lib_core.http.base.BaseResponse

/**
 * 开启一个链路调用 ResponseHandlerChain
 * @return ResponseHandlerChainWork<T>
 */
fun <T> BaseResponse<T>.asChain(): ResponseHandlerChainWork<T> {
    return ResponseHandlerChainWork(this)
}
