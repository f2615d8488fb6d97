// Stand-in for Play services' Geofence (com.google.android.gms.location): a circular region with the
// transitions it reports. Play services (the device service that watches geofences) isn't here; see
// GeofencingClient.
package com.google.android.gms.location;

import java.io.Serializable;

public interface Geofence {
    int GEOFENCE_TRANSITION_ENTER = 1;
    int GEOFENCE_TRANSITION_EXIT = 2;
    int GEOFENCE_TRANSITION_DWELL = 4;
    long NEVER_EXPIRE = -1L;

    String getRequestId();

    double getLatitude();

    double getLongitude();

    float getRadius();

    int getTransitionTypes();

    final class Builder {
        private String requestId;
        private double latitude;
        private double longitude;
        private float radius;
        private int transitionTypes;

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setCircularRegion(double latitude, double longitude, float radius) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            return this;
        }

        public Builder setTransitionTypes(int transitionTypes) {
            this.transitionTypes = transitionTypes;
            return this;
        }

        /**
         * Play services' build also throws when setCircularRegion was never called; this one
         * accepts the geofence, giving it latitude, longitude and radius 0.
         */
        public Geofence build() {
            if (requestId == null) throw new IllegalArgumentException("Request ID not set.");
            if (transitionTypes == 0) throw new IllegalArgumentException("Transitions types not set.");
            return new Circle(requestId, latitude, longitude, radius, transitionTypes);
        }
    }

    final class Circle implements Geofence, Serializable {
        private final String requestId;
        private final double latitude;
        private final double longitude;
        private final float radius;
        private final int transitionTypes;

        Circle(String requestId, double latitude, double longitude, float radius, int transitionTypes) {
            this.requestId = requestId;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.transitionTypes = transitionTypes;
        }

        public String getRequestId() { return requestId; }

        public double getLatitude() { return latitude; }

        public double getLongitude() { return longitude; }

        public float getRadius() { return radius; }

        public int getTransitionTypes() { return transitionTypes; }
    }
}
