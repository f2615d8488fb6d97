// Stand-in for android-youtube-player's YouTubePlayerView (the old com.pierfrancescosoffritti
// .youtubeplayer package is not served by Maven Central). It renders nothing: initializing it
// hands over a player that reports ready on the view's next turn and records what it is asked to
// load. Members keep the names the code calls.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    public c player;
    private final PlayerUIController uiController = new PlayerUIController();
    public boolean released;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** initialize(listener, handleNetworkEvents) */
    public void a(YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        player = new c();
        listener.onInitSuccess(player);
        post(() -> player.ready());
    }

    public PlayerUIController getPlayerUIController() {
        return uiController;
    }

    public void release() {
        released = true;
    }
}
