/*
 * Hosts the React Native screen "RNLorrevo" and, on creation, resets the font scale, passes the
 * saved state to g.j.a.b, installs a UserAgentInterceptor through g_2 and starts a one-time
 * install-referrer read. The referrer read runs on a single background executor. Its value goes to
 * a receiver on the main thread and is stored in the "sskey" preferences. A flag in the activity's
 * own preferences then stops later launches from reading it again. onResume and onPause keep the
 * static isAppActive flag current, and onActivityResult relays payment results to paymentCallback.
 */
package com.lorrevo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.akamai.botman.a;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.p0.l_2;
import com.facebook.p0.m_2;
import com.facebook.p0.x;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.network.g_2;
import com.lorrevo.userAgent.UserAgentInterceptor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MainActivity extends l_2 {
  // Whether this screen is in the foreground, and the id of its task (-1 until it is created).
  public static boolean isAppActive;
  public static int mainTaskId = -1;
  /**
   * One thread runs every referrer read, so startConnection happens off the main thread and
   * repeated checks run one after another.
   */
  private static final Executor installReferrerExecutor = Executors.newSingleThreadExecutor();
  /**
   * Not assigned in this class. It stays set after being invoked, so a later result with request
   * code 9999 invokes it again.
   */
  public Callback paymentCallback;

  @Override
  public void applyOverrideConfiguration(Configuration overrideConfiguration) {
    int sdk = Build.VERSION.SDK_INT;
    // On API 21 through 25 the override configuration is dropped and super is not called. On any
    // other version it is applied as usual.
    if (sdk >= Build.VERSION_CODES.LOLLIPOP && sdk <= Build.VERSION_CODES.N_MR1) return;
    super.applyOverrideConfiguration(overrideConfiguration);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // paymentCallback, if assigned when this result arrives, is invoked with the
    // "paymentUrl" extra, which may be null.
    if (requestCode == 9999 && data != null && paymentCallback != null) {
      String result = data.getStringExtra("paymentUrl");
      paymentCallback.invoke(result);
    }
    // super runs for every result, including request 9999, so the superclass still receives it.
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String u() {
    return "RNLorrevo";
  }

  /**
   * Creates the activity delegate, whose root view is the gesture handler's root view.
   */
  @Override
  protected m_2 t() {
    return new m_2(this, u()) {
      @Override
      protected x a() {
        return new com.swmansion.gesturehandler.react.a(MainActivity.this);
      }
    };
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // null is passed instead of savedInstanceState, so the superclass restores no earlier state.
    // The bundle goes only to the g.j.a.b.a call below.
    super.onCreate(null);
    mainTaskId = getTaskId();
    adjustFontScale(getApplicationContext(), getResources().getConfiguration());
    g.j.a.b.a(this, savedInstanceState);
    a.a(getApplication());
    g_2.a(new UserAgentInterceptor());
    // Returns at once when the flag is already set. Otherwise the read completes later, after
    // onCreate has returned.
    checkInstallReferrer();
  }

  @Override
  protected void onResume() {
    super.onResume();
    isAppActive = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    isAppActive = false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    g.j.a.b.a(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    g.j.a.b.b(this, outState);
  }

  void checkInstallReferrer() {
    // Check if already checked for install referrer information.
    if (getPreferences(MODE_PRIVATE).getBoolean("checkedInstallReferrer", false)) return;
    // The client is built on the calling thread but only connected on the executor thread.
    InstallReferrerClient mReferrerClient = InstallReferrerClient.newBuilder(this).build();
    installReferrerExecutor.execute(() -> readInstallReferrer(mReferrerClient));
  }

  private void sendReferrerBroadcast(String referrerData) {
    // Posting moves delivery onto the main thread, whichever thread runs the referrer listener
    // callback.
    new Handler(getMainLooper())
        .post(
            new Runnable() {
              @Override
              public void run() {
                com.google.android.gms.analytics.a receiver =
                    new com.google.android.gms.analytics.a();
                // The intent goes straight to this receiver's onReceive with the application
                // context. It is not sent through the system broadcast mechanism.
                Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
                intent.putExtra("referrer", referrerData);
                receiver.onReceive(MainActivity.this.getApplicationContext(), intent);
              }
            });
  }

  void readInstallReferrer(InstallReferrerClient client) {
    client.startConnection(
        new InstallReferrerStateListener() {
          @Override
          public void onInstallReferrerSetupFinished(int responseCode) {
            // 0: the connection was set up
            if (responseCode == 0) {

              ReferrerDetails response = null;
              try {
                // On RemoteException the connection is closed and the flag stays unset, so the
                // next onCreate tries again.
                response = client.getInstallReferrer();
              } catch (RemoteException e) {
                e.printStackTrace();
                client.endConnection();
                return;
              }

              String referrerData = response.getInstallReferrer();
              sendReferrerBroadcast(referrerData);

              // The raw referrer string is kept under "SSKEY" in a separate "sskey" file and
              // written asynchronously by apply.
              SharedPreferences preference =
                  MainActivity.this.getSharedPreferences("sskey", Context.MODE_PRIVATE);
              SharedPreferences.Editor editor = preference.edit();
              editor.putString("SSKEY", referrerData);
              editor.apply();

              // commit writes the flag synchronously. It is set only on this success path, so a
              // non-zero setup code leads to another attempt on a later launch.
              MainActivity.this
                  .getPreferences(MODE_PRIVATE)
                  .edit()
                  .putBoolean("checkedInstallReferrer", true)
                  .commit();

              // End connection
              client.endConnection();
            } else {
              client.endConnection();
            }
          }

          @Override
          public void onInstallReferrerServiceDisconnected() {}
        });
  }

  /**
   * Pins fontScale to 1.0 and recomputes scaledDensity to match, changing the passed Configuration
   * in place. For example, fontScale 1.3 with density 2.0 becomes fontScale 1.0 and scaledDensity
   * 1.0 × 2.0 = 2.0, so one sp equals one dp. When the scale is already exactly 1.0, nothing is
   * changed.
   */
  private void adjustFontScale(Context context, Configuration configuration) {
    if (configuration.fontScale != 1.0f) {
      configuration.fontScale = 1.0f;
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      // Refills the resources' metrics from the default display before scaledDensity is
      // overwritten.
      wm.getDefaultDisplay().getMetrics(metrics);
      metrics.scaledDensity = configuration.fontScale * metrics.density;
      context.getResources().updateConfiguration(configuration, metrics);
    }
  }
}
