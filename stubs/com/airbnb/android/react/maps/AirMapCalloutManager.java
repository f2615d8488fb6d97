// Stand-in for react-native-maps's view manager (a React Native library, which needs the React Native
// runtime): registered under its view name "AIRMapCallout".
package com.airbnb.android.react.maps;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class AirMapCalloutManager extends ViewManager<View, Object> {
  @Override
  public String getName() {
    return "AIRMapCallout";
  }
}
