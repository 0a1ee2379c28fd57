/*
 * Passes each request on unchanged. Any non-IOException thrown further down is printed and turned
 * into a generic IOException, so callers of the chain only see IOException; IOExceptions are
 * rethrown as they are.
 */
package com.weldaren.cpfate.lib_core.http.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求异常统一转为 IOException
 */
class NetWorkIsWorkInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()

        try {
            return chain.proceed(builder.build())
        } catch (e: Exception) {
            when (e) {
                is IOException -> {
                    throw e
                }
                else -> {
                    e.printStackTrace()
                }
            }
            throw IOException("请求发生了未知错误")
        }
    }
}
