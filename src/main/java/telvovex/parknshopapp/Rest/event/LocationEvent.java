/*
 * Carries one Google Maps LatLng with BaseEvent's outcome fields. It is null until setLatLng is
 * called.
 */
package telvovex.parknshopapp.Rest.event;

import com.google.android.gms.maps.model.LatLng;

public class LocationEvent extends BaseEvent {
    LatLng latLng;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
