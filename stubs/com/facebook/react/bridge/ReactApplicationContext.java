// Stand-in for React Native's ReactApplicationContext: the ReactContext on the application
// context that each module is created with.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
