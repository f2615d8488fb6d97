package com.selverel.hairtracker.staticframe;

import android.graphics.Bitmap;

/**
 * Receives the frame of a {@link StaticFrameProducer}.
 */
public interface StaticFrameConsumer {
    void onStaticFrameProducerStarted();

    void onReceivedStaticFrame(Bitmap frame, boolean isNewFrame);
}
