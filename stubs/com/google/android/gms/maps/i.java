// Stand-in for Play services' MapsInitializer (shortened name i): nothing to set up for the map
// stand-in (c).
package com.google.android.gms.maps;

import android.content.Context;

public class i {

    /** initialize(context): 0, success */
    public static int a(Context context) {
        return 0;
    }
}
