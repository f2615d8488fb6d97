// Stand-in for Facebook SDK 3's Request: the Graph API can't be reached; a "me" request answers
// with no user, as for a session that is not signed in.
package com.facebook;

import com.facebook.model.GraphUser;

public class Request {

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    private final GraphUserCallback callback;

    Request(GraphUserCallback callback) {
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(callback);
    }

    public void executeAsync() {
        if (callback != null) callback.onCompleted(null, new Response());
    }
}
