// Stand-in for Play services' CameraUpdateFactory (shortened name b_2) and the CameraUpdate it makes
// (see c, the GoogleMap stand-in).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {

    public final LatLng target;
    public final float zoom;

    private b_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    /** newLatLngZoom */
    public static b_2 a(LatLng target, float zoom) {
        return new b_2(target, zoom);
    }
}
