/*
 * Shows a Google map inside a fragment that also sets up the shared action, title, menu and bottom
 * bars. onCreateView inflates the layout, binds mapView, passes it the saved state and registers
 * two map-ready callbacks. The anonymous callback keeps the map in googleMap and hides the
 * my-location button. The fragment's own onMapReady centres the camera and, on the first location
 * change, draws a circle there. The lifecycle overrides pass resume, pause, destroy and low-memory
 * events on to mapView, which a MapView needs in order to draw and free its map.
 */
package telvovex.parknshopapp.Watson.Fragment.Store;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Utils.DialogUtils;

public class StoreMapFragment extends BaseFragment implements OnMapReadyCallback
{

    /**
     * Filled by ButterKnife.bind in onCreateView through the generated view binder, so it is null
     * before that call and after unbind.
     */
    @Bind(R.id.map)
    MapView mapView;

    /**
     * Set to false after the first location update is handled, so the dialog, circle and camera
     * move happen once per created view. onCreateView sets it back to true.
     */
    boolean firstLocationPending = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v;

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        v = layoutInflater.inflate(R.layout.watson_map_fragment_layout, container, false);
        // Must run before mapView is used below, otherwise the field is still null.
        ButterKnife.bind(this, v);
        initActionBar();
        initTitleBar();
        initMenuBar();
        initBottomBar();

        // MapView needs onCreate passed on before getMapAsync so that it can restore its state and
        // build the map.
        mapView.onCreate(savedInstanceState);
        // Reset here so a recreated view again shows the dialog and circle for its first location
        // fix.
        firstLocationPending = true;

        mapView.getMapAsync(new OnMapReadyCallback()
        {
            @Override
            public void onMapReady(GoogleMap map)
            {
                // Only the first map handed to this callback is stored; once googleMap is set,
                // later deliveries such as one for a recreated view leave it unchanged.
                if (googleMap == null)
                {
                    googleMap = map;
                    if (googleMap != null)
                    {
                        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        googleMap.setMyLocationEnabled(true);
                    }
                    else
                        {
                            // Shows Google Play Services' own error dialog for the current
                            // availability result code, using request code 1.
                            GooglePlayServicesUtil.getErrorDialog(GooglePlayServicesUtil
                                            .isGooglePlayServicesAvailable(getActivity()
                                                            .getApplicationContext()), getActivity(),
                                            1).show();
                        }
                }
            }
        });



        // Sets up the maps classes, such as CameraUpdateFactory, that onMapReady uses to build
        // camera updates.
        MapsInitializer.initialize(this.getActivity());

        mapView.getMapAsync(this);

        return v;
    }

    /**
     * Written only by the anonymous callback in onCreateView, where it is also read as a "not yet
     * set" flag.
     */
    GoogleMap googleMap;

    @Override
    public void onMapReady(final GoogleMap map)
    {
        // Turns on the my-location layer for the map passed in, which is what makes the map
        // deliver onMyLocationChange events to the listeners below.
        map.setMyLocationEnabled(true);
        LocationManager locationManager = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location location;
        // The passive provider returns the last fix that any provider already obtained and starts
        // no new request, so the result may be null.
        location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);

        if (location != null)
        {
            Log.e("have location","have");
            LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
            // When a cached fix exists, the camera jumps there at zoom 15 at once, and the
            // listener below does not move it again.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 15));

            map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener()
            {
                @Override
                public void onMyLocationChange(Location location)
                {
                    if (firstLocationPending)
                    {
                        DialogUtils.show(getActivity(), location.getLatitude() + " , " + location.getLongitude());


                        // Clearing first keeps at most one circle on the map, because it removes
                        // any earlier shapes.
                        map.clear();
                        // CircleOptions takes its radius in metres, so this draws a 600 m ring
                        // around the reported position.
                        map.addCircle(new CircleOptions()
                                        .center(new LatLng(location.getLatitude(), location.getLongitude()))
                                        .radius(600)
                                        .strokeColor(Color.WHITE)
                                        .fillColor(getResources().getColor(R.color.watson_tran_blue)));
                        LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());


                        // Later location updates skip this block until onCreateView sets the flag
                        // back to true.
                        firstLocationPending = false;
                    }
                }
            });
        }
        else
            {
                // With no cached fix, the camera is moved only when the first live location update
                // arrives.
                map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener()
                {
                    @Override
                    public void onMyLocationChange(Location location)
                    {
                        if (firstLocationPending)
                        {
                            DialogUtils.show(getActivity(), location.getLatitude() + " , " + location.getLongitude());


                            map.clear();
                            map.addCircle(new CircleOptions()
                                            .center(new LatLng(location.getLatitude(), location.getLongitude()))
                                            .radius(600)
                                            .strokeColor(Color.WHITE)
                                            .fillColor(getResources().getColor(R.color.watson_tran_blue)));
                            LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());


                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 15));

                            firstLocationPending = false;
                        }
                    }
                });
            }
    }

    @Override
    public void onResume()
    {
        // The MapView must be resumed together with the fragment, otherwise the map stops drawing.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause()
    {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the MapView's resources once the fragment itself is destroyed.
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        // Lets the MapView drop cached map data when the system is low on memory.
        mapView.onLowMemory();
    }
}
