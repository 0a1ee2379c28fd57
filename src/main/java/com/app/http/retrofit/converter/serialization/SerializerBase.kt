/*
 * Holds the shared encode and decode logic that the Retrofit converters delegate to, and its
 * format also resolves a KSerializer for a reflected Type. FormatSerializer implements it for a
 * StringFormat by going through an intermediate String in both directions.
 */
package com.app.http.retrofit.converter.serialization

import java.io.IOException
import java.lang.reflect.Type
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * 序列化基类。它主要做两件事：
 * 1.根据 [Type] 提供 [KSerializer]。
 * 2.提供了 serialize 和 deserialized 的方法。
 */
sealed class SerializerBase {

    /**
     * The format whose serializersModule serializerFor consults, so serializers registered in that
     * module are found.
     */
    protected abstract val module: SerialFormat

    /**
     * Resolves by java.lang.reflect.Type; kotlinx.serialization throws when no serializer can be
     * found for the type.
     */
    fun serializerFor(type: Type): KSerializer<Any> = module.serializersModule.serializer(type)

    @Throws(IOException::class)
    abstract fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T

    abstract fun <T> serialize(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody

    /**
     * 序列化器。
     */
    internal class FormatSerializer(private val format: StringFormat) : SerializerBase() {

        override val module: SerialFormat
            get() = format

        @Throws(IOException::class)
        override fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // Reads the whole body into memory as one string before decoding.
            val string = body.string()
            return format.decodeFromString(loader, string)
        }

        override fun <T> serialize(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody {
            val stringBody = format.encodeToString(saver, value)
            // OkHttp encodes the text with the media type's charset, or UTF-8 when none is set.
            return RequestBody.create(contentType, stringBody)
        }

    }

}
