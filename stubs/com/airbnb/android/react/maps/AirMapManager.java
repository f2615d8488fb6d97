// Stand-in for react-native-maps' map view manager (a React Native library, which needs the React
// Native runtime): registered under its view name "AIRMap", linked to the marker manager the app
// gives it.
package com.airbnb.android.react.maps;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

public class AirMapManager extends ViewManager<View, Object> {
  private AirMapMarkerManager markerManager;

  public AirMapManager(ReactApplicationContext reactContext) {}

  public void setMarkerManager(AirMapMarkerManager markerManager) {
    this.markerManager = markerManager;
  }

  @Override
  public String getName() {
    return "AIRMap";
  }
}
