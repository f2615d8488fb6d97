// Stand-in for the Queue-it SDK's QueueITEngine: Queue-it's waiting-room servers are an outside
// service that can't be reached here, so a run ends as the SDK ends it when they can't be reached:
// onQueueItUnavailable (the app goes on without a queue).
package com.queue_it.androidsdk;

import android.app.Activity;

public class QueueITEngine {
    private final String customerId;
    private final String eventOrAliasId;
    private final QueueListener queueListener;

    public QueueITEngine(Activity activity, String customerId, String eventOrAliasId, QueueListener queueListener) {
        if (customerId == null || customerId.isEmpty()) throw new IllegalArgumentException("customerId must have a value");
        if (eventOrAliasId == null || eventOrAliasId.isEmpty()) throw new IllegalArgumentException("eventOrAliasId must have a value");
        this.customerId = customerId;
        this.eventOrAliasId = eventOrAliasId;
        this.queueListener = queueListener;
    }

    public void run(Activity activity) {
        queueListener.onQueueItUnavailable();
    }
}
