// Stand-in for React Native's ReadableMap: a map handed between JavaScript and native code.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
  boolean hasKey(String name);

  String getString(String name);

  java.util.HashMap<String, Object> toHashMap();

  ReadableMapKeySetIterator keySetIterator();

  ReadableType getType(String name);

  boolean getBoolean(String name);

  double getDouble(String name);

  int getInt(String name);

  ReadableMap getMap(String name);

  ReadableArray getArray(String name);
}
