// Stand-in for Play services' GeofencingEvent: reads the transition that GeofencingClient (the
// stand-in device service) put into the broadcast intent; null for an intent that carries none.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.extra.TRANSITION";
    static final String EXTRA_GEOFENCES = "com.google.android.gms.location.extra.GEOFENCES";
    static final String EXTRA_LOCATION = "com.google.android.gms.location.extra.LOCATION";
    static final String EXTRA_ERROR = "com.google.android.gms.location.extra.ERROR";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> geofences;
    private final Location location;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> geofences, Location location) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.geofences = geofences;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null || !(intent.hasExtra(EXTRA_TRANSITION) || intent.hasExtra(EXTRA_ERROR))) {
            return null;
        }
        return new GeofencingEvent(intent.getIntExtra(EXTRA_ERROR, -1), intent.getIntExtra(EXTRA_TRANSITION, -1),
                (ArrayList<Geofence>) intent.getSerializableExtra(EXTRA_GEOFENCES),
                intent.getParcelableExtra(EXTRA_LOCATION));
    }

    /**
     * GeofencingClient never writes EXTRA_ERROR, so for its broadcasts the error code stays -1 and
     * this returns false.
     */
    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return geofences;
    }

    public Location getTriggeringLocation() {
        return location;
    }
}
