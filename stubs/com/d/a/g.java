// Stand-in for the shortened name com.d.a.g (Hawk): hands on to the served Hawk 2.0.1.
package com.d.a;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;

public class g {

    /** init */
    public static HawkBuilder a(Context context) {
        // Hawk 2.0.1 reads lists through a TypeToken of a type variable, which the project's
        // Gson 2.11 refuses unless this switch is on.
        System.setProperty("gson.allowCapturingTypeVariables", "true");
        return Hawk.init(context);
    }

    /** put */
    public static <T> boolean a(String key, T value) {
        return Hawk.put(key, value);
    }

    /** get */
    public static <T> T a(String key) {
        return Hawk.get(key);
    }

    /** get, or the default when the key holds nothing */
    public static <T> T b(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    /** delete */
    public static boolean b(String key) {
        return Hawk.delete(key);
    }
}
