// Stand-in for React Native's ReactContextBaseJavaModule: a native module holding the
// ReactApplicationContext it was created with.
package com.facebook.react.bridge;

import android.app.Activity;

import java.util.Map;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext mReactApplicationContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    mReactApplicationContext = reactContext;
  }

  public ReactContextBaseJavaModule() {
    this(null);
  }

  public final ReactApplicationContext getReactApplicationContext() {
    return mReactApplicationContext;
  }

  public final Activity getCurrentActivity() {
    return mReactApplicationContext.getCurrentActivity();
  }

  /** The constants JavaScript reads from the module; none unless the module says. */
  public Map<String, Object> getConstants() {
    return null;
  }
}
