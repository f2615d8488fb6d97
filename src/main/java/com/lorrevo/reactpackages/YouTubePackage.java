/*
 * Registers two video modules and one view manager as a LazyReactPackage. Each module is built by
 * its provider from the captured context only when requested. The view manager is built directly
 * whenever createViewManagers runs, and module info is found by reflection on this package.
 */
package com.lorrevo.reactpackages;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.inprogress.reactnativeyoutube.YouTubeManager;
import com.inprogress.reactnativeyoutube.YouTubeModule;
import com.inprogress.reactnativeyoutube.YouTubeStandaloneModule;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

public class YouTubePackage extends LazyReactPackage {

  @Override
  protected List<ModuleSpec> getNativeModules(final ReactApplicationContext context) {
    // A fixed-size list of two specs, each pairing a module class with the provider that builds
    // it.
    return Arrays.<ModuleSpec>asList(
      ModuleSpec.nativeModuleSpec(
        YouTubeModule.class,
        new Provider<NativeModule>() {
          public NativeModule get() {
            return new YouTubeModule(context);
          }
        }),
      ModuleSpec.nativeModuleSpec(
        YouTubeStandaloneModule.class,
        new Provider<NativeModule>() {
          public NativeModule get() {
            return new YouTubeStandaloneModule(context);
          }
        }));
  }

  @Override
  public List<ViewManager> createViewManagers(final ReactApplicationContext context) {
    // A single manager, built without the context and anew on each call.
    return Arrays.<ViewManager>asList(
      new YouTubeManager()
    );
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    // Relies on reflection over this package for module info instead of listing names by hand.
    return LazyReactPackage.getReactModuleInfoProviderViaReflection(this);
  }
}
