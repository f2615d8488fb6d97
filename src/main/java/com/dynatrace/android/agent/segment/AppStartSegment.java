/*
 * A completed segment for an app-start event that holds two timings. Its event data comes from
 * AppStartSegmentSerializer, and instances are built only through the nested Builder.
 */
package com.dynatrace.android.agent.segment;

import com.dynatrace.android.agent.EventType;
import com.dynatrace.android.agent.Segment;
import com.dynatrace.android.agent.UrlCodec;
import com.dynatrace.android.agent.TimingInfo;
import com.dynatrace.android.agent.timing.Timing;

public class AppStartSegment extends Segment {

    @Override
    public StringBuilder createEventData() {
        // A new serializer is made on each call; it reads the name, both timings and the inherited
        // ids of this segment.
        return new AppStartSegmentSerializer().serialize(this);
    }

    private final String name;
    private final Timing firstTiming;
    private final Timing secondTiming;

    public String getName() {
        return name;
    }

    public Timing getSecondTiming() {
        return secondTiming;
    }

    public Timing getFirstTiming() {
        return firstTiming;
    }

    private AppStartSegment(Builder builder) {
        // The superclass receives the untruncated builder name, while the name field below keeps
        // at most 250 characters.
        super(builder.name, 15, builder.visit, builder.sequence);
        this.eventType = builder.type;
        // The builder's first timing supplies the start sequence number and start time, so build()
        // needs setTiming called with a non-null Timing or this line throws a
        // NullPointerException.
        this.startSequenceNum = builder.timing.getSequenceNumber();
        this.startTime = builder.timing.getTimestamp();
        // The value given to setStartTime becomes the parent action id.
        this.parentActionId = builder.startTime;
        this.firstTiming = builder.timing;
        this.secondTiming = builder.secondTiming;
        this.name = UrlCodec.truncate(builder.name, 250);
        this.complete = true;
    }

    /**
     * Each setter returns the builder so calls can be chained. Fields left unset keep their Java
     * defaults (null or 0); only the timing is read in a way that fails when it is missing.
     */
    public static class Builder {
        private String name;
        private Timing timing;
        private TimingInfo visit;
        private int sequence;
        private Timing secondTiming;
        private long startTime;
        private EventType type;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTiming(Timing timing) {
            this.timing = timing;
            return this;
        }

        public Builder setVisit(TimingInfo visit) {
            this.visit = visit;
            return this;
        }

        public Builder setSequence(int sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setSecondTiming(Timing secondTiming) {
            this.secondTiming = secondTiming;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setType(EventType type) {
            this.type = type;
            return this;
        }

        public AppStartSegment build() {
            return new AppStartSegment(this);
        }
    }
}
