/*
 * Base for frame sources. It keeps the FrameConsumer that subclasses report to and declares start,
 * which takes a requested size, and stop.
 */
package com.selverel.hairtracker.tensorflow.frame;

import androidx.annotation.Keep;

@Keep
public abstract class FrameProducer {
    protected final FrameConsumer mFrameConsumer;

    public FrameProducer(FrameConsumer frameConsumer) {
        mFrameConsumer = frameConsumer;
    }

    public abstract void start(int width, int height);
    public abstract void stop();
}
