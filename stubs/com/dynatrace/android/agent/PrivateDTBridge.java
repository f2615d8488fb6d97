// Stand-in for the Dynatrace React Native plugin's native bridge (outside code, not served): the
// plugin's private module; it answers nothing beyond its name here.
package com.dynatrace.android.agent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class PrivateDTBridge extends ReactContextBaseJavaModule {
  public PrivateDTBridge(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "DynatracePrivateBridge";
  }
}
