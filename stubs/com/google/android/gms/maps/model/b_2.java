// Stand-in for Play services' BitmapDescriptorFactory (shortened name b_2): the marker icon of a
// drawable resource, for the map stand-in (no Play services runtime to make one).
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

public class b_2 {

    /** fromResource(resId) */
    public static BitmapDescriptor a(int resId) {
        return new BitmapDescriptor(ObjectWrapper.wrap(resId));
    }
}
