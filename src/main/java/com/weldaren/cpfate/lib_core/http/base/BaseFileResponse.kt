/*
 * Wraps the server's reply to a file upload, where code 0 means success; onSuccess and onFail each
 * fire only on their matching outcome and return this, so they chain in either order.
 */
package com.weldaren.cpfate.lib_core.http.base

import com.weldaren.cpfate.lib_core.http.listener.IBaseResponse
import kotlinx.serialization.Serializable

/**
 * 后台上传文件用的
 */
@Serializable
class BaseFileResponse : IBaseResponse {
    /**
     * Defaults to -1, so a reply lacking a code counts as failed.
     */
    override val code: Int = -1
    override val msg: String = "服务器响应错误"
    var fileName: String = ""
    var url: String = ""
    var hasBiopsy: Boolean = false

    override val isSucceed: Boolean
        get() = code == 0

    /** Callers use the getter form too. */
    @JvmName("succeed")
    fun isSucceed() = isSucceed

    fun onSuccess(callback: (fileName: String, url: String) -> Unit): BaseFileResponse {
        if (isSucceed()) {
            callback(fileName, url)
        }
        return this
    }

    fun onFail(callback: (msg: String) -> Unit): BaseFileResponse {
        if (!isSucceed()) {
            callback(msg)
        }
        return this
    }

}
