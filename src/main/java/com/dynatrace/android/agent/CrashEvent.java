/*
 * Builds the URL-style query string for a crash event: event type, URL-encoded name, thread id,
 * parent id, sequence number and start time, then reason, stack trace and crash type. A nested
 * helper rewrites the "pa" value of a finished payload to 0.
 */
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.TimingInfo;
import com.dynatrace.android.agent.util.Utility;

public class CrashEvent extends BeaconEvent {

    public CrashEvent(String eventID, String eventName, String stackTrace, long junitEventTime, TimingInfo junitEventTiming, int junitBeforeThreadOffsetMillis, String junitGlobalEventStartTime) {
        super(eventID, 11, EventType.CRASH, eventID , eventName, stackTrace, junitEventTime, junitEventTiming, junitBeforeThreadOffsetMillis, junitGlobalEventStartTime);
    }

    @Override
    public StringBuilder buildPayload() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("et=").append(ProtocolInfo.getCrashEventType()).
        append("&na=").append(Utility.urlEncode(getEventName())).
        append("&it=").append(Thread.currentThread().getId()).
        append("&pa=").append(getParentId()).
        append("&s0=").append(seq).
        append("&t0=").append(getStartTime());

        appendParameter(stringBuilder, "&rs=", Utility.urlEncode(crashReason));
        appendParameter(stringBuilder, "&st=", Utility.urlEncode(crashStacktrace));
        stringBuilder.append("&tt=").append(crashType);

        return stringBuilder;
    }

    /**
     * Replaces the value of the "pa" parameter in a payload with 0.
     */
    public static class PaParamStripper
    {
        public PaParamStripper() {
        }

        public String removePaParam(String payload) {
            int start=payload.indexOf("&pa=");
            if (start<0) {
                return payload;
            }
            // Searching from start+1 skips the '&' of "&pa=" itself, so end lands on the next
            // parameter or, failing that, the string's end.
            int end = payload.indexOf("&",start+1);
            if (end<0) {
                end=payload.length();
            }
            // For example, "et=1&pa=42&s0=3" becomes "et=1&pa=0&s0=3".
            String result = payload.replace(payload.substring(start,end),"&pa=0");
            return result;
        }
    }

}
