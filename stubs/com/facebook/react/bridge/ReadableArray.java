// Stand-in for React Native's ReadableArray: an array handed between JavaScript and native code.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
  int size();

  String getString(int index);

  ReadableMap getMap(int index);

  ReadableType getType(int index);

  ArrayList<Object> toArrayList();
}
