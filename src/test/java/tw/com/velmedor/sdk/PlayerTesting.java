package tw.com.velmedor.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import app.common.AppConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.Shop;
import standin.StandInServer;

/** Starts a stand-in server of its own and opens the player on one of its streams. */
public final class PlayerTesting {
    private PlayerTesting() {}

    public static StandInServer startServer() {
        StandInServer server = new StandInServer(Shop.load());
        server.listen(0);
        System.setProperty(StandInServer.SETTING, server.url());
        return server;
    }

    /** Opens the player as its host does (the manifest entry and the host's settings). */
    public static ActivityLorrevoPlayer openPlayer(String vid) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.name = ActivityLorrevoPlayer.class.getName();
        info.theme = R.style.Theme_LorrevoPlayer;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        AppConfig.appContext = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(info.packageName, info.name))
                .putExtra("vid_id", vid).putExtra("nickname", "mia").putExtra("user_hashcode", "mia01")
                .putExtra("sharelink", "https://lorrevo.example/live/" + vid);
        return Robolectric.buildActivity(ActivityLorrevoPlayer.class, intent).setup().get();
    }

    /** Runs the main looper (its clock moving on in small steps) until done holds. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /** Moves the main looper's clock on. */
    public static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
