/*
 * Holds one immutable set of agent settings from the server, including beacon size limit, send
 * interval, capture flag, traffic percentage, crash caching, session split and replay settings,
 * and server-side routing values. Instances come only from Builder, which starts from fixed
 * defaults or from an existing configuration via toBuilder. toBuilder can copy everything or reset
 * the server-assigned fields (multiplicity, serverId, switchServer, status) to their defaults
 * while keeping the rest. equals and hashCode cover all fourteen fields, so two configurations
 * match only if every setting matches.
 */
package com.dynatrace.android.agent.configuration;

import com.dynatrace.android.agent.session.VisitStoreVersion;

public class ServerConfiguration {

    /**
     * Stored in kilobytes; getMaxBeaconSize turns it into a byte count.
     */
    private final int maxBeaconSizeKb;
    private final boolean selfMonitoring;
    private final SessionSplitConfiguration sessionSplitConfiguration;
    private final int sendIntervalSec;
    private final VisitStoreVersion visitStoreVersion;
    private final int maxCachedCrashesCount;
    /**
     * Kept as an int rather than a boolean; isCapture treats only the value 1 as enabled.
     */
    private final int capture;
    private final int trafficControlPercentage;
    private final ReplayConfiguration replayConfiguration;
    private final int multiplicity;
    private final int serverId;
    private final boolean switchServer;
    /**
     * Copied unchanged by the copy constructor even when server fields are reset.
     */
    private final long timestamp;
    private final Status status;

    /**
     * Package-private so Builder's no-arg constructor shares the same default.
     */
    static final VisitStoreVersion DEFAULT_VISIT_STORE_VERSION = VisitStoreVersion.V1_SERVER_SPLITTING;
    private static final Status DEFAULT_STATUS = Status.OK;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both nested configurations are dereferenced here, so neither may be null on the receiver;
     * the enum fields are compared by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ServerConfiguration that = (ServerConfiguration) o;

        return maxBeaconSizeKb == that.maxBeaconSizeKb &&
                selfMonitoring == that.selfMonitoring &&
                sessionSplitConfiguration.equals(that.sessionSplitConfiguration) &&
                sendIntervalSec == that.sendIntervalSec &&
                visitStoreVersion == that.visitStoreVersion &&
                maxCachedCrashesCount == that.maxCachedCrashesCount &&
                capture == that.capture &&
                trafficControlPercentage == that.trafficControlPercentage &&
                replayConfiguration.equals(that.replayConfiguration) &&
                multiplicity == that.multiplicity &&
                serverId == that.serverId &&
                switchServer == that.switchServer &&
                timestamp == that.timestamp &&
                status == that.status;
    }

    /**
     * Uses the same fields as equals, so equal configurations hash alike; the enum contributes its
     * ordinal, and the long timestamp is folded by XOR of its high and low 32 bits.
     */
    @Override
    public int hashCode() {
        int result = maxBeaconSizeKb;
        result = 31 * result + (selfMonitoring ? 1 : 0);
        result = 31 * result + sessionSplitConfiguration.hashCode();
        result = 31 * result + sendIntervalSec;
        result = 31 * result + visitStoreVersion.ordinal();
        result = 31 * result + maxCachedCrashesCount;
        result = 31 * result + capture;
        result = 31 * result + trafficControlPercentage;
        result = 31 * result + replayConfiguration.hashCode();
        result = 31 * result + multiplicity;
        result = 31 * result + serverId;
        result = 31 * result + (switchServer ? 1 : 0);
        result = 31 * result + status.hashCode();
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    public boolean isSwitchServer() {
        return switchServer;
    }

    /**
     * Converts kilobytes to bytes and takes off 5; for the default 150 KB this gives 1024 * 150 -
     * 5 = 153595. The long literal keeps the product in long arithmetic.
     */
    public long getMaxBeaconSize() {
        return 1024L * maxBeaconSizeKb - 5;
    }

    /**
     * Passes false, so multiplicity, serverId, switchServer and status are carried over as they
     * are.
     */
    public Builder toBuilder() {
        return toBuilder(false);
    }

    @Override
    public String toString() {
        return "ServerConfiguration{" +
                "maxBeaconSizeKb=" + maxBeaconSizeKb +
                ", selfmonitoring=" + selfMonitoring +
                ", sessionSplitConfiguration=" + sessionSplitConfiguration +
                ", sendIntervalSec=" + sendIntervalSec +
                ", visitStoreVersion=" + visitStoreVersion +
                ", maxCachedCrashesCount=" + maxCachedCrashesCount +
                ", capture=" + capture +
                ", trafficControlPercentage=" + trafficControlPercentage +
                ", replayConfiguration=" + replayConfiguration +
                ", multiplicity=" + multiplicity +
                ", serverId=" + serverId +
                ", switchServer=" + switchServer +
                ", status=" + status +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Reached only through Builder.build; fields are taken from the builder as is, with no range
     * checks.
     */
    private ServerConfiguration(Builder builder) {
        this.maxBeaconSizeKb = builder.maxBeaconSizeKb;
        this.selfMonitoring = builder.selfMonitoring;
        this.sessionSplitConfiguration = builder.sessionSplitConfiguration;
        this.sendIntervalSec = builder.sendIntervalSec;
        this.visitStoreVersion = builder.visitStoreVersion;
        this.maxCachedCrashesCount = builder.maxCachedCrashesCount;
        this.capture = builder.capture;
        this.trafficControlPercentage = builder.trafficControlPercentage;
        this.replayConfiguration = builder.replayConfiguration;
        this.multiplicity = builder.multiplicity;
        this.serverId = builder.serverId;
        this.switchServer = builder.switchServer;
        this.timestamp = builder.timestamp;
        this.status = builder.status;
    }

    public int getMaxBeaconSizeKb() {
        return maxBeaconSizeKb;
    }

    public int getMaxCachedCrashesCount() {
        return maxCachedCrashesCount;
    }

    public int getMultiplicity() {
        return multiplicity;
    }

    public ReplayConfiguration getReplayConfiguration() {
        return replayConfiguration;
    }

    public int getSendIntervalSec() {
        return sendIntervalSec;
    }

    public int getServerId() {
        return serverId;
    }

    public SessionSplitConfiguration getSessionSplitConfiguration() {
        return sessionSplitConfiguration;
    }

    public Status getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTrafficControlPercentage() {
        return trafficControlPercentage;
    }

    public VisitStoreVersion getVisitStoreVersion() {
        return visitStoreVersion;
    }

    /**
     * True only for a positive limit; the default of 0, or any negative value, means no crashes
     * are cached.
     */
    public boolean hasCachedCrashes() {
        return maxCachedCrashesCount > 0;
    }

    /**
     * Only exactly 1 counts as enabled: 0 (from disableCapture) and any other value such as 2
     * return false.
     */
    public boolean isCapture() {
        return capture == 1;
    }

    public boolean isSelfMonitoring() {
        return selfMonitoring;
    }

    /**
     * With resetServerFields true, the four server-assigned fields go back to their defaults (1,
     * 1, false, OK); all other fields and the timestamp are copied.
     */
    public Builder toBuilder(boolean resetServerFields) {
        return new Builder(this, resetServerFields);
    }

    public enum Status {
        OK,
        ERROR
    }

    /**
     * Mutable and chainable: each setter returns this, and every build call creates a new
     * ServerConfiguration from the current values.
     */
    public static class Builder {
        private int maxBeaconSizeKb;
        private boolean selfMonitoring;
        private SessionSplitConfiguration sessionSplitConfiguration;
        private int sendIntervalSec;
        private VisitStoreVersion visitStoreVersion;
        private int maxCachedCrashesCount;
        private int capture;
        private int trafficControlPercentage;
        private ReplayConfiguration replayConfiguration;
        private int multiplicity;
        private int serverId;
        private boolean switchServer;
        private Status status;
        private long timestamp;

        /**
         * Defaults include a 150 KB beacon limit, a 120 s send interval, capture on, 100 percent
         * traffic, no cached crashes, server 1 and timestamp 0.
         */
        public Builder() {
            this.maxBeaconSizeKb = 150;
            this.selfMonitoring = true;
            this.sessionSplitConfiguration = SessionSplitConfiguration.DEFAULT;
            this.sendIntervalSec = 120;
            this.visitStoreVersion = DEFAULT_VISIT_STORE_VERSION;
            this.maxCachedCrashesCount = 0;
            this.capture = 1;
            this.trafficControlPercentage = 100;
            this.replayConfiguration = ReplayConfiguration.DEFAULT;
            this.multiplicity = 1;
            this.serverId = 1;
            this.switchServer = false;
            this.status = DEFAULT_STATUS;
            this.timestamp = 0;
        }

        public ServerConfiguration build() {
            return new ServerConfiguration(this);
        }

        public Builder maxBeaconSizeKb(int maxBeaconSizeKb) {
            this.maxBeaconSizeKb = maxBeaconSizeKb;
            return this;
        }

        public Builder maxCachedCrashesCount(int maxCachedCrashesCount) {
            this.maxCachedCrashesCount = maxCachedCrashesCount;
            return this;
        }

        public Builder multiplicity(int multiplicity) {
            this.multiplicity = multiplicity;
            return this;
        }

        public Builder sendIntervalSec(int sendIntervalSec) {
            this.sendIntervalSec = sendIntervalSec;
            return this;
        }

        public Builder serverId(int serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder trafficControlPercentage(int trafficControlPercentage) {
            this.trafficControlPercentage = trafficControlPercentage;
            return this;
        }

        public Builder selfMonitoring(boolean selfMonitoring) {
            this.selfMonitoring = selfMonitoring;
            return this;
        }

        /**
         * Same effect as capture(0).
         */
        public Builder disableCapture() {
            this.capture = 0;
            return this;
        }

        public Builder sessionSplitConfiguration(SessionSplitConfiguration sessionSplitConfiguration) {
            this.sessionSplitConfiguration = sessionSplitConfiguration;
            return this;
        }

        public Builder switchServer(boolean switchServer) {
            this.switchServer = switchServer;
            return this;
        }

        public Builder visitStoreVersion(VisitStoreVersion visitStoreVersion) {
            this.visitStoreVersion = visitStoreVersion;
            return this;
        }

        /**
         * Raw setter with no validation; a later isCapture is true only if this is 1.
         */
        public Builder capture(int capture) {
            this.capture = capture;
            return this;
        }

        /**
         * Accepts null; toString would then print null, but hashCode on the built configuration
         * would fail.
         */
        public Builder status(Status status) {
            this.status = status;
            return this;
        }

        public Builder timestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder replayConfiguration(ReplayConfiguration replayConfiguration) {
            this.replayConfiguration = replayConfiguration;
            return this;
        }

        /**
         * Copy constructor behind toBuilder. The replay configuration goes through its own
         * toBuilder().build() rather than being assigned directly, while the session split
         * configuration is shared by reference.
         */
        public Builder(ServerConfiguration config, boolean resetServerFields) {
            this.maxBeaconSizeKb = config.maxBeaconSizeKb;
            this.selfMonitoring = config.selfMonitoring;
            this.sessionSplitConfiguration = config.sessionSplitConfiguration;
            this.sendIntervalSec = config.sendIntervalSec;
            this.visitStoreVersion = config.visitStoreVersion;
            this.maxCachedCrashesCount = config.maxCachedCrashesCount;
            this.capture = config.capture;
            this.trafficControlPercentage = config.trafficControlPercentage;
            this.replayConfiguration = config.replayConfiguration.toBuilder().build();
            this.timestamp = config.timestamp;

            // The reset values match the no-arg constructor's defaults for these four fields.
            if (resetServerFields) {
                this.multiplicity = 1;
                this.serverId = 1;
                this.switchServer = false;
                this.status = DEFAULT_STATUS;
            } else {
                this.multiplicity = config.multiplicity;
                this.serverId = config.serverId;
                this.switchServer = config.switchServer;
                this.status = config.status;
            }
        }
    }
}
