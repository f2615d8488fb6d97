/*
 * Handles one finished app-start action. The action is dropped when its parent reference is
 * missing or already released. Otherwise the agent is started by hand if auto-start is off, and an
 * app-start segment is stored only while capture is on. The action is then stored and finished,
 * and the parent reference is released.
 */
package com.dynatrace.android.agent.segment;

import app.lifecycle.core.action.appstart.AppStartAction;
import app.lifecycle.core.action.appstart.AppStartObserver;
import app.lifecycle.core.util.ParentActionReference;
import com.dynatrace.android.agent.ActionSegment;
import com.dynatrace.android.agent.Agent;
import com.dynatrace.android.agent.AgentConstants;
import com.dynatrace.android.agent.AgentSettings;
import com.dynatrace.android.agent.CaptureState;
import com.dynatrace.android.agent.EventStore;
import com.dynatrace.android.agent.UrlCodec;

public class AppStartActionObserver implements AppStartObserver {

    private final static String logTag = AgentConstants.TAG + "AppStartActionObserverImpl";

    private final AppStartSegmentFactory segmentFactory;

    public AppStartActionObserver() {
        segmentFactory = new AppStartSegmentFactory();
    }

    @Override
    public void onAppStartAction(AppStartAction appStartAction) {
        ParentActionReference parentActionReference = appStartAction.getParentActionReference();

        // A released reference means the parent was already consumed, so nothing is stored for
        // this action.
        if (parentActionReference == null || parentActionReference.isReleased()) {
            if (AgentConstants.debugEnabled) {
                UrlCodec.logDebug(logTag, "Parent action is not available anymore, discard action '" + appStartAction.getName() + "'");
            }
            return;
        }

        // This runs before the capture check, so a manual start happens ahead of the decision to
        // record a segment.
        if (!AgentSettings.getInstance().getConfiguration().autoStart) {
            // start the agent manually
            Agent agent = Agent.getInstance();
            if (agent != null) {
                agent.start();
            }
        }

        if (CaptureState.isCapturing()) {
            EventStore.storeSegment(segmentFactory.createAppStartSegment(appStartAction, parentActionReference.getTimingInfo(), parentActionReference.getSequenceNumber()));
        }
        // The action is stored and finished whether or not a segment was recorded above.
        ActionSegment logOutputStream = appStartAction.getAction();
        EventStore.storeAction(logOutputStream);
        logOutputStream.finish();
        // The reference is released last, after its timing info and sequence number have been
        // read. A later call with the same reference is then discarded by the check at the top.
        parentActionReference.release();
    }
}
