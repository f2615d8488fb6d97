// Stand-in for React Native's ModuleSpec: a provider of a native module or view manager, created
// only when the host asks for it.
package com.facebook.react.bridge;

import javax.inject.Provider;

public class ModuleSpec {
  private final Provider<? extends NativeModule> mProvider;
  private final String mName;

  private ModuleSpec(Provider<? extends NativeModule> provider, String name) {
    mProvider = provider;
    mName = name;
  }

  public static ModuleSpec viewManagerSpec(Provider<? extends NativeModule> provider) {
    return new ModuleSpec(provider, null);
  }

  public static ModuleSpec nativeModuleSpec(
      Class<? extends NativeModule> type, Provider<? extends NativeModule> provider) {
    return new ModuleSpec(provider, type.getName());
  }

  public Provider<? extends NativeModule> getProvider() {
    return mProvider;
  }

  public String getName() {
    return mName;
  }
}
