/*
 * Connects StoreMapFragment's mapView field to the layout view with id map. bind looks that view
 * up as required and casts it to MapView, and unbind sets the field back to null so the fragment
 * no longer holds the view.
 */
package telvovex.parknshopapp.Watson.Fragment.Store;

import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.maps.MapView;
import com.oblenor.android.lorrevo.R;

public class StoreMapFragment$$ViewBinder<T extends StoreMapFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.castView((View) finder.findRequiredView(source, R.id.map, "field 'mapView'"), R.id.map, "field 'mapView'");
        target.mapView = (MapView) view;
    }

    @Override
    public void unbind(T target) {
        target.mapView = null;
    }
}
