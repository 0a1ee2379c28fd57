/*
 * Gives Retrofit a converter for any type, in either direction. Each one asks the shared
 * serializer for that type's serializer and gets both, and request converters also get the fixed
 * content type. Annotations are ignored and null is never returned, so Retrofit stops at this
 * factory for every type that reaches it.
 */
package com.app.http.retrofit.converter.serialization

import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 转换器工厂。按 Retrofit 给出的类型找到序列化器，交给 [RequestBodyConverter] 和 [ResponseBodyConverter].
 */
internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: SerializerBase
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = ResponseBodyConverter(serializer.serializerFor(type), serializer)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = RequestBodyConverter(contentType, serializer.serializerFor(type), serializer)
}
