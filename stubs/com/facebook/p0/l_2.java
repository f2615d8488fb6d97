// Stand-in for React Native's ReactActivity (shortened name l_2; u = getMainComponentName,
// t = createReactActivityDelegate): an AppCompatActivity whose delegate shows the app component.
package com.facebook.p0;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Unlike React Native's ReactActivity, this stub does not pass new intents, back presses, key
 * events or permission results on to the delegate.
 */
public abstract class l_2 extends AppCompatActivity {
  private final m_2 mDelegate;

  protected l_2() {
    mDelegate = t();
  }

  protected String u() {
    return null;
  }

  protected m_2 t() {
    return new m_2(this, u());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDelegate.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mDelegate.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mDelegate.onPause();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    mDelegate.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mDelegate.onDestroy();
  }
}
