/*
 * Collects a flow of responses and hands each item to caller callbacks by its subtype: collectData
 * reacts only to success, collectApi adds failures, and collectAll also routes errors.
 */
package com.weldaren.cpfate.lib_core.http.base

import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<BaseResponse<T>>.collectData(
    onSuccess: (value: T) -> Unit
) {
    collect {
        // Failures and errors fall to the empty else branch and are dropped.
        when (it) {
            is ApiSuccessResponse -> {
                onSuccess(it.getData())
            }

            else -> {}
        }
    }
}

suspend fun <T> Flow<BaseResponse<T>>.collectApi(
    onSuccess: (value: T) -> Unit,
    onFail: (code: Int, msg: String) -> Unit
) {
    collect {
        when (it) {
            is ApiFailResponse -> {
                onFail(it.getCode(), it.getMsg())
            }

            is ApiSuccessResponse -> {
                onSuccess(it.getData())
            }

            else -> {}
        }
    }
}

suspend fun <T> Flow<BaseResponse<T>>.collectAll(
    onSuccess: (value: T) -> Unit,
    onFail: (code: Int, msg: String) -> Unit,
    onError: (throwable: Throwable) -> Unit
) {
    collect {
        // Subtypes other than these three match no branch and are ignored.
        when (it) {
            is ApiFailResponse -> {
                onFail(it.getCode(), it.getMsg())
            }

            is ApiSuccessResponse -> {
                onSuccess(it.getData())
            }

            is ApiErrorResponse -> {
                // Passes the original throwable, not its message.
                onError(it.throwable)
            }
        }
    }

}
