package com.selverel.hairtracker.render;

import android.os.SystemClock;

public class FpsCounter {

    private double fps;
    private double smoothing;
    private long lastTime;
    private long startTime;

    public FpsCounter(double smoothing) {
        this.smoothing = smoothing;
        this.reset();
    }

    public FpsCounter() {
        this.fps = 0;
        this.smoothing = 0.95;
        this.reset();
    }

    public double getFps() {
        return fps;
    }

    public void reset() {
        startTime = SystemClock.elapsedRealtime();
        lastTime = startTime;
        fps = 0.0;
    }

    /**
     * Exponential moving average. Example: smoothing 0.95 with a 20 ms frame adds 0.05 * 50 = 2.5.
     * A tick in the same millisecond as the previous one is skipped.
     */
    public void tick() {
        long now = SystemClock.elapsedRealtime();
        if (now == lastTime) {
            return;
        }
        fps = fps * smoothing + (1.0 - smoothing) * 1000.0 / (now - lastTime);
        lastTime = now;
    }
}
