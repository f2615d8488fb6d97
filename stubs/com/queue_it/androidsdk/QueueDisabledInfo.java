// Stand-in for the Queue-it SDK's QueueDisabledInfo: the token of a disabled queue.
package com.queue_it.androidsdk;

public class QueueDisabledInfo {
    private final String queueItToken;

    public QueueDisabledInfo(String queueItToken) {
        this.queueItToken = queueItToken;
    }

    public String getQueueItToken() {
        return queueItToken;
    }
}
