package starts;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.content.Context;

import com.lorrevo.MainActivity;
import com.lorrevo.MainApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Start of the React Native app: MainApplication, then its launcher MainActivity with the React root view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReactNativeAppStartTest {

  @Test
  public void start() throws Exception {
    StandInServer.start();
    NotificationManager notifications = (NotificationManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    assertNotNull(notifications.getNotificationChannel("RNLorrevo"));

    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    List<String> texts = ScreenPrinter.show(activity, "rn-app");
    assertTrue(texts.get(0), texts.get(0).startsWith("RNLorrevo (index): "));
  }
}
