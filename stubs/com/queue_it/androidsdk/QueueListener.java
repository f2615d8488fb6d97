// Stand-in for the Queue-it SDK's QueueListener: how a waiting-room run ends.
package com.queue_it.androidsdk;

public abstract class QueueListener {
    protected abstract void onQueuePassed(QueuePassedInfo queuePassedInfo);

    protected abstract void onQueueViewWillOpen();

    protected abstract void onQueueDisabled(QueueDisabledInfo queueDisabledInfo);

    protected abstract void onQueueItUnavailable();

    protected abstract void onError(Error error, String errorMessage);
}
