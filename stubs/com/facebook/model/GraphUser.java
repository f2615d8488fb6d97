// Stand-in for Facebook SDK 3's GraphUser (the members the sign-in code reads).
package com.facebook.model;

import org.json.JSONObject;

import java.util.Map;

public interface GraphUser {
    String getId();

    String getName();

    Map<String, Object> asMap();

    JSONObject getInnerJSONObject();
}
