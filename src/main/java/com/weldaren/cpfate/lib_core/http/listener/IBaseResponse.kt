package com.weldaren.cpfate.lib_core.http.listener

/**
 * Contract for response bodies: success flag, numeric code and message.
 */
interface IBaseResponse {
    /**
     * 是否成功
     */
    fun isSucceed(): Boolean

    /**
     * 错误码
     */
    fun getCode(): Int

    /**
     * 错误信息
     */
    fun getMsg(): String

}
