// Stand-in for Facebook SDK 3's Session: Facebook sign-in can't be had here, so every session
// answers as a party that is not signed in (opening it fails and closes it).
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A session here never opens. openActiveSession, openForRead and openForPublish all go to open(),
 * which sets CLOSED_LOGIN_FAILED and reports a FacebookException to the given callback and then to
 * each added callback. The Facebook SDK would start sign-in instead.
 */
public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class OpenRequest {
        StatusCallback callback;

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setPermissions(List<String> permissions) {
            return this;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    private static Session active;
    private SessionState state = SessionState.CREATED;
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return active;
    }

    public static void setActiveSession(Session session) {
        active = session;
    }

    public static Session restoreSession(Context context, Object cachingStrategy, StatusCallback callback, Bundle bundle) {
        return null;
    }

    public static void saveSession(Session session, Bundle bundle) {
    }

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        session.open(callback);
        return session;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public String getAccessToken() {
        return null;
    }

    public void addCallback(StatusCallback callback) {
        if (callback != null) callbacks.add(callback);
    }

    public void openForRead(OpenRequest request) {
        open(request.callback);
    }

    public void openForPublish(OpenRequest request) {
        open(request.callback);
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void closeAndClearTokenInformation() {
        state = SessionState.CLOSED;
    }

    /** Sign-in is refused: the session goes to CLOSED_LOGIN_FAILED. */
    private void open(StatusCallback callback) {
        state = SessionState.CLOSED_LOGIN_FAILED;
        Exception refused = new FacebookException("Facebook sign-in is not available");
        if (callback != null) callback.call(this, state, refused);
        for (StatusCallback c : new ArrayList<StatusCallback>(callbacks)) c.call(this, state, refused);
    }
}
