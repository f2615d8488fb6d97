// Stand-in for the shortened storage name com.local.storage.LocalStorage: the same store as
// com.d.a.g and com.storage.local.LocalStore, handing on to the served Hawk.
package com.local.storage;

import com.orhanobut.hawk.Hawk;

public class LocalStorage {

    public static Object get(String key) {
        return Hawk.get(key);
    }

    public static Object getOrDefault(String key, Object defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static void delete(String key) {
        Hawk.delete(key);
    }
}
