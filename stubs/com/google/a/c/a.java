// Stand-in for Gson's TypeToken under its shortened name (com.google.a.c.a): the served
// com.google.gson.reflect.TypeToken reads the type argument of the anonymous subclass.
package com.google.a.c;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {

    /** getType() */
    public Type b() {
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return TypeToken.get(t).getType();
    }
}
