// Stand-in for Algolia Insights (an outside analytics service that can't be reached here): an
// insights client per index that keeps the events it is given instead of sending them.
package com.algolia.insights;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Insights {
    public final String appId;
    public final String indexName;
    private String userToken;
    private final List<String[]> events = new ArrayList<>();

    private Insights(String appId, String indexName) {
        this.appId = appId;
        this.indexName = indexName;
    }

    public static Insights register(Context context, String appId, String apiKey, String indexName) {
        return new Insights(appId, indexName);
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /** One event: type, name, object id, query id (may be null), with the user token. */
    public void track(String eventType, String eventName, String objectID, String queryID) {
        events.add(new String[] {eventType, eventName, objectID, queryID, userToken});
    }

    public List<String[]> getEvents() {
        return events;
    }
}
