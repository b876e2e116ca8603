package com.obvolor.base.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for stored JSON; parse errors reach the caller.
 */
public class GsonUtil {

    /**
     * Gson is thread-safe, so one instance serves all callers.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromLocalJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * For generic targets such as lists, pass a TypeToken type.
     */
    public static <T> T fromLocalJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
