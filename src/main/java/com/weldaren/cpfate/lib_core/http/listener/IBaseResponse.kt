/*
 * Contract for parsed responses: a success flag, an error code and an error message.
 */
package com.weldaren.cpfate.lib_core.http.listener

interface IBaseResponse {
    /**
     * 是否成功
     */
    val isSucceed: Boolean

    /**
     * 错误码
     */
    val code: Int

    /**
     * 错误信息
     */
    val msg: String?

}
