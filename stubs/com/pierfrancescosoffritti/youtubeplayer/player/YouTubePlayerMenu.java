// Stand-in for android-youtube-player's YouTubePlayerMenu (see YouTubePlayerView).
package com.pierfrancescosoffritti.youtubeplayer.player;

public class YouTubePlayerMenu {
    public boolean shown;

    public void dismiss() {
        shown = false;
    }
}
