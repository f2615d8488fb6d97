/*
 * A completed display segment for one activity lifecycle pass. It carries a main timing plus
 * optional create, start, resume and end timings, which the nested Builder collects and
 * DisplaySegmentSerializer turns into event data.
 */
package com.dynatrace.android.agent.segment;

import com.dynatrace.android.agent.EventType;
import com.dynatrace.android.agent.Segment;
import com.dynatrace.android.agent.TimingInfo;
import com.dynatrace.android.agent.timing.Timing;

public class DisplaySegment extends Segment {

    @Override
    public StringBuilder createEventData() {
        // A new serializer is made on each call; it reads every timing getter below.
        return new DisplaySegmentSerializer().serialize(this);
    }

    @Override
    protected int getEventTypeId() {
        return super.getEventTypeId();
    }

    private final Timing createTiming;
    private final Timing startTiming;
    private final Timing resumeTiming;
    private final Timing endTiming;

    /**
     * A new Timing is built on each call from getStartTime() and startSequenceNum, which the
     * constructor takes from the builder's main timing. It is therefore not the same object that
     * was passed to setTiming.
     */
    public Timing getMainTiming() {
        return new Timing(getStartTime(), startSequenceNum);
    }

    /**
     * This getter and the other sub-timing getters return null when the builder value was not set,
     * and the serializer skips those pairs.
     */
    public Timing getCreateTiming() {
        return createTiming;
    }

    public Timing getEndTiming() {
        return endTiming;
    }

    public Timing getResumeTiming() {
        return resumeTiming;
    }

    public Timing getStartTiming() {
        return startTiming;
    }


    private DisplaySegment(Builder builder) {
        super(builder.name, 15, builder.visit, builder.sequence);
        this.eventType = builder.type;
        // build() needs setTiming called with a non-null Timing, because its sequence number and
        // timestamp are read here.
        this.startSequenceNum = builder.timing.getSequenceNumber();
        this.startTime = builder.timing.getTimestamp();
        // The value given to setStartTime becomes the parent action id.
        this.parentActionId = builder.startTime;
        // Sub-timings are stored as given; the factory passes them already rebased onto the main
        // timing.
        this.createTiming = builder.createTiming;
        this.startTiming = builder.startTiming;
        this.resumeTiming = builder.resumeTiming;
        this.endTiming = builder.endTiming;
        this.complete = true;
    }

    /**
     * Each setter can be chained. Any sub-timing left unset stays null, which drops its numbered
     * pair from the event data.
     */
    public static class Builder {
        private String name;
        private Timing timing;
        private TimingInfo visit;
        private int sequence;
        private Timing createTiming;
        private Timing startTiming;
        private Timing resumeTiming;
        private Timing endTiming;
        private long startTime;
        private EventType type;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCreateTiming(Timing createTiming) {
            this.createTiming = createTiming;
            return this;
        }

        public Builder setEndTiming(Timing endTiming) {
            this.endTiming = endTiming;
            return this;
        }

        public Builder setResumeTiming(Timing resumeTiming) {
            this.resumeTiming = resumeTiming;
            return this;
        }

        public Builder setStartTiming(Timing startTiming) {
            this.startTiming = startTiming;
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

        public Builder setTiming(Timing timing) {
            this.timing = timing;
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

        public DisplaySegment build() {
            return new DisplaySegment(this);
        }
    }
}
