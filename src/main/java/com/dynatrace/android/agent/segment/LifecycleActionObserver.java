/*
 * Handles a finished lifecycle action by storing it and then releasing its parent reference if
 * that reference is still held.
 */
package com.dynatrace.android.agent.segment;

import app.lifecycle.core.action.activity.ActivityEvent;
import app.lifecycle.core.action.record.LifecycleAction;
import app.lifecycle.core.util.ParentActionReference;

public class LifecycleActionObserver {

    private final StoreActionObserver storeObserver;

    public LifecycleActionObserver() {
        this.storeObserver = new StoreActionObserver();
    }

    public void onLifecycleAction(LifecycleAction<ActivityEvent> lifecycleAction) {
        // This must run before the release below, because storing discards any action whose parent
        // reference is already released.
        storeObserver.storeLifecycleAction(lifecycleAction);

        ParentActionReference parentActionReference = lifecycleAction.getParentActionReference();

        if (parentActionReference != null && !parentActionReference.isReleased()) {
            parentActionReference.release();
        }
    }

}
