/*
 * Registers the camera native modules and view managers as a LazyReactPackage. getNativeModules
 * pairs each module class with a provider that builds the module from the captured context only
 * when asked. createViewManagers builds both camera views directly on each call, and module info
 * is looked up by reflection on this package.
 */
package com.lorrevo.reactpackages;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import com.lwansbrough.RCTCamera.RCTCameraModule;
import com.lwansbrough.RCTCamera.RCTCameraViewManager;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import org.reactnative.camera.CameraModule;
import org.reactnative.camera.CameraViewManager;
import org.reactnative.facedetector.FaceDetectorModule;

public class CameraPackage extends LazyReactPackage {

  @Override
  protected List<ModuleSpec> getNativeModules(final ReactApplicationContext context) {
    // Arrays.asList gives a fixed-size list of three specs: the RCTCamera module, the
    // org.reactnative camera module and the face detector module.
    return Arrays.<ModuleSpec>asList(
      ModuleSpec.nativeModuleSpec(
        RCTCameraModule.class,
        new Provider<NativeModule>() {
          // Builds a new module on each get, using the context captured from getNativeModules.
          public NativeModule get() {
            return new RCTCameraModule(context);
          }
        }),
      ModuleSpec.nativeModuleSpec(
        CameraModule.class,
        new Provider<NativeModule>() {
          public NativeModule get() {
            return new CameraModule(context);
          }
        }),
      ModuleSpec.nativeModuleSpec(
        FaceDetectorModule.class,
        new Provider<NativeModule>() {
          public NativeModule get() {
            return new FaceDetectorModule(context);
          }
        }));
  }

  /**
   * Both managers are created eagerly and anew on each call; the context argument is not passed to
   * either.
   */
  @Override
  public List<ViewManager> createViewManagers(final ReactApplicationContext context) {
    return Arrays.<ViewManager>asList(
      new RCTCameraViewManager(),
      new CameraViewManager()
    );
  }

  /**
   * Takes module info by reflection on this package rather than from a hand-written map like the
   * one AppReactPackage builds.
   */
  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return LazyReactPackage.getReactModuleInfoProviderViaReflection(this);
  }

}
