// Stand-in for React Native's NativeModule (the runtime needs native libraries): a module the host
// registers under its name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();

  /** Called by the host once the module is created. */
  default void initialize() {}

  /** Called by the host when the module is torn down. */
  default void invalidate() {}
}
