// Stand-in for React Native's TurboReactPackage: a package whose modules are created by name,
// each when the host first asks for it, from the names its module info provider lists.
package com.facebook.react;

import com.facebook.p0.u;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TurboReactPackage implements u {
  public abstract NativeModule getModule(String name, ReactApplicationContext reactContext);

  public abstract ReactModuleInfoProvider getReactModuleInfoProvider();

  protected List<ModuleSpec> getViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    throw new UnsupportedOperationException(
        "In case of TurboModules, createNativeModules is not supported.");
  }

  public Iterable<ModuleHolder> getNativeModuleIterator(ReactApplicationContext reactContext) {
    List<ModuleHolder> holders = new ArrayList<>();
    for (ReactModuleInfo info : getReactModuleInfoProvider().getReactModuleInfos().values()) {
      holders.add(new ModuleHolder(info, () -> getModule(info.name(), reactContext)));
    }
    return holders;
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    List<ViewManager> viewManagers = new ArrayList<>();
    for (ModuleSpec spec : getViewManagers(reactContext)) {
      viewManagers.add((ViewManager) spec.getProvider().get());
    }
    return viewManagers;
  }
}
