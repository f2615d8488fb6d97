package com.lorrevo.algolia;

import com.algolia.insights.Insights;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

/**
 * Sends the search analytics events (click, conversion, view) that JavaScript reports to Algolia
 * Insights, for the application and index it was initialized with.
 */
public class AlgoliaEventModule extends ReactContextBaseJavaModule {

    private Insights insights;

    public AlgoliaEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "AlgoliaEvent";
    }

    @ReactMethod
    public void initialize(String appId, String apiKey, String indexName, String userToken) {
        insights = Insights.register(getReactApplicationContext(), appId, apiKey, indexName);
        insights.setUserToken(userToken);
    }

    /** event: eventType (click, conversion or view), eventName, objectID, and queryID after a search. */
    @ReactMethod
    public void sendEvent(ReadableMap event, Promise promise) {
        if (insights == null) {
            promise.reject("NOT_INITIALIZED", "initialize must be called first");
            return;
        }
        String type = event.getString("eventType");
        if (!"click".equals(type) && !"conversion".equals(type) && !"view".equals(type)) {
            promise.reject("UNKNOWN_EVENT_TYPE", "eventType is click, conversion or view, not " + type);
            return;
        }
        insights.track(type, event.getString("eventName"), event.getString("objectID"),
                event.hasKey("queryID") ? event.getString("queryID") : null);
        promise.resolve(true);
    }
}
