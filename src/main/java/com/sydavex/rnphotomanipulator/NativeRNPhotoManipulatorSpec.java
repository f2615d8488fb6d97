/*
 * Declares the abstract React Native module that JavaScript calls to work on image files. A
 * concrete subclass supplies each body, and the bridge registers the module under the name that
 * getName returns. Each operation hands back its outcome through a Promise rather than a return
 * value, so the caller awaits it.
 */
package com.sydavex.rnphotomanipulator;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import r3.KeepMethod;

public abstract class NativeRNPhotoManipulatorSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * JavaScript looks the module up by this exact string, so renaming it breaks every caller on
   * that side.
   */
  public static final String NAME = "RNPhotoManipulator";

  public NativeRNPhotoManipulatorSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @KeepMethod
  public abstract void crop(String path, ReadableMap settings, ReadableMap format, String outputPath, Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void flipImage(String path, String type, String outputPath, Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void rotateImage(String path, String type, String outputPath, Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void overlayImage(String backgroundImage, String foregroundImage, ReadableMap options, String outputPath, Promise promise);

  /**
   * scale is a boxed Double, unlike the primitive quality in optimize, so an implementation must
   * allow for it being null.
   */
  @ReactMethod
  @KeepMethod
  public abstract void batch(String path, ReadableArray actions, ReadableMap cropSettings, ReadableMap resizeSettings, Double scale, String outputPath, Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void printText(String path, ReadableArray texts, String outputPath, Promise promise);

  /**
   * optimize is the only operation here with no outputPath parameter.
   */
  @ReactMethod
  @KeepMethod
  public abstract void optimize(String path, double quality, Promise promise);
}
