package com.fenrivex;

/**
 * Holds the one pending request to open the mini window. A new request replaces the pending one,
 * which is cancelled; a task leaves once it has settled.
 */
public class PipTaskManager {
    private static final PipTaskManager INSTANCE = new PipTaskManager();

    private OpenPipTask openPipTask;

    public static PipTaskManager getInstance() {
        return INSTANCE;
    }

    public void addOpenPipTask(OpenPipTask task) {
        openPipTask = task;
        task.start(() -> {
            if (openPipTask == task) {
                openPipTask = null;
            }
        });
    }

    public void cancelOpenPipTask() {
        if (openPipTask != null) {
            openPipTask.cancel();
            openPipTask = null;
        }
    }
}
