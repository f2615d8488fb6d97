// Stand-in for react-native-maps's view manager (a React Native library, which needs the React Native
// runtime): registered under its view name "AIRMapMarker".
package com.airbnb.android.react.maps;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class AirMapMarkerManager extends ViewManager<View, Object> {
  @Override
  public String getName() {
    return "AIRMapMarker";
  }
}
