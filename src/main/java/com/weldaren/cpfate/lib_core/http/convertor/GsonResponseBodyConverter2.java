/*
 * Turns a response body into an object by reading one JSON value with a type adapter. The
 * JsonReader comes from the given Gson, so that instance's reader settings apply. Reading fails if
 * anything but the end of the document follows the value.
 */
package com.weldaren.cpfate.lib_core.http.convertor;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Reads the whole body as one JSON document with the factory's Gson.
 */
final class GsonResponseBodyConverter2<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter2(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // try-with-resources closes the body whether reading succeeds or throws.
        try (ResponseBody body = value) {
            JsonReader jsonReader = gson.newJsonReader(body.charStream());
            T result = adapter.read(jsonReader);
            // Input like a complete object followed by more tokens is rejected instead of being
            // silently cut off after the first value.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        }
    }
}
