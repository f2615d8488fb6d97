// Stand-in for React Native's WritableArray: an array native code fills for JavaScript.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
  void pushString(String value);

  void pushMap(ReadableMap value);

  void pushArray(ReadableArray value);

  void pushBoolean(boolean value);

  void pushInt(int value);

  void pushDouble(double value);

  void pushNull();
}
