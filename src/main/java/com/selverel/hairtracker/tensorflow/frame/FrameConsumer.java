/*
 * Callback that a FrameProducer notifies when it starts and for every bitmap it emits.
 */
package com.selverel.hairtracker.tensorflow.frame;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public interface FrameConsumer {
    void onReceivedFrame(Bitmap bitmap, boolean flipX, boolean preflipped);
    void onFrameProducerStarted();
}
