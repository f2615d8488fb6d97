// Stand-in for the YouTube Android Player API (a vendor jar no registry serves; the player needs the
// YouTube app): its classes under the shortened names the code calls. YouTubePlayer.OnInitializedListener.
package com.google.android.youtube.player;

public interface i {
    void onInitializationSuccess(k provider, f player, boolean wasRestored);

    void onInitializationFailure(k provider, c errorReason);
}
