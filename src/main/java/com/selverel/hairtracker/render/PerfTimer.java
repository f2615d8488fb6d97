/*
 * Measures time against a target point on the elapsedRealtime clock, which reset sets to now and
 * setDelay can push into the future. Elapsed values derive from that target, and getFps is the
 * reciprocal of elapsed seconds.
 */
package com.selverel.hairtracker.render;

import android.os.SystemClock;

/**
 * Perf Timer class for logging the delta between method calls
 */

public class PerfTimer {

    final static String TAG = "MFEHair";

    private long targetTime;

    /**
     * Construct a timer, initialized to now.
     */
    public PerfTimer() {
        reset();
    }

    /**
     * A future target makes elapsed time negative until it passes: after setDelay(0.5),
     * getElapsedMillis returns about -500.
     */
    public void setDelay(double seconds) {
        long delayMs = Math.round(seconds * 1000.0);
        targetTime = SystemClock.elapsedRealtime() + delayMs;
    }

    public double getElapsedSeconds() {
        return (double) getElapsedMillis() / 1000.0;
    }

    public void reset() {
        setDelay(0.0);
    }

    public long getElapsedMillis() {
        return SystemClock.elapsedRealtime() - targetTime;
    }

    public void logSeconds(String tag, String header) {
        String msg = header + ": " + getElapsedSeconds() + " s";
    }

    public void logMillis(String tag, String header) {
        String msg = header + ": " + getElapsedMillis() + " ms";
    }

    /**
     * Double division means zero elapsed time yields infinity rather than an exception.
     */
    public double getFps() {
        return 1.0 / (double) getElapsedSeconds();
    }

    public void logSeconds(String header) {
        logSeconds(TAG, header);
    }

    public void logMillis(String header) {
        logMillis("Timer", header);
    }

    public void logFps(String tag, String header) {
        String msg = header + ": " + getFps() + " fps";
    }

    public void logFps(String header) {
        logFps(TAG, header);
    }
}
