/*
 * Gives wall-clock milliseconds as the monotonic elapsedRealtime plus a fixed offset, so readings
 * do not jump if the system clock changes later.
 */
package com.dynatrace.android.agent;

import android.os.SystemClock;

public class WallClock {
    // Wall-clock time at which elapsedRealtime was zero
    private static final long bootTimeOffset;
    public static WallClock DEFAULT;
    private final long offset;

    static {
        // Sampled once at class load; for example, currentTimeMillis 1,000,000 and elapsed 400,000
        // give an offset of 600,000.
        bootTimeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        DEFAULT = new WallClock();
    }

    public WallClock() {
        this(bootTimeOffset);
    }

    public static long now() {
        return DEFAULT.getCurrentTimeMillis();
    }

    public long getCurrentTimeMillis() {
        return this.offset + SystemClock.elapsedRealtime();
    }

    public WallClock(long offset) {
        this.offset = offset;
    }
}
