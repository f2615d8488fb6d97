// Stand-in for the YouTube Android Player API (a vendor jar no registry serves; the player needs the
// YouTube app): its classes under the shortened names the code calls. YouTubePlayer: renders nothing; it records the video it is asked to load and its settings.
package com.google.android.youtube.player;

public interface f {

    /** YouTubePlayer.PlayerStateChangeListener */
    interface d {
        void onLoading();

        void onLoaded(String videoId);

        void onVideoStarted();

        void onVideoEnded();

        void onError(String reason);
    }

    /** The player's first call after initialization (no argument). */
    void b();

    /** setOnFullscreenListener */
    void a(h listener);

    /** getFullscreenControlFlags */
    int a();

    /** setFullscreenControlFlags */
    void a(int flags);

    /** loadVideo(videoId) */
    void a(String videoId);

    /** setPlayerStateChangeListener */
    void a(d listener);
}
