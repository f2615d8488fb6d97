// Stand-in for react-native-gesture-handler's root view (shortened name a): a React root view;
// gesture handling needs the JavaScript runtime.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.p0.x;

public class a extends x {
  public a(Context context) {
    super(context);
  }
}
