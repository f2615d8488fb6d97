/*
 * Writes a display segment as '&'-joined key=value pairs. These are the event type, the
 * URL-encoded name, the current thread id, the action id, the parent action id and the main
 * timing, followed by one numbered sequence/offset pair for each sub-timing that is present.
 */
package com.dynatrace.android.agent.segment;

import com.dynatrace.android.agent.UrlCodec;
import com.dynatrace.android.agent.timing.Timing;

public class DisplaySegmentSerializer {
    public StringBuilder serialize(DisplaySegment segment) {
        final Timing main = segment.getMainTiming();
        final Timing create = segment.getCreateTiming();
        final Timing start = segment.getStartTiming();
        final Timing resume = segment.getResumeTiming();
        final Timing end = segment.getEndTiming();

        StringBuilder sb = new StringBuilder();

        sb.append("et").append("=").append(segment.getEventType().getProtocolId());
        // Unlike in the app-start serializer, the name pair is always written here.
        sb.append("&").append("na").append("=").append(UrlCodec.urlEncode(segment.getActionName()));
        // This is the id of the thread running serialize, not of the thread that captured the
        // action.
        sb.append("&").append("it").append("=").append(Thread.currentThread().getId());
        sb.append("&").append("ca").append("=").append(segment.getActionId());

        // parent action id
        sb.append("&").append("pa").append("=").append(segment.getParentActionId());
        // Pair 0 is the main timing, offset from the session start.
        sb.append("&").append("s0").append("=").append(main.getSequenceNumber());
        sb.append("&").append("t0").append("=").append(main.getTimestamp());

        // Pairs 1 to 4 keep fixed numbers for create, start, resume and end. A missing timing
        // therefore leaves a gap, such as s1 followed by s3, instead of renumbering.
        if (create != null) {
            sb.append("&").append("s1").append("=").append(create.getSequenceNumber());
            sb.append("&").append("t1").append("=").append(create.getTimestamp());
        }
        if (start != null) {
            sb.append("&").append("s2").append("=").append(start.getSequenceNumber());
            sb.append("&").append("t2").append("=").append(start.getTimestamp());
        }
        if (resume != null) {
            sb.append("&").append("s3").append("=").append(resume.getSequenceNumber());
            sb.append("&").append("t3").append("=").append(resume.getTimestamp());
        }
        if (end != null) {
            sb.append("&").append("s4").append("=").append(end.getSequenceNumber());
            sb.append("&").append("t4").append("=").append(end.getTimestamp());
        }

        return sb;
    }
}
