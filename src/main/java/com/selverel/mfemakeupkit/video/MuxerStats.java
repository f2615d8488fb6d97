package com.selverel.mfemakeupkit.video;

/**
 * What a MuxerWriter wrote to its file.
 */
final class MuxerStats {
    int audioSampleCount = 0;
    int videoSampleCount = 0;
    boolean videoWritten = false;
}
