/*
 * Declares the abstract React Native module registered as NativeMetrics, whose methods a concrete
 * subclass implements. Only getAppExits reports a result, through its Promise.
 */
package com.sytevio.rntelemetry;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import r3.KeepMethod;

public abstract class NativeMetricsSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeMetrics";

  public NativeMetricsSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Start and stop take no Promise, so JavaScript gets neither a result nor an error back from
   * them.
   */
  @ReactMethod
  @KeepMethod
  public abstract void startMetricKit();

  @ReactMethod
  @KeepMethod
  public abstract void stopMetricKit();

  @ReactMethod
  @KeepMethod
  public abstract void getAppExits(double timestamp, Promise promise);

  /**
   * addListener and removeListeners likewise return nothing to JavaScript.
   */
  @ReactMethod
  @KeepMethod
  public abstract void addListener(String eventName);

  @ReactMethod
  @KeepMethod
  public abstract void removeListeners(double count);
}
