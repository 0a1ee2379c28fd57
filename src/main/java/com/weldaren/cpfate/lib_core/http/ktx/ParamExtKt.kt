/*
 * Builds OkHttp request bodies: a map serialized by Gson into a JSON body, and a bitmap sent as an
 * octet-stream.
 */
@file:JvmName("ParamExtKt")

package com.weldaren.cpfate.lib_core.http.ktx

import android.graphics.Bitmap
import com.blankj.utilcode.util.GsonUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

/**
 * 扩展 转下RequestBody
 */
fun Map<String, Any?>.asParam(): RequestBody {
    return GsonUtils.toJson(this).toRequestBody("application/json".toMediaType())
}

/**
 * 图片参数构造
 */
fun Bitmap.asRequestBody(): RequestBody {
    val mediaType = "application/octet-stream".toMediaTypeOrNull()

    return object : RequestBody() {
        override fun contentType(): MediaType? = mediaType

        // Compression runs each time the body is written, at JPEG quality 100, so a body that is
        // written twice is encoded twice. No length is declared, so OkHttp treats the length as
        // unknown.
        override fun writeTo(sink: BufferedSink) {
            compress(Bitmap.CompressFormat.JPEG, 100, sink.outputStream())
        }
    }
}
