/*
 * Holds three immutable session-splitting limits: maximum session duration in minutes, inactivity
 * timeout in seconds, and maximum root actions. Instances come only from Builder, and the Millis
 * getters convert the stored units to milliseconds. equals and hashCode compare all three fields,
 * so ServerConfiguration equality depends on them.
 */
package com.dynatrace.android.agent.configuration;

public final class SessionSplitConfiguration {

    private final int maxSessionDuration;
    private final int inactivityTimeout;
    private final int maxRootActions;

    /**
     * Built from the builder defaults (360, 600, 200); ServerConfiguration.Builder uses this
     * instance as its default.
     */
    static final SessionSplitConfiguration DEFAULT = builder().build();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Seconds times 1000; the default 600 gives 600000 ms.
     */
    public long getInactivityTimeoutMillis() {
        return inactivityTimeout * 1000;
    }

    /**
     * Returns the stored seconds value widened to long.
     */
    public long getInactivityTimeout() {
        return inactivityTimeout;
    }

    public int getMaxRootActions() {
        return maxRootActions;
    }

    public long getMaxSessionDuration() {
        return maxSessionDuration;
    }

    /**
     * Minutes times 60 times 1000; the default 360 gives 21600000 ms, which is 6 hours.
     */
    public long getMaxSessionDurationMillis() {
        return maxSessionDuration * 60 * 1000;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SessionSplitConfiguration that = (SessionSplitConfiguration) o;

        // Compares fields one at a time and returns false at the first difference.
        if (maxSessionDuration != that.maxSessionDuration) {
            return false;
        }
        if (inactivityTimeout != that.inactivityTimeout) {
            return false;
        }
        return maxRootActions == that.maxRootActions;

    }

    @Override
    public int hashCode() {
        int result = maxSessionDuration;
        result = 31 * result + inactivityTimeout;
        result = 31 * result + maxRootActions;
        return result;
    }

    @Override
    public String toString() {
        return "SessionSplitConfiguration{" +
                "maxSessionDuration=" + maxSessionDuration +
                ", inactivityTimeout=" + inactivityTimeout +
                ", maxRootActions=" + maxRootActions +
                '}';
    }

    private SessionSplitConfiguration(Builder builder) {
        this.maxSessionDuration = builder.maxSessionDuration;
        this.inactivityTimeout = builder.inactivityTimeout;
        this.maxRootActions = builder.maxRootActions;
    }

    public static class Builder {
        private int maxSessionDuration;
        private int inactivityTimeout;
        private int maxRootActions;

        /**
         * The defaults are 360 minutes (6 h) of session duration, a 600 s (10 min) inactivity
         * timeout and 200 root actions.
         */
        public Builder() {
            maxSessionDuration = 360;
            inactivityTimeout = 600;
            maxRootActions = 200;
        }

        /**
         * Takes seconds, matching getInactivityTimeoutMillis; there is no validation, so zero or
         * negative values pass through.
         */
        public Builder inactivityTimeout(int inactivityTimeout) {
            this.inactivityTimeout = inactivityTimeout;
            return this;
        }

        public Builder maxRootActions(int maxRootActions) {
            this.maxRootActions = maxRootActions;
            return this;
        }

        /**
         * Takes minutes, matching getMaxSessionDurationMillis.
         */
        public Builder maxSessionDuration(int maxSessionDuration) {
            this.maxSessionDuration = maxSessionDuration;
            return this;
        }

        public SessionSplitConfiguration build() {
            return new SessionSplitConfiguration(this);
        }
    }
}
