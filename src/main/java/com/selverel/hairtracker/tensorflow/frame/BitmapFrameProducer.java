/*
 * Feeds a single fixed bitmap to a FrameConsumer as if it were a frame stream. start creates a
 * named HandlerThread and posts one delivery to it, while emitFrame delivers again synchronously
 * on the caller's thread. stop quits the worker thread and re-arms the ready flag.
 */
package com.selverel.hairtracker.tensorflow.frame;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;

public class BitmapFrameProducer extends FrameProducer {
    private int width;
    private int height;
    private Bitmap bitmap;
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    /**
     * Passed as the consumer's second argument: true for the first delivery after construction or
     * stop, false for later ones.
     */
    private final AtomicBoolean ready = new AtomicBoolean(true);
    private HandlerThread workerThread;
    private Handler handler;
    private static final String workerThreadName = "MFEHair";

    public BitmapFrameProducer(FrameConsumer consumer, Bitmap bitmap) {
        super(consumer);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        this.bitmap = bitmap;
        ready.set(true);
    }

    @Override
    public void start(int width, int height) {
        if (bitmap == null)
            return;
        workerThread = new HandlerThread(workerThreadName);
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
        stopped.set(false);
        mFrameConsumer.onFrameProducerStarted();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Locking on ready makes the read and the clear one step, so a concurrent
                // emitFrame cannot also see true.
                synchronized(ready) {
                    mFrameConsumer.onReceivedFrame(bitmap, ready.get(), true);
                    ready.set(false);
                }
            }
        });
    }

    @Override
    public void stop() {
        stopped.set(true);
        // Re-arming here means the next delivery after a stop passes true again.
        ready.set(true);
        if(workerThread != null) {
            workerThread.quitSafely();
            workerThread = null;
        }
    }

    public void emitFrame() {
        synchronized(ready) {
            mFrameConsumer.onReceivedFrame(bitmap, ready.get(), true);
            ready.set(false);
        }
    }

}
