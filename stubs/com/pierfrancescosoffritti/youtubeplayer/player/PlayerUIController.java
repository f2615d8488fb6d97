// Stand-in for android-youtube-player's PlayerUIController (see YouTubePlayerView): a(boolean) is
// showUI, c() getMenu.
package com.pierfrancescosoffritti.youtubeplayer.player;

public class PlayerUIController {
    public boolean uiShown = true;
    private final YouTubePlayerMenu menu = new YouTubePlayerMenu();

    public void a(boolean show) {
        uiShown = show;
    }

    public YouTubePlayerMenu c() {
        return menu;
    }
}
