/*
 * Adapts SerializerBase to Retrofit's response side, decoding each ResponseBody into T with the
 * given strategy.
 */
package com.app.http.retrofit.converter.serialization

import java.io.IOException
import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 转换器。提供了将 okhttp 返回的 [ResponseBody] 转换为指定类型 [T].
 */
class ResponseBodyConverter<T>(private val loader: DeserializationStrategy<T>, private val serializer: SerializerBase) :
    Converter<ResponseBody, T> {

    /**
     * Reading errors are not caught here; they propagate to Retrofit for the call.
     */
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T = serializer.deserialize(loader, value)

}
