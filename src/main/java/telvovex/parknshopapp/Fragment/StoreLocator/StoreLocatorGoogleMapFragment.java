/*
 * Puts each store on a Google map and answers marker taps. onCreateView hands the saved state to
 * the MapView and asks for the map asynchronously; onMapReady then adds a marker per store, tagged
 * with its store, and installs the tap listener that reads the tag back. The fragment's lifecycle
 * calls are passed on to the MapView, which needs them to show and release the map. stores must be
 * assigned before the map is ready.
 */
package telvovex.parknshopapp.Fragment.StoreLocator;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.oblenor.android.lorrevo.R;

import java.util.List;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.StoreListResponse;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Rest.event.OnMarkerPressedEvent;

/**
 * The stores on the map, a marker each, the camera on the first; a tapped marker shows its store
 * under the map and is posted as OnMarkerPressedEvent.
 */
public class StoreLocatorGoogleMapFragment extends BaseFragment implements OnMapReadyCallback {
    /**
     * Set by the screen that opens this fragment and read once, when the map is ready.
     */
    public List<StoreListResponse.Store> stores;
    public TabLayout tabLayout;
    public boolean useStoredStores;
    public boolean pharmacyOnly;
    public MapView mapView;
    public GoogleMap map;
    TextView selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_locator_map_fragment, container, false);
        mapView = (MapView) view.findViewById(R.id.map);
        selected = (TextView) view.findViewById(R.id.description);
        // The MapView must receive onCreate with the saved state before the map is requested.
        mapView.onCreate(savedInstanceState);
        // onMapReady runs later, once the map exists; until then map stays null.
        mapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        for (StoreListResponse.Store store : stores) {
            Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(store.getLatitude(), store.getLongitude())).title(store.getName()));
            // The tag carries the store to the click listener, so no lookup by title is needed.
            marker.setTag(store);
        }
        if (!stores.isEmpty()) {
            // Zoom level 12 on the first store; with no stores the camera stays where the map
            // starts.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stores.get(0).getLatitude(), stores.get(0).getLongitude()), 12));
        }
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                StoreListResponse.Store store = (StoreListResponse.Store) marker.getTag();
                selected.setText(store.getName() + "\n" + store.getAddress());
                OnMarkerPressedEvent event = new OnMarkerPressedEvent();
                event.setStore(store);
                MyApplication.getInstance().eventBus.post(event);
                // Returning true consumes the tap, so the map does not also centre on the marker
                // or open its info window.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView is null if the view was never created.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
