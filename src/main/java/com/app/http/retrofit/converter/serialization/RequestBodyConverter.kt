/*
 * Adapts SerializerBase to Retrofit's request side: each outgoing value of type T is encoded with
 * the given strategy into a RequestBody tagged with contentType.
 */
package com.app.http.retrofit.converter.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

/**
 * 转换器。用于将对象通过 [SerializationStrategy] 转换为 [RequestBody].
 */
class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: SerializerBase
) :
    Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody =
        serializer.serialize(contentType, saver, value)


}
