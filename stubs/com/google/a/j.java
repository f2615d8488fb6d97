// Stand-in for Gson under its shortened name (com.google.a.j): the served com.google.gson.Gson
// does the work.
package com.google.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {

    private final Gson gson = new Gson();

    /** fromJson(json, type) */
    @SuppressWarnings("unchecked")
    public <T> T a(String json, Type type) {
        return (T) gson.fromJson(json, type);
    }
}
