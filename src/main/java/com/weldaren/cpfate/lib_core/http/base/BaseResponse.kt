/*
 * Serializable response envelope holding a numeric code, an optional message, an optional payload
 * and an error that is never serialized, so decoding leaves it null. The JvmName accessors give
 * Java callers getter-style methods.
 */
package com.weldaren.cpfate.lib_core.http.base

import com.weldaren.cpfate.lib_core.http.listener.IBaseResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
open class BaseResponse<out T>(
    override val code : Int = -1,
    override val msg : String? = "",
    val data : T? = null,
    @Transient
    val error : Throwable? = null
) : IBaseResponse {
    /**
     * Success means the code is exactly 0, so the default code of -1 counts as a failure.
     */
    override val isSucceed: Boolean
        get() = 0.equals(code)

    /** Callers use the getter forms too. */
    @JvmName("requireData")
    fun getData(): T = data as T

    @JvmName("succeed")
    fun isSucceed() = isSucceed

    @JvmName("codeValue")
    fun getCode() = code

    /**
     * A null message comes back as an empty string.
     */
    @JvmName("msgText")
    fun getMsg() = msg ?: ""

    override fun toString(): String {
        return "${javaClass.simpleName}(code=$code, msg='$msg', data=$data, error=$error)"
    }
}
