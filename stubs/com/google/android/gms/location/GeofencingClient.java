// Stand-in for Play services' GeofencingClient. Play services, the device service that watches the
// device's location against the registered geofences, isn't here; this keeps the geofences the app
// adds (per process, by request id, with the PendingIntent to fire) and plays the device's part
// through FusedLocationProviderClient.setMockLocation: a location that enters or leaves registered
// geofences sends their PendingIntents with the transition, as Play services would.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {
    private static final Map<String, Geofence> GEOFENCES = new LinkedHashMap<>();
    private static final Map<String, PendingIntent> INTENTS = new LinkedHashMap<>();
    private static final List<String> INSIDE = new ArrayList<>();

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context;
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (GEOFENCES) {
            for (Geofence geofence : request.getGeofences()) {
                GEOFENCES.put(geofence.getRequestId(), geofence);
                INTENTS.put(geofence.getRequestId(), pendingIntent);
                INSIDE.remove(geofence.getRequestId());
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (GEOFENCES) {
            for (String id : requestIds) {
                GEOFENCES.remove(id);
                INTENTS.remove(id);
                INSIDE.remove(id);
            }
        }
        return Tasks.forResult(null);
    }

    /** The device is now at this location: fires enter and exit transitions, one broadcast per PendingIntent and transition. */
    static void moveTo(Context context, Location location) {
        Map<PendingIntent, ArrayList<Geofence>> entered = new LinkedHashMap<>();
        Map<PendingIntent, ArrayList<Geofence>> exited = new LinkedHashMap<>();
        synchronized (GEOFENCES) {
            for (Geofence g : GEOFENCES.values()) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), g.getLatitude(), g.getLongitude(), distance);
                boolean inside = distance[0] <= g.getRadius();
                boolean wasInside = INSIDE.contains(g.getRequestId());
                if (inside && !wasInside) {
                    INSIDE.add(g.getRequestId());
                    if ((g.getTransitionTypes() & Geofence.GEOFENCE_TRANSITION_ENTER) != 0) {
                        entered.computeIfAbsent(INTENTS.get(g.getRequestId()), k -> new ArrayList<>()).add(g);
                    }
                } else if (!inside && wasInside) {
                    INSIDE.remove(g.getRequestId());
                    if ((g.getTransitionTypes() & Geofence.GEOFENCE_TRANSITION_EXIT) != 0) {
                        exited.computeIfAbsent(INTENTS.get(g.getRequestId()), k -> new ArrayList<>()).add(g);
                    }
                }
            }
        }
        send(context, entered, Geofence.GEOFENCE_TRANSITION_ENTER, location);
        send(context, exited, Geofence.GEOFENCE_TRANSITION_EXIT, location);
    }

    private static void send(Context context, Map<PendingIntent, ArrayList<Geofence>> byIntent, int transition, Location location) {
        for (Map.Entry<PendingIntent, ArrayList<Geofence>> e : byIntent.entrySet()) {
            Intent fillIn = new Intent();
            fillIn.putExtra(GeofencingEvent.EXTRA_TRANSITION, transition);
            fillIn.putExtra(GeofencingEvent.EXTRA_GEOFENCES, e.getValue());
            fillIn.putExtra(GeofencingEvent.EXTRA_LOCATION, location);
            try {
                e.getKey().send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException ignored) {
                // the app cancelled it: nothing to deliver
            }
        }
    }
}
