// Stand-in for android-youtube-player's YouTubePlayer under its shortened name (see
// YouTubePlayerView): a(listener) is addListener, b(videoId, startSeconds) loadVideo. It records
// the video it is asked to load.
package com.pierfrancescosoffritti.youtubeplayer.player;

import java.util.ArrayList;
import java.util.List;

public class c {
    public final List<a> listeners = new ArrayList<>();
    public String videoId;
    public float startSeconds;

    public void a(a listener) {
        listeners.add(listener);
    }

    public void b(String videoId, float startSeconds) {
        this.videoId = videoId;
        this.startSeconds = startSeconds;
    }

    void ready() {
        for (a listener : new ArrayList<>(listeners)) {
            listener.a();
        }
    }
}
