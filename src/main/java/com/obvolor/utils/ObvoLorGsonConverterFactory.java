/*
 * Gson-based Retrofit converters. Each response is parsed into a JsonObject first, so an error
 * code becomes an ApiException before the declared type is built; request bodies of any type are
 * written as JSON. Every type gets a converter here, so factories that handle some bodies
 * specially, such as FileConverterFactory, must be registered ahead of this one.
 */
package com.obvolor.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.obvolor.base.bean.HttpCodeConstants;
import com.obvolor.base.model.ApiException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter for the app's BaseBean responses: a body whose code is not CODE_SUCCESS is
 * turned into an ApiException carrying code, msg and data (as JSON text).
 */
public class ObvoLorGsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;

    public static ObvoLorGsonConverterFactory create() {
        return new ObvoLorGsonConverterFactory(new Gson());
    }

    private ObvoLorGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonObject json = gson.fromJson(value.charStream(), JsonObject.class);
                    // A body without code counts as success.
                    int code = json.has("code") ? json.get("code").getAsInt() : HttpCodeConstants.CODE_SUCCESS;
                    if (code != HttpCodeConstants.CODE_SUCCESS) {
                        String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
                        JsonElement data = json.get("data");
                        // data goes into the exception as text: a primitive by its value, an
                        // object or array as JSON, and missing or null as null. For example,
                        // {"code":401,"msg":"x","data":{"a":1}} throws with code 401, msg x and
                        // data {"a":1}.
                        String dataStr = data == null || data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString();
                        throw new ApiException(code, msg, dataStr);
                    }
                    // On success the parsed tree is reused, so the body stream is read only once.
                    return adapter.fromJsonTree(json);
                } finally {
                    // The body is closed on both the success path and the exception path.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                // Serializes the value with the adapter for its declared type and sends it as
                // UTF-8 JSON.
                return RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
            }
        };
    }
}
