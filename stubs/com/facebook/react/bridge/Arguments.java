// Stand-in for React Native's Arguments: the maps and arrays it makes are plain Java ones, since
// the native maps need React Native's native libraries.
package com.facebook.react.bridge;

public class Arguments {
  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  public static WritableArray createArray() {
    return new JavaOnlyArray();
  }
}
