// Stand-in for React Native's Callback: the JavaScript function a module method answers through.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
