package tw.com.velmedor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tw.com.velmedor.sdk.PlayerTesting.openPlayer;
import static tw.com.velmedor.sdk.PlayerTesting.waitUntil;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.live.watch.ChatFragment;
import app.live.watch.LiveWatchFragment;

import java.time.Duration;
import java.util.List;

import com.lorrevo.MainApplication;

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
@Config(application = MainApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityLorrevoPlayerTest {
    /**
     * Set anew before each test, so no test sees another's server.
     */
    StandInServer server;

    @Before
    public void start() {
        // startServer listens on a free port and puts its URL into the StandInServer.SETTING
        // property.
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
        // The like count reaching "340" is what this test waits on before checking the other
        // counts, the title and the video path.
        waitUntil(() -> chat.likedText.getText().toString().equals("340"));

        // ScreenPrinter.show gives the texts on screen, which is where the welcome message is
        // looked for.
        List<String> texts = ScreenPrinter.show(activity, "player");
        assertEquals("Lip colour live", watch.titleView.getText().toString());
        assertEquals("12", chat.shareText.getText().toString());
        assertEquals("3", chat.productCountText.getText().toString());
        assertEquals(View.VISIBLE, watch.videoView.getVisibility());
        // The path starts with this run's server URL, which holds the port chosen at start.
        assertEquals(server.url() + "/tw.sampleapp/video/L1.mp4", watch.videoView.videoPath);
        assertTrue(texts.toString(), texts.contains("Welcome, everyone!"));
    }

    @Test
    public void followsAndUnfollowsTheHost() throws Exception {
        LiveWatchFragment watch = openPlayer("L1").playerController;
        // The button starts as "Follow", and each click flips it once; the test waits for each
        // label before the next click.
        waitUntil(() -> watch.followButton.getText().toString().equals("Follow"));

        watch.followButton.performClick();
        waitUntil(() -> watch.followButton.getText().toString().equals("Following"));
        watch.followButton.performClick();
        waitUntil(() -> watch.followButton.getText().toString().equals("Follow"));
    }

    @Test
    public void entersAndLeavesPictureInPictureFromTheHostsPhoto() throws Exception {
        ActivityLorrevoPlayer activity = openPlayer("L1");
        LiveWatchFragment watch = activity.playerController;
        waitUntil(() -> watch.videoView.getVisibility() == View.VISIBLE);
        // sent to the background once and back
        PlayerTesting.player.pause().stop().restart().start().resume();

        // The click alone enters picture-in-picture, which is asserted before the looper runs.
        watch.photoButton.performClick();
        assertTrue(activity.isInPictureInPictureMode());
        // Idling for zero time runs the tasks already due without moving the clock, so the event
        // reaches JavaScript before the check.
        PlayerTesting.idle(Duration.ZERO);
        // Exactly one event is expected, so any other emit to JavaScript fails the test.
        assertEquals(List.of("{\"event_id\":\"GoProfilePageFromLiveStream\",\"follow_id\":\"rosestudio\"}"), PlayerTesting.eventsToJavaScript());
        // The mode change is delivered by calling the activity directly, first true and then
        // false, and the flipper is hidden and shown again to match.
        activity.onPictureInPictureModeChanged(true, activity.getResources().getConfiguration());
        assertEquals(View.GONE, watch.flipper.getVisibility());
        activity.onPictureInPictureModeChanged(false, activity.getResources().getConfiguration());
        assertEquals(View.VISIBLE, watch.flipper.getVisibility());
    }

    @Test
    public void aSidewaysSwipeTurnsTheOverlayToTheDescription() throws Exception {
        LiveWatchFragment watch = openPlayer("L1").playerController;
        waitUntil(() -> watch.descView.getText().length() > 0);

        // A swipe from x 600 to x 100 moves the flipper to child 1, the description. The reverse
        // swipe at 166 returns it to child 0.
        swipe(watch.flipper, 600, 100);
        assertEquals(1, watch.flipper.getDisplayedChild());
        assertEquals("Matte and tinted lip colours tried on live.", watch.descView.getText().toString());
        swipe(watch.flipper, 100, 600);
        assertEquals(0, watch.flipper.getDisplayedChild());
    }

    @Test
    public void aYouTubeStreamPlaysInTheYouTubePlayer() throws Exception {
        LiveWatchFragment watch = openPlayer("L2").playerController;
        // Waits until the YouTube player exists and holds this stream's video id.
        waitUntil(() -> watch.youtubeView.player != null && "vitaminqa2026".equals(watch.youtubeView.player.videoId));

        assertEquals(View.VISIBLE, watch.youtubeView.getVisibility());
        assertEquals(View.GONE, watch.videoView.getVisibility());
        // R here is the package's own R, since no R is imported.
        assertEquals(View.GONE, watch.rootView.findViewById(R.id.video_ishow_load).getVisibility());
    }

    /**
     * Sends only a down event at fromX and an up event at toX 10 ms later, both at y 300, with no
     * move events in between.
     */
    static void swipe(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 300, 0));
    }
}
