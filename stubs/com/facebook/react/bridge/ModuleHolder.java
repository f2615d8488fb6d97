// Stand-in for React Native's ModuleHolder: a registered module name whose module is created on
// first use (as JavaScript's first call would) or was created eagerly.
package com.facebook.react.bridge;

import com.facebook.react.module.model.ReactModuleInfo;

import javax.inject.Provider;

public class ModuleHolder {
  private final String mName;
  private Provider<? extends NativeModule> mProvider;
  private NativeModule mModule;

  public ModuleHolder(ReactModuleInfo moduleInfo, Provider<? extends NativeModule> provider) {
    mName = moduleInfo.name();
    mProvider = provider;
  }

  public ModuleHolder(NativeModule nativeModule) {
    mName = nativeModule.getName();
    mModule = nativeModule;
    mModule.initialize();
  }

  public String getName() {
    return mName;
  }

  public synchronized NativeModule getModule() {
    if (mModule == null) {
      mModule = mProvider.get();
      mProvider = null;
      mModule.initialize();
    }
    return mModule;
  }
}
