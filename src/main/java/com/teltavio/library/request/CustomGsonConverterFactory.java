/*
 * Supplies Retrofit with Gson-based converters. Request bodies are serialized with a Gson adapter
 * looked up for each declared parameter type. Every response, whatever type the endpoint declares,
 * goes to a converter that builds a RestBean from the JSON using the shared parser. Instances are
 * created only through the static create methods, and the two-argument one rejects a null Gson.
 */
package com.teltavio.library.request;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义 GsonConverterFactory。
 *
 */
public final class CustomGsonConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} and {@link JsonParser}.
     */
    public static CustomGsonConverterFactory create() {
        return create(new Gson(), new JsonParser());
    }

    @SuppressWarnings("ConstantConditions") // Guarding public API nullability.
    public static CustomGsonConverterFactory create(Gson gson, JsonParser jsonParser) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new CustomGsonConverterFactory(gson, jsonParser);
    }

    private final Gson gson;
    private final JsonParser jsonParser;

    private CustomGsonConverterFactory(Gson gson, JsonParser jsonParser) {
        this.gson = gson;
        this.jsonParser = jsonParser;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The type and annotations are ignored, so the converted result is always a RestBean
        // regardless of what the endpoint declares.
        return new CustomGsonResponseBodyConverter(jsonParser);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved from the parameter's declared type, so the request body is
        // written using that type's own serialization.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }
}
