/*
 * Retrofit request converter for form uploads. Only methods annotated with UpLoadFileType get a
 * converter. It expects the body as a Map from field name to value and writes each entry, in map
 * order, as one multipart form part.
 */
package com.obvolor.utils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * For calls marked @UpLoadFileType, turns the @Body map into a multipart form: File values become
 * file parts (name URL-encoded for the header), other values text fields.
 */
public class FileConverterFactory extends Converter.Factory {

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof UpLoadFileType) {
                return new Converter<Map<String, Object>, RequestBody>() {
                    @Override
                    public RequestBody convert(Map<String, Object> map) throws IOException {
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            if (entry.getValue() instanceof File) {
                                File file = (File) entry.getValue();
                                // The file name is URL-encoded as UTF-8 so non-ASCII names fit the
                                // part header. Spaces become plus signs, so a b.pdf is sent as
                                // a+b.pdf.
                                builder.addFormDataPart(entry.getKey(), URLEncoder.encode(file.getName(), "UTF-8"),
                                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
                            } else {
                                // Non-file values are sent as their string form; a null value
                                // becomes the text null.
                                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                            }
                        }
                        return builder.build();
                    }
                };
            }
        }
        // Returning null tells Retrofit to ask the next converter factory for methods without the
        // annotation.
        return null;
    }
}
