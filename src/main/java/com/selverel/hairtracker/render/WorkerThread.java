package com.selverel.hairtracker.render;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A background thread that runs the posted work in order.
 */
public class WorkerThread {
    private final Handler mHandler;

    public WorkerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public void runAsync(Runnable r) {
        mHandler.post(r);
    }
}
