// Stand-in for React Native's ReadableMap: a map handed between JavaScript and native code.
package com.facebook.react.bridge;

public interface ReadableMap {
  boolean hasKey(String name);

  String getString(String name);

  boolean getBoolean(String name);

  int getInt(String name);

  ReadableMap getMap(String name);
}
