// Stand-in for react-native-maps's view manager (a React Native library, which needs the React Native
// runtime): registered under its view name "AIRMapCircle".
package com.airbnb.android.react.maps;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

public class AirMapCircleManager extends ViewManager<View, Object> {
  public AirMapCircleManager(ReactApplicationContext reactContext) {}

  @Override
  public String getName() {
    return "AIRMapCircle";
  }
}
