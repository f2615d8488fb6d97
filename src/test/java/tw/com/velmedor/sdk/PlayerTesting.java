package tw.com.velmedor.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactInstanceManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.facebook.react.bridge.JavaOnlyMap;
import com.lorrevo.MainApplication;
import com.lorrevo.liveStream.VelmedorModule;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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

    /** The React Native host of the app, as JavaScript reaches the native modules. */
    public static ReactInstanceManager host() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).a().getReactInstanceManager();
    }

    /** What JavaScript received from the player (LiveStreamingEvent data), in order. */
    public static List<String> eventsToJavaScript() {
        List<String> events = new ArrayList<>();
        for (Object[] call : host().getCurrentReactContext().getJSCalls()) {
            if (call[0].equals("emit") && call[1].equals(VelmedorModule.EVENT)) events.add((String) call[2]);
        }
        return events;
    }

    /** The player that openPlayer launched last, to move it through its lifecycle. */
    public static ActivityController<ActivityLorrevoPlayer> player;

    /**
     * Opens the player as JavaScript does, through the LiveStreaming module, and launches the
     * activity it starts.
     */
    public static ActivityLorrevoPlayer openPlayer(String vid) {
        JavaOnlyMap params = new JavaOnlyMap();
        params.putString("LOCAL", StandInServer.baseUrl() + "/tw.sampleapp/api/");
        params.putString("vid_id", vid);
        params.putString("nickname", "mia");
        params.putString("user_hashcode", "mia01");
        params.putString("sharelink", "https://lorrevo.example/live/" + vid);
        host().callNativeMethod("LiveStreaming", "openPlayer", params);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        player = Robolectric.buildActivity(ActivityLorrevoPlayer.class, intent).setup();
        return player.get();
    }

    /** Runs the main looper (its clock moving on in small steps) until done holds. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /** Posts a form to the stand-in server (as the player does) and reads the JSON answer. */
    public static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Moves the main looper's clock on. */
    public static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
