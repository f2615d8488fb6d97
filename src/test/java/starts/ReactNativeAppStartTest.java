/*
 * Starts the server and creates the manifest's content providers, then checks the app's
 * notification channel, launches MainActivity and prints its screen. Next it asks the native
 * UserAgentModule for the user agent through the React instance manager. Last, it sends one
 * request through the client OkHttpClientProvider builds, which must get 200 from the server.
 */
package starts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Start of the React Native app: MainApplication and the manifest's content providers, then its
 * launcher MainActivity with the React root view; the user agent the app's requests carry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReactNativeAppStartTest {

  @Test
  public void start() throws Exception {
    StandInServer.start();
    // Providers are created before the channel check and before the activity, the order in which
    // Android starts an app's process.
    ManifestProviders.create();
    NotificationManager notifications = (NotificationManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    assertNotNull(notifications.getNotificationChannel("RNLorrevo"));

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    List<String> texts = ScreenPrinter.show(activity, "rn-app");
    // The first text printed on screen must start with the app name followed by "(index): ".
    assertTrue(texts.get(0), texts.get(0).startsWith("RNLorrevo (index): "));

    // Both the resolve and the reject callback store their first argument, so a rejection shows up
    // in the assertion below instead of leaving the list empty.
    List<Object> userAgent = new ArrayList<>();
    ((MainApplication) activity.getApplication()).a().getReactInstanceManager().callNativeMethod(
        "UserAgentModule", "getUserAgent", new PromiseImpl(a -> userAgent.add(a[0]), a -> userAgent.add(a[0])));
    System.out.println("user agent: " + userAgent.get(0));
    assertEquals("WTCHK/26070.5.0 (Android/15)", userAgent.get(0));
    Request request = new Request.Builder().url(StandInServer.baseUrl() + "/rn/api/client").build();
    try (Response response = OkHttpClientProvider.createClient().newCall(request).execute()) {
      assertEquals(200, response.code());
    }
  }
}
