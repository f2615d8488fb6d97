// Stand-in for com.storage.keyvalue.KeyValueStore, no known library: the app's one key-value store
// under another name (the same keys as com.d.a.g), handing on to the served Hawk.
package com.storage.keyvalue;

import com.orhanobut.hawk.Hawk;

public class KeyValueStore {

    public static boolean put(String key, Object value) {
        return Hawk.put(key, value);
    }

    public static <T> T get(String key) {
        return Hawk.get(key);
    }
}
