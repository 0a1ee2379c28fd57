/*
 * Supplies Retrofit with Gson-backed converters for both response and request bodies. For each
 * type Retrofit asks about, it looks up Gson's TypeAdapter for that type and wraps it, together
 * with the same Gson, in the matching converter. Instances come only from the static create
 * methods, because the constructor is private.
 */
package com.weldaren.cpfate.lib_core.http.convertor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory2 extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory2 create() {
        // Each call builds its own Gson with default settings.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory2 create(Gson gson) {
        // A null Gson fails here with NullPointerException instead of failing later inside a
        // converter.
        Objects.requireNonNull(gson, "gson == null");
        return new GsonConverterFactory2(gson);
    }
    private final Gson gson;

    private GsonConverterFactory2(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // A non-null converter is always returned, so Retrofit uses this factory for every
        // response type and never falls through to a later factory.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter2<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // The annotations are ignored, so the declared type alone picks the adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter2<>(gson, adapter);
    }
}
