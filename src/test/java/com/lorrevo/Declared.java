package com.lorrevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.oblenor.android.lorrevo.R;

import org.robolectric.RuntimeEnvironment;

/** Declares an activity of the app as its manifest entry does (the entries are listed in the README). */
public final class Declared {
  private Declared() {}

  public static Intent activity(Class<? extends Activity> type) {
    ActivityInfo info = new ActivityInfo();
    info.packageName = RuntimeEnvironment.getApplication().getPackageName();
    info.name = type.getName();
    info.theme = R.style.Theme_RNLorrevo;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
    return new Intent().setComponent(new ComponentName(info.packageName, info.name));
  }
}
