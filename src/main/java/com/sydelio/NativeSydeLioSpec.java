/*
 * Declares the abstract React Native module through which JavaScript sets, reads and resets a
 * brightness value. A subclass supplies the bodies, and each call reports back through its
 * Promise.
 */
package com.sydelio;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import r3.KeepMethod;

public abstract class NativeSydeLioSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this string, which JavaScript uses to find the module.
   */
  public static final String NAME = "SydeLio";

  public NativeSydeLioSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @KeepMethod
  public abstract void setBrightness(double value, Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void getBrightness(Promise promise);

  @ReactMethod
  @KeepMethod
  public abstract void resetBrightness(Promise promise);
}
