/*
 * Maps a throwable to a short user-facing message by its type. The first matching branch of the
 * when wins. Any type not listed falls to the generic retry message, including a plain IOException
 * such as the one the interceptors throw for unknown errors.
 */
package com.weldaren.cpfate.lib_core.http.ktx

import android.net.ParseException
import com.google.gson.JsonParseException
import java.io.NotSerializableException
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URISyntaxException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

/**
 * 　　* @Description: 请求异常解析为提示语
 */
object ExceptionParser {
    /**
     * 根据异常来获取显示提示语
     * @param throwable Throwable
     * @return 需要显示提示语
     */
    fun parseErrorMsg(throwable: Throwable): String {
        return when (throwable) {
            is NullPointerException -> {
                "空指针异常"
            }
            is IndexOutOfBoundsException -> {
                "下标越界异常"
            }
            is SSLHandshakeException -> {
                /*
          在数字证书的应用中，如果应用端没有指定证书主机明，那么在应用端要与服务器完成
          握手时，需要把主机名和证书指定的主机名做一个比较，假如不相同的话，就会出现这个异常。
          如果在有证书授权的情况下出现这个异常，一般是因为证书的主机名和真正返回证书的主机
          名不符
          */
                "证书验证失败"
            }
            is MalformedURLException, is URISyntaxException -> {
                "请求资源地址错误"
            }
            is SocketTimeoutException,
            is UnknownHostException,
            is ConnectException -> {
                "连接超时，请检查网络"
            }
            is ClassCastException -> {
                "类型转换异常"
            }
            is ParseException, is JsonParseException, is NotSerializableException -> {
                "数据异常，解析失败"
            }
            else -> "请求失败，请稍后再试"
        }
    }
}
