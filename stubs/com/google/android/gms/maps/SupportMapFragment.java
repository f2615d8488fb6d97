// Stand-in for Play services' SupportMapFragment (the served one is an androidx fragment whose map
// needs the Play services runtime): a plain support-library fragment showing a grey area; a()
// (getMap) gives its map stand-in (c).
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private final c map = new c();

    /** getMap */
    public c a() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFE5E3DF);
        return view;
    }
}
