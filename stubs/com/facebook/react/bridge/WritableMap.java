// Stand-in for React Native's WritableMap: a map native code fills for JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putString(String key, String value);

  void putDouble(String key, double value);

  void putBoolean(String key, boolean value);

  void putInt(String key, int value);

  void putMap(String key, ReadableMap value);

  void putArray(String key, ReadableArray value);

  void putNull(String key);
}
