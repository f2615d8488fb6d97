/*
 * Holds one AirMapMarkerManager from its caller and returns that same object from every get, so
 * whoever builds it can keep it and wire it into other managers.
 */
package com.lorrevo.reactpackages;

import com.airbnb.android.react.maps.AirMapMarkerManager;

import javax.inject.Provider;

public final class AirMapMarkerManagerProvider implements Provider {
    private final AirMapMarkerManager markerManager;

    public AirMapMarkerManagerProvider(AirMapMarkerManager markerManager) {
        this.markerManager = markerManager;
    }

    @Override
    public final Object get() {
        AirMapMarkerManager markerManager = this.markerManager;
        return markerManager;
    }
}
