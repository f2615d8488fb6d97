package app.live.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import com.lorrevo.MainApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.LiveEvents;
import standin.StandInServer;
import tw.com.velmedor.sdk.ActivityLorrevoPlayer;
import tw.com.velmedor.sdk.PlayerTesting;

/**
 * The live events over the stand-in server's socket: the player opened on a stream whose status
 * is "2" (live) takes the live branch, playVideo(true, ...), which opens the socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LiveEventsTest {
    StandInServer server;
    LiveWatchFragment watch;
    Viewer bo;

    @Before
    public void openLiveStream() throws Exception {
        server = PlayerTesting.startServer();
        bo = new Viewer();
        // Bo joins room rosestudio before the player opens, so a count of 2 means the app's own
        // connection has joined as well.
        bo.send("{\"type\":\"live_guest_link\",\"data\":{\"host\":\"rosestudio\"}}");
        ActivityLorrevoPlayer activity = PlayerTesting.openPlayer("L1");
        watch = activity.playerController;
        PlayerTesting.waitUntil(() -> bo.audience.contains("2") && "2".equals(watch.viewCount));
    }

    @After
    public void stop() throws Exception {
        bo.close();
        server.stop();
    }

    @Test
    public void anotherViewerAHeartAndAChatMessageShowOnTheScreen() throws Exception {
        List<View> emoji = new ArrayList<>();
        // Records every child the PeriscopeLayout gains. Each emoji removes itself when its
        // animation ends, so counting additions is how the test sees one float by.
        watch.periscopeLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { emoji.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        Viewer cy = new Viewer();
        cy.send("{\"type\":\"live_guest_link\",\"data\":{\"host\":\"rosestudio\"}}");
        // cy joins and leaves; the only check is that the fragment's count reaches 3.
        PlayerTesting.waitUntil(() -> "3".equals(watch.viewCount));
        cy.close();

        // Bo's heart request must make the app float exactly one emoji.
        bo.send("{\"type\":\"live_emoji_request\",\"data\":{\"host\":\"rosestudio\"}}");
        ChatFragment chat = ChatFragment.getInstance();
        PlayerTesting.waitUntil(() -> emoji.size() == 1 && chat.ready); // the emoji reloads the chat
        assertEquals(0, watch.periscopeLayout.getChildCount()); // it floated away

        bo.send("{\"type\":\"live_user_text_request\",\"data\":{\"host\":\"rosestudio\",\"nickname\":\"Bo\",\"text\":\"hello mia\"}}");
        // The socket text becomes the third chat item after the stream's two; the 100 ms idle lets
        // its row be laid out before the lookup.
        PlayerTesting.waitUntil(() -> chat.chatItems.size() == 3);
        PlayerTesting.idle(Duration.ofMillis(100));
        View row = chat.recyclerView.getLayoutManager().findViewByPosition(2);
        assertEquals("hello mia", ((TextView) row.findViewById(tw.com.velmedor.sdk.R.id.text_chat)).getText().toString());
    }

    @Test
    public void chatMessagesStillArriveAfterTheAppComesBackFromTheBackground() throws Exception {
        ChatFragment chat = ChatFragment.getInstance();
        PlayerTesting.waitUntil(() -> chat.ready && chat.chatItems.size() == 2);
        // Drives the player activity through pause and stop; Bo then sees the audience drop to 1,
        // and restart and resume bring it back to 2.
        PlayerTesting.player.pause().stop();
        PlayerTesting.waitUntil(() -> "1".equals(last(bo.audience)));
        PlayerTesting.player.restart().resume();
        PlayerTesting.waitUntil(() -> "2".equals(last(bo.audience)));

        // Sent only after the count is back to 2, so it tests delivery to the app after it has
        // rejoined.
        bo.send("{\"type\":\"live_user_text_request\",\"data\":{\"host\":\"rosestudio\",\"nickname\":\"Bo\",\"text\":\"welcome back\"}}");
        PlayerTesting.waitUntil(() -> chat.chatItems.size() == 3);
        assertEquals("welcome back", chat.chatItems.get(2).text);
    }

    /**
     * The latest count Bo received, or null before any has arrived.
     */
    static String last(List<String> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Test
    public void theHostsProductPopsUpAndTheEndClosesThePlayer() throws Exception {
        // An HTTP push of item P3002 to room rosestudio must make the player show that product's
        // title and price.
        post("/rn/live/rosestudio/push?item_id=P3002");
        PlayerTesting.waitUntil(() -> watch.goodsTitleView.getText().toString().startsWith("Rosé Studio Matte Lipstick Coral"));
        assertEquals("$139", watch.priceView.getText().toString());

        post("/rn/live/rosestudio/close");
        PlayerTesting.waitUntil(() -> "The live stream has ended".equals(ShadowToast.getTextOfLatestToast()));
        // The player closes some time after the ended toast; idling 3 s covers that delay before
        // isFinishing is checked.
        PlayerTesting.idle(Duration.ofSeconds(3));
        assertTrue(watch.getActivity().isFinishing());
    }

    void post(String path) throws Exception {
        // Posts with no body and requires a 200 answer, so a failed push fails here rather than in
        // a later wait.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    /** Another viewer of the stream. */
    class Viewer extends WebSocketClient {
        /**
         * Filled on the socket's thread and read by waitUntil on the test thread, hence a
         * copy-on-write list.
         */
        final List<String> audience = new java.util.concurrent.CopyOnWriteArrayList<>();

        Viewer() throws Exception {
            // Connects while being built and fails the test if the handshake takes more than 5 s.
            super(URI.create(LiveEvents.liveUrl(server.url())));
            assertTrue(connectBlocking(5, TimeUnit.SECONDS));
        }

        @Override public void onOpen(ServerHandshake h) { }
        @Override public void onMessage(String m) {
            // Keeps only the digits of the "count" field, so a message holding "count":"2" adds
            // "2". A message that mentions audience_count but does not match the pattern is added
            // whole, since replaceAll then changes nothing.
            if (m.contains("audience_count")) audience.add(m.replaceAll(".*\"count\":\"(\\d+)\".*", "$1"));
        }
        @Override public void onClose(int c, String r, boolean remote) { }
        @Override public void onError(Exception e) { }
    }
}
