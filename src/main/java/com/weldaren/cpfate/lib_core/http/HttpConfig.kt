/*
 * Builds OkHttp clients and Retrofit services for the app's APIs, and decodes JSON with
 * kotlinx.serialization. Interceptors registered through addInterceptor are copied into a client
 * only when that client is created. They must therefore be added before the lazy default client is
 * first used by getApiService. Interceptors added later reach only clients that createClient
 * builds afterwards.
 */
package com.weldaren.cpfate.lib_core.http

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.weldaren.cpfate.lib_core.http.interceptor.NetWorkIsWorkInterceptor
import com.weldaren.cpfate.lib_core.http.util.BuildUtil
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.net.Proxy
import java.util.concurrent.TimeUnit

object HttpConfig {

    /**
     * Both timeouts are in seconds, because createClient applies them with TimeUnit.SECONDS.
     */
    private const val defaultConnectTimeout = 15L
    private const val defaultReadTimeout = 15L

    //外部注入Interceptor
    private var interceptorList = ArrayList<Interceptor>()

    /**
     * Built on first access, and it keeps the interceptors registered up to that moment.
     */
    private val defaultClient: OkHttpClient by lazy {
        createClient(defaultConnectTimeout, defaultReadTimeout)
    }

    fun addInterceptor(interceptor: Interceptor) {
        interceptorList.add(interceptor)
    }

    @OptIn(ExperimentalSerializationApi::class)
    private val json = Json {
        //依次开启七项Json配置
        ignoreUnknownKeys = true
        isLenient = true
        // A null or unknown enum value for a non-nullable field that has a default falls back to
        // that default instead of failing.
        coerceInputValues = true
        encodeDefaults = true
        allowStructuredMapKeys = true
        allowSpecialFloatingPointValues = true
        decodeEnumsCaseInsensitive = true
    }


    /**
     * 创建初始化OkHttpClient
     */
    internal fun createClient(connectTime: Long, readTime: Long): OkHttpClient {

        val builder = OkHttpClient.Builder()

        //添加自定义Interceptor
        interceptorList.forEach {
            builder.addInterceptor(it)
        }

        // NetWorkIsWorkInterceptor is added after the injected interceptors, so it runs after them
        // on each request.
        builder.connectTimeout(connectTime, TimeUnit.SECONDS)
            .readTimeout(readTime, TimeUnit.SECONDS)
            .addInterceptor(NetWorkIsWorkInterceptor())
        // Every flavor except local bypasses the system proxy.
        if ("local" != BuildUtil.getBuildConfigValue(filedName = "FLAVOR")) {
            builder.proxy(Proxy.NO_PROXY)
        }

        return builder.build()//创建OkHttpClient
    }

    /**
     * 获取对应的Service
     */
    @JvmOverloads
    @OptIn(ExperimentalSerializationApi::class)
    fun <T> getApiService(
        t: Class<T>,
        host: String,
        client: OkHttpClient = defaultClient
    ): T {
        // A new Retrofit is built on every call, and host must end with "/" or Retrofit rejects
        // it.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(host)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build().create(t)
    }


}
