// Stand-in for the Dynatrace React Native plugin's native bridge (outside code, not served): the
// plugin's public module, sharing the private one; it answers nothing beyond its name here.
package com.dynatrace.android.agent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class DynatraceRNBridge extends ReactContextBaseJavaModule {
  private final PrivateDTBridge mPrivateBridge;

  public DynatraceRNBridge(ReactApplicationContext reactContext, PrivateDTBridge privateBridge) {
    super(reactContext);
    mPrivateBridge = privateBridge;
  }

  @Override
  public String getName() {
    return "DynatraceBridge";
  }
}
