/*
 * Sets the static youtubeutil.currentYoutubeId, builds PlayerwYoutubeAPI, and checks that the
 * player view received that id and has a fullscreen flag set. It then checks that the back key
 * finishes the activity. ProfileTest.endTheApp runs after each test.
 */
package com.oblenor.android.lorrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.google.android.youtube.player.YouTubePlayerView;
import com.oblenor.android.lorrevo.application.MyApplication;
import com.oblenor.android.lorrevo.function.youtubeutil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The product video: the player (a stand-in for the YouTube player) loads the product's video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PlayerwYoutubeAPITest {

    @After
    public void endTheApp() {
        ProfileTest.endTheApp();
    }

    @Test
    public void theProductsVideoIsLoadedAndBackLeaves() throws Exception {
        // The id is set before the activity is built, because the view's videoId is checked right
        // after setup.
        youtubeutil.currentYoutubeId = "dQw4w9WgXcQ";
        PlayerwYoutubeAPI player = Robolectric.buildActivity(PlayerwYoutubeAPI.class).setup().get();
        YouTubePlayerView view = player.findViewById(R.id.player_view);
        assertEquals("dQw4w9WgXcQ", view.videoId);
        // Masking with 4 checks that one bit alone, whatever the other bits hold.
        assertEquals(4, view.fullscreenFlags & 4);

        assertTrue(player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Finishing is polled with the main screen's until, since it may happen only after posted
        // work runs.
        ProductListActivityTest.until(player::isFinishing);
        assertTrue(player.isFinishing());
    }
}
