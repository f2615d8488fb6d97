// Stand-in for Play services' MapView (com.google.android.gms.maps), which needs Google Play
// services on the device: a plain view whose GoogleMap keeps its markers, circles and camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    /** The map the view shows, once created. */
    public GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(getContext());
    }

    /** The map, to the callback, once the view's owner has created it. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
    }

    public void onLowMemory() {
    }
}
