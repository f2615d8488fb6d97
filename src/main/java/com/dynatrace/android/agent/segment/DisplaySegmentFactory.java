/*
 * Builds a DisplaySegment from a recorded activity lifecycle action. The main timing is rebased
 * onto the session start, while each lifecycle event timing and the end timing are rebased onto
 * the raw main timestamp. The event type depends on whether an ON_CREATE timing was recorded, and
 * all reads of the action happen inside one block synchronized on it.
 */
package com.dynatrace.android.agent.segment;

import app.lifecycle.core.action.SimpleNameSanitizer;
import app.lifecycle.core.action.activity.ActivityEvent;
import app.lifecycle.core.action.record.LifecycleAction;
import app.lifecycle.core.util.NameSanitizer;
import com.dynatrace.android.agent.AgentConstants;
import com.dynatrace.android.agent.EventType;
import com.dynatrace.android.agent.UrlCodec;
import com.dynatrace.android.agent.TimingInfo;
import com.dynatrace.android.agent.timing.Timing;

import java.util.Map;

public class DisplaySegmentFactory {
    private static  final String tag = AgentConstants.TAG + "DisplaySegmentFactory";

    public DisplaySegment createDisplaySegment(LifecycleAction<ActivityEvent> lifecycleTiming,
                                               TimingInfo vInfo,
                                               int sequence) {
        // Holding the action's monitor while its name, timing map and end timing are read keeps
        // those reads together for any other code that locks the same object.
        synchronized (lifecycleTiming) {
            if (AgentConstants.debugEnabled) {
                UrlCodec.logDebug(tag, "captured lifecycle action: " + lifecycleTiming);
            }
            Map<ActivityEvent, Timing> timings = lifecycleTiming.getEventTimings();

            // The session start time, used as the base for the main timing.
            final long visitCount = vInfo.getSessionStartTime();
            // The raw main timestamp is kept before rebasing because the sub-timings are measured
            // from it.
            final long mainTimingStart = lifecycleTiming.getMainTiming().getTimestamp();
            final Timing mainTiming = rebaseTiming(visitCount, lifecycleTiming.getMainTiming());

            NameSanitizer simpleNameSanitizer = new SimpleNameSanitizer();

            DisplaySegment.Builder displaySegmentBuilder = new DisplaySegment.Builder();
            displaySegmentBuilder.setName(simpleNameSanitizer.sanitize(lifecycleTiming.getName()));
            displaySegmentBuilder.setVisit(vInfo);
            displaySegmentBuilder.setSequence(sequence);
            displaySegmentBuilder.setStartTime( lifecycleTiming.getParentActionReference() != null ? lifecycleTiming.getParentActionReference().getActionId() : 0);
            // A recorded ON_CREATE timing gives DISPLAY; a map without that key gives REDISPLAY.
            displaySegmentBuilder.setType(timings.containsKey(ActivityEvent.ON_CREATE) ? EventType.DISPLAY : EventType.REDISPLAY);
            displaySegmentBuilder.setTiming(mainTiming);
            // Example: a session start of 1000, a main timing of 1200 and ON_CREATE at 1230 give a
            // main offset of 200 and a create offset of 30. An event missing from the map stays
            // null.
            displaySegmentBuilder.setCreateTiming(rebaseTiming(mainTimingStart, timings.get(ActivityEvent.ON_CREATE)));
            displaySegmentBuilder.setStartTiming(rebaseTiming(mainTimingStart, timings.get(ActivityEvent.ON_START)));
            displaySegmentBuilder.setResumeTiming(rebaseTiming(mainTimingStart, timings.get(ActivityEvent.ON_RESUME)));
            displaySegmentBuilder.setEndTiming(rebaseTiming(mainTimingStart, lifecycleTiming.getEndTiming()));

            return displaySegmentBuilder.build();
        }

    }

    /**
     * Keeps the sequence number unchanged and subtracts only the timestamp.
     */
    private static Timing rebaseTiming(long baseTime, Timing timing) {
        if (timing == null) {
            return null;
        }
        return new Timing(timing.getTimestamp() - baseTime, timing.getSequenceNumber());
    }
}
