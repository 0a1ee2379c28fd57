/*
 * Logs each HTTP exchange at verbose level: the method and URL-decoded address, the request body
 * read as UTF-8 text, and the response body as UTF-8 text, all in one log entry written after the
 * response arrives. The request is passed on unchanged and the same response object is returned,
 * so this interceptor only observes the traffic.
 */
package com.weldaren.cpfate.lib_core.http.interceptor

import android.util.Log
import java.net.URLDecoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 请求日志拦截器
 */
class DebugInterceptor : Interceptor {
    private val tag: String = "DebugInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        var requestBodyToString = ""

        //1,log url
        val requestStartMessage = "--> ${request.method} ${
            URLDecoder.decode(request.url.toString(), "UTF-8")
        }"

        //2,log body
        val requestBody = request.body
        if (requestBody != null) {
            val requestBuffer = Buffer()
            requestBody.writeTo(requestBuffer)
            requestBodyToString = requestBuffer.readUtf8()
        }
        val response = chain.proceed(request)

        //3,log response
        var responseBodyToString = ""
        val responseBody = response.body
        if (responseBody != null) {
            val source = responseBody.source()
            // Asks the source to load the whole body into its buffer; clone() then reads a copy,
            // so the original bytes stay available for whoever reads the response later.
            source.request(java.lang.Long.MAX_VALUE)
            val buffer = source.buffer
            val charset = Charset.forName("UTF-8")
            responseBodyToString = buffer.clone().readString(charset)
        }

        //打印日志
        val responseMessage =
            "requestStartMessage=${requestStartMessage} \n requestBodyToString=${requestBodyToString} \n responseBodyToString=${responseBodyToString}"
        Log.v(tag, responseMessage)

        return response
    }
}
