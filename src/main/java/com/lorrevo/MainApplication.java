package com.lorrevo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.facebook.p0.g_2;
import com.facebook.p0.o;
import com.facebook.p0.t;
import com.facebook.p0.u;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.soloader.SoLoader;
import com.swmansion.reanimated.d_2;
import com.lorrevo.reactpackages.AppReactPackage;
import com.lorrevo.reactpackages.CameraPackage;
import com.lorrevo.reactpackages.YouTubePackage;

import g.g.a.a.a;

import java.util.List;

public class MainApplication extends androidx.multidex.MultiDexApplication implements o {

  private final t mReactNativeHost =
      new t(this) {
        @Override
        public boolean k() {
          return false;
        }

        @Override
        protected JSIModulePackage d() {
          return new d_2();
        }

        @Override
        protected List<u> g() {
          @SuppressWarnings("UnnecessaryLocalVariable")
          List<u> packages = new g_2(this).a();
          // App-specific packages are appended after the base package list.
          packages.add(new AppReactPackage());
          packages.add(new CameraPackage());
          packages.add(new YouTubePackage());

          return packages;
        }

        @Override
        protected String e() {
          return "index";
        }
      };

  @Override
  public t a() {
    return mReactNativeHost;
  }

  /**
   * The channel ID and name are both "RNLorrevo". Creating an existing ID again only updates its
   * name and description, so repeating this call on every launch is harmless.
   */
  public void createNotificationChannel2() {
    // Create the NotificationChannel, but only on API 26+ because
    // the NotificationChannel class is new and not in the support library
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String channelID = "RNLorrevo";
      String channelName = "RNLorrevo";
      String channelDesc = "channelDesc";
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationChannel channel = new NotificationChannel(channelID, channelName, importance);
      channel.setDescription(channelDesc);
      // Register the channel with the system; you can't change the importance
      // or other notification behaviors after this
      NotificationManager notificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(channel);
    }
  }

  @Override
  public void onCreate() {
    // This runs before super.onCreate, ahead of any base-class setup.
    a.a(this);
    super.onCreate();
    SoLoader.a(this, /* native exopackage */ false);
    g.j.a.b.a(
        getApplicationContext(),
        new g.j.a.d_2() {
          @Override
          public void a(Object activity, Bundle bundle) {
            j.a.b(activity, bundle);
          }

          @Override
          public void b(Object activity, Bundle bundle) {
            j.a.a(activity, bundle);
          }
        });
    // The channel is created after native libraries load, on every process start.
    createNotificationChannel2();
  }
}
