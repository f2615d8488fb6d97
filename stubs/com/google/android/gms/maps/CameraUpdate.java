// Stand-in for Play services' CameraUpdate: where the camera goes (a centre and, when given, a zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        float z = zoom != null ? zoom : from != null ? from.zoom : 2f;
        return new CameraPosition(target, z, 0f, 0f);
    }
}
