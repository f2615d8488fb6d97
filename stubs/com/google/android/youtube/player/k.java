// Stand-in for the YouTube Android Player API (a vendor jar no registry serves; the player needs the
// YouTube app): its classes under the shortened names the code calls. YouTubePlayer.Provider.
package com.google.android.youtube.player;

public interface k {
    /** initialize(developerKey, listener) */
    void a(String developerKey, i listener);
}
