// Stand-in for com.storage.local.LocalStore, a name no known library has: the app's one key-value
// store (the same keys as Hawk, com.d.a.g), handed on to the served Hawk.
package com.storage.local;

import com.orhanobut.hawk.Hawk;

public class LocalStore {

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static <T> boolean put(String key, T value) {
        return Hawk.put(key, value);
    }
}
