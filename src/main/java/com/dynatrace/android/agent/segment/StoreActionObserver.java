/*
 * Stores a lifecycle action while its parent reference is still held. A display segment is
 * recorded only while capture is on, and the action itself is stored and finished in either case.
 * Nothing is stored when the reference is missing or released, and the reference is never released
 * here; the caller does that.
 */
package com.dynatrace.android.agent.segment;

import app.lifecycle.core.action.activity.ActivityEvent;
import app.lifecycle.core.action.record.LifecycleAction;
import app.lifecycle.core.util.ParentActionReference;
import com.dynatrace.android.agent.ActionSegment;
import com.dynatrace.android.agent.AgentConstants;
import com.dynatrace.android.agent.CaptureState;
import com.dynatrace.android.agent.EventStore;
import com.dynatrace.android.agent.UrlCodec;

public class StoreActionObserver {

    private static final String tag = AgentConstants.TAG + "StoreActionObserver";

    public void storeLifecycleAction(LifecycleAction<ActivityEvent> lifecycleAction) {
        ParentActionReference parentActionReference = lifecycleAction.getParentActionReference();
        if (parentActionReference == null || parentActionReference.isReleased()) {
            if (AgentConstants.debugEnabled) {
                UrlCodec.logDebug(tag, "Parent action is not available anymore, discard lifecycle action '" + lifecycleAction.getName() + "'");
            }

            return;
        }

        if (CaptureState.isCapturing()) {
            // The segment reads the parent's timing info and sequence number, which is why the
            // reference must still be held at this point.
            EventStore.storeSegment(new DisplaySegmentFactory().createDisplaySegment(lifecycleAction, parentActionReference.getTimingInfo(), parentActionReference.getSequenceNumber()));
        }

        ActionSegment displayStream = lifecycleAction.getAction();
        EventStore.storeAction(displayStream);
        displayStream.finish();
    }
}
