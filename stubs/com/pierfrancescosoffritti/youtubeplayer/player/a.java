// Stand-in for android-youtube-player's AbstractYouTubePlayerListener under its shortened name
// (see YouTubePlayerView): a() is onReady, b(float) onCurrentSecond.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class a {
    public void a() {
    }

    public void b(float second) {
    }

    public void onError(int error) {
    }
}
