/*
 * Turns a captured app-start action into an AppStartSegment. The first timing is rebased onto the
 * session start, and the second onto the raw timestamp of the first. The name is sanitized, and
 * the parent action id, session info and sequence number pass through the builder.
 */
package com.dynatrace.android.agent.segment;

import app.lifecycle.core.action.SimpleNameSanitizer;
import app.lifecycle.core.action.appstart.AppStartAction;
import com.dynatrace.android.agent.AgentConstants;
import com.dynatrace.android.agent.EventType;
import com.dynatrace.android.agent.UrlCodec;
import com.dynatrace.android.agent.TimingInfo;
import com.dynatrace.android.agent.timing.Timing;

public class AppStartSegmentFactory {
    private static  final String tag = AgentConstants.TAG + "AppStartSegmentFactory";

    public AppStartSegment createAppStartSegment(AppStartAction capturedAction,
                                                 TimingInfo vInfo,
                                                 int sequence) {
        if (AgentConstants.debugEnabled) {
            UrlCodec.logDebug(tag, "captured AppStart action: " + capturedAction);
        }

        // The session start time, used as the base for the first timing.
        final long visitCount = vInfo.getSessionStartTime();

        final long lifecycleManagerEventStart = capturedAction.getFirstTiming().getTimestamp();

        final Timing firstTiming = rebaseTiming(visitCount, capturedAction.getFirstTiming());
        // Example: a session start of 1000, a first timing of 1450 and a second timing of 1700
        // give a first offset of 450 and a second offset of 250.
        final Timing secondTiming = rebaseTiming(lifecycleManagerEventStart, capturedAction.getSecondTiming());
        // A null name stays null, and the serializer then leaves out the name pair.
        String encodedActionName = capturedAction.getName() != null ? new SimpleNameSanitizer().sanitize(capturedAction.getName()) : null;

        return new AppStartSegment.Builder()
                .setName(encodedActionName)
                .setVisit(vInfo)
                .setSequence(sequence)
                .setStartTime(capturedAction.getParentActionReference()!= null ? capturedAction.getParentActionReference().getActionId() : 0)
                .setType(EventType.APP_START)
                .setTiming(firstTiming)
                .setSecondTiming(secondTiming)
                .build();
    }

    private Timing rebaseTiming(long baseTime, Timing timing) {
        // A missing timing stays null instead of being rebased.
        if (timing == null) {
            return null;
        }
        return new Timing(timing.getTimestamp() - baseTime, timing.getSequenceNumber());
    }
}
