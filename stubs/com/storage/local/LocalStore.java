// Stand-in for the shortened storage name com.storage.local.LocalStore: the same store as
// com.d.a.g and com.local.storage.LocalStorage, handing on to the served Hawk.
package com.storage.local;

import com.orhanobut.hawk.Hawk;

public class LocalStore {

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static <T> void put(String key, T value) {
        Hawk.put(key, value);
    }
}
