// Stand-in for React Native's ReactRootView (shortened name x). JavaScript would render the app
// component into it; the stand-in starts the host and shows what it set up for that component.
package com.facebook.p0;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.react.ReactInstanceManager;

public class x extends FrameLayout {
  public x(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
    reactInstanceManager.createReactContext();
    TextView text = new TextView(getContext());
    text.setText(
        moduleName
            + " ("
            + reactInstanceManager.getJSMainModulePath()
            + "): "
            + reactInstanceManager.getNativeModuleNames().size()
            + " native modules, "
            + reactInstanceManager.getViewManagers().size()
            + " view managers");
    addView(text);
  }
}
