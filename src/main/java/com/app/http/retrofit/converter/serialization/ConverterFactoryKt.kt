package com.app.http.retrofit.converter.serialization

import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

/**
 * 扩展了一个方法，用于将自己改为转换器。
 */
fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory =
    SerializationConverterFactory(contentType, SerializerBase.FormatSerializer(this))
