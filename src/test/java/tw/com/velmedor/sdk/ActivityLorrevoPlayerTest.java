package tw.com.velmedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.com.velmedor.sdk.PlayerTesting.openPlayer;
import static tw.com.velmedor.sdk.PlayerTesting.waitUntil;

import android.view.View;
import android.widget.TextView;

import app.live.watch.ChatFragment;
import app.live.watch.LiveWatchFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;
import starts.ScreenPrinter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityLorrevoPlayerTest {
    StandInServer server;

    @Before
    public void start() {
        server = PlayerTesting.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void opensTheStreamWithTheServersCounts() throws Exception {
        ActivityLorrevoPlayer activity = openPlayer("L1");
        LiveWatchFragment watch = activity.playerController;
        ChatFragment chat = ChatFragment.getInstance();
        waitUntil(() -> chat.likedText.getText().toString().equals("340"));

        List<String> texts = ScreenPrinter.show(activity, "player");
        assertEquals("Lip colour live", watch.titleView.getText().toString());
        assertEquals("12", chat.shareText.getText().toString());
        assertEquals("3", chat.productCountText.getText().toString());
        assertEquals(View.VISIBLE, watch.videoView.getVisibility());
        assertEquals(server.url() + "/tw.sampleapp/video/L1.mp4", watch.videoView.videoPath);
        assertTrue(texts.toString(), texts.contains("Welcome, everyone!"));
    }
}
