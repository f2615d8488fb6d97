// Stand-in for React Native's ViewManager: a native view type that the host registers by name.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.NativeModule;

public abstract class ViewManager<T extends View, C> implements NativeModule {
  @Override
  public abstract String getName();
}
