/*
 * Starts the server before the launcher activity so the login screen's start-up requests can reach
 * it. It then lays out and prints the screen and expects the sign-in, register and skip labels
 * among its texts, using the texts themselves as the failure message.
 */
package starts;

import static org.junit.Assert.assertTrue;

import com.oblenor.android.lorrevo.LoginActivity;
import com.oblenor.android.lorrevo.application.MyApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/** Start of the oldest shop app: MyApplication, then its launcher LoginActivity (the login screen). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OblenorAppStartTest {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        // setup runs the activity through create, start and resume before the screen is read.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<String> texts = ScreenPrinter.show(activity, "oblenor");
        assertTrue(texts.toString(), texts.contains("Sign in") && texts.contains("Register") && texts.contains("Skip"));
    }
}
