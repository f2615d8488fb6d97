// Stand-in for Play services' FusedLocationProviderClient, only its mock-location members: the way a
// test (or a developer) tells the device where it is. In mock mode a mock location is checked
// against the registered geofences (see GeofencingClient), as Play services would.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private static boolean mockMode;
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Void> setMockMode(boolean isMockMode) {
        mockMode = isMockMode;
        return Tasks.forResult(null);
    }

    public Task<Void> setMockLocation(Location mockLocation) {
        if (!mockMode) {
            return Tasks.forException(new SecurityException("not in mock mode"));
        }
        GeofencingClient.moveTo(context, mockLocation);
        return Tasks.forResult(null);
    }
}
