/*
 * Writes an app-start segment as key=value pairs joined by '&'. The pairs are the event type, an
 * optional name, the current thread id, the action id and the parent action id, followed by a
 * sequence number and an offset for each of the two timings.
 */
package com.dynatrace.android.agent.segment;

import com.dynatrace.android.agent.UrlCodec;
import com.dynatrace.android.agent.timing.Timing;

public class AppStartSegmentSerializer {
    public StringBuilder serialize(AppStartSegment segment) {
        final Timing lifecycleManagerEvent = segment.getFirstTiming();
        final Timing applicationInitEvent = segment.getSecondTiming();

        StringBuilder sb = new StringBuilder();

        sb.append("et").append("=");
        sb.append(segment.getEventType().getProtocolId());

        // The name pair is left out entirely when the segment has no name.
        if (segment.getName() != null) {
            sb.append("&").append("na").append("=").append(UrlCodec.urlEncode(segment.getActionName()));
        }
        // This is the id of the thread doing the serialization, not of the thread that captured
        // the action.
        sb.append("&").append("it").append("=").append(Thread.currentThread().getId());
        sb.append("&").append("ca").append("=").append(segment.getActionId());

        // parent action id
        sb.append("&").append("pa").append("=").append(segment.getParentActionId());
        // Pairs 0 and 1 hold the first and second timings, already rebased by the factory.
        sb.append("&").append("s0").append("=").append(lifecycleManagerEvent.getSequenceNumber());
        sb.append("&").append("t0").append("=").append(lifecycleManagerEvent.getTimestamp());
        sb.append("&").append("s1").append("=").append(applicationInitEvent.getSequenceNumber());
        sb.append("&").append("t1").append("=").append(applicationInitEvent.getTimestamp());

        return sb;
    }
}
