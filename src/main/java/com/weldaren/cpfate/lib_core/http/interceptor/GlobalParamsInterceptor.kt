/*
 * Adds a fixed set of common headers to every request, then passes the rebuilt request on. Each
 * header value is read fresh on every call: the stored token, the app version, a fixed system
 * type, the device id, the uppercased manufacturer, the URL-encoded device model and the OS
 * release. Failures other than IOException are printed and replaced by an IOException, so the rest
 * of the chain sees only IOException.
 */
package com.weldaren.cpfate.lib_core.http.interceptor

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.weldaren.cpfate.lib_core.utils.DeviceIdUtil
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 所有请求公共参数及相关操作拦截器
 */
class GlobalParamsInterceptor : Interceptor {
    companion object {
        private const val TOKEN = "X-Access-Token"
        private const val VERSION = "version"
        private const val SYSTEM_TYPE = "systemType"
        private const val PHONE_IDENTIFICATION = "phoneIdentification"
        private const val BRAND_NAME = "brandName"
        private const val DEVICE_NAME = "deviceName"
        private const val OS_VERSION = "osVersion"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var builder = request.newBuilder()
        request = buildRequest(builder)

        try {
            return chain.proceed(request)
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

    private fun buildRequest(builder: Request.Builder): Request {
        //Token
        builder.addHeader(TOKEN, MMKVUtil.getString("qykj_app_token", ""))

        //版本号
        builder.addHeader(VERSION, AppUtils.getAppVersionName())

        //使用系统类型 1安卓
        builder.addHeader(SYSTEM_TYPE, "1")

        //手机唯一识别码
        val uniqueIdentifier = DeviceIdUtil.getInstance().deviceId

        builder.addHeader(PHONE_IDENTIFICATION, uniqueIdentifier.toString())

        //品牌名称
        builder.addHeader(BRAND_NAME, Build.MANUFACTURER.uppercase())

        //手机机型
        builder.addHeader(
            DEVICE_NAME,
            URLEncoder.encode(DeviceIdUtil.getInstance().deviceName, "UTF-8")
        )

        //手机系统版本
        builder.addHeader(OS_VERSION, Build.VERSION.RELEASE)

        return builder.build()
    }
}
