/*
 * Parses JSON text into any type using a new default Gson on each call, so JSON keys must match
 * the Java field names exactly.
 */
package com.weyoo.mapview;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Reads server JSON into T with Gson. */
public class ProductJson<T> {

    /** The JSON as the given type; null for null, empty or "null" text. Malformed JSON throws. */
    public T toList(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
