// Stand-in for Play services' GoogleMap (shortened name c; the map needs the Play services runtime):
// draws nothing; it keeps the markers added and where its camera was moved.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class c {

    public final List<MarkerOptions> markers = new ArrayList<>();
    public LatLng cameraTarget;
    public float cameraZoom;

    /** addMarker */
    public void a(MarkerOptions marker) {
        markers.add(marker);
    }

    /** moveCamera */
    public void a(b_2 update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /** clear */
    public void a() {
        markers.clear();
    }
}
