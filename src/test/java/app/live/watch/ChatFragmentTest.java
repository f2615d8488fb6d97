package app.live.watch;

import static org.junit.Assert.assertEquals;
import static tw.com.velmedor.sdk.PlayerTesting.post;
import static tw.com.velmedor.sdk.PlayerTesting.waitUntil;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.lorrevo.MainApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import tw.com.velmedor.sdk.PlayerTesting;
import tw.com.velmedor.sdk.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ChatFragmentTest {
    StandInServer server;
    ChatFragment chat;

    @Before
    public void openStream() throws Exception {
        server = PlayerTesting.startServer();
        PlayerTesting.openPlayer("L1");
        chat = ChatFragment.getInstance();
        waitUntil(() -> chat.adapter != null && chat.ready);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Asks the server directly for L1's chats with type=get and returns its data array, so tests
     * check what was stored apart from what the fragment shows.
     */
    JsonArray chatsOnServer() throws Exception {
        return post("/tw.sampleapp/api/app/livechats", "vid_id=L1&type=get").getAsJsonArray("data");
    }

    @Test
    public void aMessageReachesTheServerAndTheList() throws Exception {
        chat.chatInput.setText("Is the ruby one long-lasting?");
        chat.chatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> chat.chatItems.size() == 3);
        // Idles 100 ms so the RecyclerView lays out the new row before it is looked up by
        // position.
        PlayerTesting.idle(Duration.ofMillis(100));

        View row = chat.recyclerView.getLayoutManager().findViewByPosition(2);
        // Row 2 is the new message; its name cell ends with a full-width colon.
        assertEquals("mia：", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals("Is the ruby one long-lasting?", ((TextView) row.findViewById(R.id.text_chat)).getText().toString());
        // The input is cleared after a successful send; the next test shows the text staying when
        // sending fails.
        assertEquals("", chat.chatInput.getText().toString());
        assertEquals("Is the ruby one long-lasting?", chatsOnServer().get(2).getAsJsonObject().get("vidchat_content").getAsString());
    }

    @Test
    public void aMessageThatCannotReachTheServerStaysInTheInput() throws Exception {
        server.stop();
        chat.chatInput.setText("Is the ruby one long-lasting?");
        chat.chatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits for either outcome, an error toast or a third item; the assertions then require
        // the list unchanged at two and the text left for another try.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || chat.chatItems.size() > 2);

        assertEquals(2, chat.chatItems.size());
        assertEquals("Is the ruby one long-lasting?", chat.chatInput.getText().toString());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        chat.chatInput.setText("");
        chat.chatInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // There is no event to wait for, so the test idles a second to give any send time to
        // happen before checking that client and server both still hold two chats.
        PlayerTesting.idle(Duration.ofSeconds(1));

        assertEquals(2, chat.chatItems.size());
        assertEquals(2, chatsOnServer().size());
    }
}
