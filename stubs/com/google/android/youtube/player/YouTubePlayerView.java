// Stand-in for the YouTube Android Player API (a vendor jar no registry serves; the player needs the
// YouTube app): its classes under the shortened names the code calls. YouTubePlayerView: initializing reports success at once with a player that renders nothing and
// records what it is asked to load (videoId) and its fullscreen flags.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements k {

    /** The video the player was last asked to load, and its state listener. */
    public String videoId;
    public int fullscreenFlags;
    public f.d stateListener;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(String developerKey, i listener) {
        listener.onInitializationSuccess(this, new f() {
            public void b() {
            }

            public void a(h l) {
            }

            public int a() {
                return fullscreenFlags;
            }

            public void a(int flags) {
                fullscreenFlags = flags;
            }

            public void a(String id) {
                videoId = id;
                if (stateListener != null) {
                    stateListener.onLoaded(id);
                }
            }

            public void a(d l) {
                stateListener = l;
            }
        }, false);
    }
}
