/*
 * Drives the live-stream player's bottom sheet under Robolectric against a local server. It covers
 * the goods list, adding to the cart, opening a product from its photo, and reading and posting
 * comments. Each test opens stream L1 and clicks an entry point on the ChatFragment. It then reads
 * and clicks rows in the VideoShopFragment's recycler view, and that one fragment object serves
 * both the goods and the comments. Results are checked in the views, in the events the player
 * sends to JavaScript, and in the server's cart or the latest toast.
 */
package app.live.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.com.velmedor.sdk.PlayerTesting.waitUntil;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevo.MainApplication;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.PlayerApi;
import standin.StandInServer;
import tw.com.velmedor.sdk.PlayerTesting;
import tw.com.velmedor.sdk.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VideoShopFragmentTest {
    StandInServer server;
    ChatFragment chat;
    VideoShopFragment sheet;

    @Before
    public void openStream() throws Exception {
        server = PlayerTesting.startServer();
        PlayerTesting.openPlayer("L1");
        chat = ChatFragment.getInstance();
        sheet = VideoShopFragment.getInstance();
        // Setup waits until the chat is ready and shows the stream's two starting comments; the
        // comment tests count up from this 2.
        waitUntil(() -> chat.ready && chat.commentCountText.getText().toString().equals("2"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Gives null while the row at that position isn't laid out, which is why every wait checks
     * row(1) before any assert reads rows.
     */
    View row(int position) {
        return sheet.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Of the five star images in a row, counts those whose drawable Robolectric records as created
     * from the lit star resource.
     */
    static int litStars(View row) {
        int lit = 0;
        for (int id : new int[]{R.id.img_star0, R.id.img_star1, R.id.img_star2, R.id.img_star3, R.id.img_star4}) {
            if (shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.star_a_s_icon) lit++;
        }
        return lit;
    }

    @Test
    public void theGoodsSheetListsTheStreamsGoodsAndAddsOneToTheCart() throws Exception {
        chat.productImage.performClick();
        // The sheet fills later than the click; waiting for the adapter and a laid-out second row
        // keeps row(0) and row(1) from being null below.
        waitUntil(() -> sheet.goodsAdapter != null && row(1) != null);
        assertEquals(3, sheet.goodsAdapter.getItemCount());
        assertEquals("3 items", sheet.textSheet.getText().toString());
        assertEquals("Rosé Studio Matte Lipstick Ruby", text(row(0), R.id.text_name));
        assertEquals("$119.0", text(row(0), R.id.text_price));
        assertEquals("(3)", text(row(0), R.id.text_star_num));
        // Ratings 5, 4, 5 average about 4.67 and ratings 4, 3 average 3.5; both show here as the
        // next whole star count.
        assertEquals(5, litStars(row(0))); // 5, 4, 5
        assertEquals(4, litStars(row(1))); // 4, 3

        row(0).findViewById(R.id.img_buy).performClick();
        row(0).findViewById(R.id.img_buy_plus).performClick();
        assertEquals("2", text(row(0), R.id.text_buy_count));
        // Idling three seconds lets the player's pending timed work run before the events sent to
        // JavaScript are read; the last one carries the quantity as the string "2".
        PlayerTesting.idle(Duration.ofSeconds(3));
        List<String> events = PlayerTesting.eventsToJavaScript();
        assertEquals("{\"event_id\":\"addcart\",\"item_id\":\"P3001\",\"qty\":\"2\"}", events.get(events.size() - 1));

        // the app puts it in its cart and answers
        PlayerTesting.host().callNativeMethod("LiveStreaming", "reportAddResult", "{\"status\":\"success\",\"qty\":2}");
        // The cart map is fetched once and then polled, so the wait ends only when that same map
        // shows two units of P3001 for mia01.
        Map<String, Integer> cart = server.shop.cart(PlayerApi.cartOf("mia01"));
        waitUntil(() -> Integer.valueOf(2).equals(cart.get("P3001")));
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(row(0), R.id.img_buy_text));
    }

    @Test
    public void aProductsPhotoShrinksThePlayerAndAsksTheAppForTheProduct() throws Exception {
        chat.productImage.performClick();
        waitUntil(() -> sheet.goodsAdapter != null && row(1) != null);

        row(1).findViewById(R.id.img_photo).performClick();
        // Idling for zero time runs the tasks already queued on the looper, so the mode change and
        // the product event are in place before the asserts.
        PlayerTesting.idle(Duration.ZERO);
        assertTrue(sheet.getActivity().isInPictureInPictureMode());
        assertFalse(sheet.sheetOpen);
        List<String> events = PlayerTesting.eventsToJavaScript();
        assertEquals("{\"event_id\":\"product\",\"item_id\":\"P3002\"}", events.get(events.size() - 1));
    }

    @Test
    public void commentsShowAndANewOneIsPosted() throws Exception {
        chat.commentImage.performClick();
        // The same sheet now shows comments; loaded and a laid-out second row mark that both
        // existing comments are bound.
        waitUntil(() -> sheet.loaded && row(1) != null);
        assertEquals("Amy:", text(row(0), R.id.text_name));
        assertEquals("Is the coral one drying?", text(row(1), R.id.text_content));

        sheet.editText.setText("Tried it, lovely");
        sheet.editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The post goes through the server; the chat's count reaching 3 and the sheet being loaded
        // again mark it done, and the input must then be empty.
        waitUntil(() -> sheet.loaded && chat.commentCountText.getText().toString().equals("3"));
        assertEquals("", sheet.editText.getText().toString());
        // A short idle lets the list rebind, so the new comment shows as the third row.
        PlayerTesting.idle(Duration.ofMillis(100));
        assertEquals("mia:", text(row(2), R.id.text_name));
    }

    @Test
    public void aBlankCommentIsRefusedWithTheServersMessage() throws Exception {
        chat.commentImage.performClick();
        waitUntil(() -> sheet.loaded);

        // Spaces only: the refusal text is awaited from the toast, and the chat's count must stay
        // at its starting 2.
        sheet.editText.setText("   ");
        sheet.editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> "Please write a comment".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", chat.commentCountText.getText().toString());
    }
}
