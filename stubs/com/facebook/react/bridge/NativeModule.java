// Stand-in for React Native's NativeModule (the runtime needs native libraries): a module the host
// registers under its name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
