/*
 * Hands one fixed Bitmap to a StaticFrameConsumer, either once on a fresh HandlerThread through
 * start or synchronously on the caller's thread through reTrackFrame. Each delivery passes a flag
 * that is true only for the first delivery after construction or stop, or when forced. Checking
 * and clearing that flag happens under a lock on mIsNewFrame, so two deliveries never both report
 * a new frame. stop quits the thread and marks the frame new again.
 */
package com.selverel.hairtracker.staticframe;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A StaticFrameProducer delivers a single static Bitmap frame to a StaticFrameConsumer.
 */
public class StaticFrameProducer {
    private static final String TAG = "MFEHair";

    private HandlerThread mFrameThread;
    private Handler mFrameThreadHandler;

    protected final StaticFrameConsumer mStaticFrameConsumer;

    private final AtomicBoolean mShouldStop = new AtomicBoolean(false);
    private final AtomicBoolean mIsNewFrame = new AtomicBoolean(true);

    private final Bitmap frame;

    public StaticFrameProducer(StaticFrameConsumer consumer, Bitmap frame) {
        // A null frame throws here, before the recycle check can report anything.
        if (frame.isRecycled())
            throw new RuntimeException("Accessing a recycled bitmap can cause undefined behaviour");

        mStaticFrameConsumer = consumer;
        this.frame = frame;
        mIsNewFrame.set(true);
    }

    public void reTrackFrame() {
        reTrackFrame(false);
    }

    public void reTrackFrame(boolean forceTrack) {
        synchronized (mIsNewFrame) {
            // forceTrack makes the consumer treat the frame as new even after it has already been
            // delivered once.
            mStaticFrameConsumer.onReceivedStaticFrame(frame, forceTrack || mIsNewFrame.get());
            mIsNewFrame.set(false);
        }
    }

    /**
     * Starts this StaticFrameProducer and posts the frame to the consumer.
     */
    public void start() {
        if (frame == null)
            return;

        // Each start creates a new thread, so stop must run before start is called again.
        mFrameThread = new HandlerThread(TAG);
        mFrameThread.start();
        mFrameThreadHandler = new Handler(mFrameThread.getLooper());

        mShouldStop.set(false);

        mStaticFrameConsumer.onStaticFrameProducerStarted();

        mFrameThreadHandler.post(() -> {
            synchronized (mIsNewFrame) {
                mStaticFrameConsumer.onReceivedStaticFrame(frame, mIsNewFrame.get());
                mIsNewFrame.set(false);
            }
        });
    }

    /**
     * Stops this frame producer and quits its frame thread.
     */
    public void stop() {
        mShouldStop.set(true);

        // Resets the flag so the next delivery after a restart counts as a new frame.
        mIsNewFrame.set(true);
        if (mFrameThread != null) {
            // quitSafely lets messages that are already due, such as a posted delivery, run before
            // the looper ends.
            mFrameThread.quitSafely();
            mFrameThread = null;
        }
    }

}
