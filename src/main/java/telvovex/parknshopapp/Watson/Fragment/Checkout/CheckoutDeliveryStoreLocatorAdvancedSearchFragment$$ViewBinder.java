/*
 * Connects the advanced store search fragment to its inflated layout. bind finds each required
 * view by id and casts it into the fragment field of the same name. On four views it also sets
 * debounced click listeners that call the fragment's handler methods. unbind later sets the fields
 * back to null. Each lookup passes a description naming the field or method, and ButterKnife puts
 * that description in the error it throws when the id is missing from the layout.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorCheckBox;
import telvovex.parknshopapp.Fragment.StoreLocator.View.StoreLocatorPicker;
import telvovex.parknshopapp.View.CheckoutButtonWithLoading;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;

/**
 * T is bounded by the fragment type, so the fields and handler methods used below are reachable on
 * target.
 */
public class CheckoutDeliveryStoreLocatorAdvancedSearchFragment$$ViewBinder<T extends CheckoutDeliveryStoreLocatorAdvancedSearchFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view tree given to ButterKnife.bind, which is the fragment's rootView here. A
     * missing id throws an error instead of leaving a field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same local view is reused for every lookup, so each listener has to be set right
        // after its own lookup and before the next reassignment.
        view = finder.findRequiredView(source, R.id.rlNearBy, "field 'rlNearBy'");
        target.rlNearBy = finder.castView(view, R.id.rlNearBy, "field 'rlNearBy'");
        view = finder.findRequiredView(source, R.id.region, "field 'regionPicker'");
        target.regionPicker = finder.castView(view, R.id.region, "field 'regionPicker'");
        view = finder.findRequiredView(source, R.id.service_picker, "field 'servicePicker'");
        target.servicePicker = finder.castView(view, R.id.service_picker, "field 'servicePicker'");
        view = finder.findRequiredView(source, R.id.multiSelectPanel, "field 'multiSelectPanel'");
        target.multiSelectPanel = finder.castView(view, R.id.multiSelectPanel, "field 'multiSelectPanel'");
        view = finder.findRequiredView(source, R.id.district, "field 'districtPicker'");
        target.districtPicker = finder.castView(view, R.id.district, "field 'districtPicker'");
        view = finder.findRequiredView(source, R.id.brand, "field 'brandPicker'");
        target.brandPicker = finder.castView(view, R.id.brand, "field 'brandPicker'");
        view = finder.findRequiredView(source, R.id.parking_checkbox, "field 'parkingCheckbox'");
        target.parkingCheckbox = finder.castView(view, R.id.parking_checkbox, "field 'parkingCheckbox'");
        // search_now is both a field and a click target, so one lookup serves both and the
        // description names both.
        view = finder.findRequiredView(source, R.id.search_now, "field 'checkoutButtonWithLoading' and method 'searchNow'");
        target.checkoutButtonWithLoading = finder.castView(view, R.id.search_now, "field 'checkoutButtonWithLoading'");
        // DebouncingOnClickListener drops a click that comes right after another one, so a double
        // tap calls searchNow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View clickedView
            ) {
                target.searchNow();
            }
        });
        view = finder.findRequiredView(source, R.id.txtService, "field 'txtService'");
        target.txtService = finder.castView(view, R.id.txtService, "field 'txtService'");
        view = finder.findRequiredView(source, R.id.nearbyCheckbox, "field 'nearbyCheckbox' and method 'nearbyCheckbox'");
        target.nearbyCheckbox = finder.castView(view, R.id.nearbyCheckbox, "field 'nearbyCheckbox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View clickedView
            ) {
                target.nearbyCheckbox();
            }
        });
        view = finder.findRequiredView(source, R.id.withPharmacyCheckbox, "field 'withPharmacyCheckbox'");
        target.withPharmacyCheckbox = finder.castView(view, R.id.withPharmacyCheckbox, "field 'withPharmacyCheckbox'");
        view = finder.findRequiredView(source, R.id.lvService, "field 'lvService'");
        target.lvService = finder.castView(view, R.id.lvService, "field 'lvService'");
        // rlService and btnMultiSelectPanelDone have no field. They are looked up only to attach
        // the handlers that show and hide the service panel.
        view = finder.findRequiredView(source, R.id.rlService, "method 'rlServiceOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View clickedView
            ) {
                target.rlServiceOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.btnMultiSelectPanelDone, "method 'btnMultiSelectPanelDoneOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View clickedView
            ) {
                target.btnMultiSelectPanelDoneOnClick();
            }
        });
    }

    /**
     * Only the fields are cleared; the listeners set in bind stay on the views. The two click-only
     * views have no field, so nothing is cleared for them.
     */
    @Override public void unbind(T target) {
        target.rlNearBy = null;
        target.regionPicker = null;
        target.servicePicker = null;
        target.multiSelectPanel = null;
        target.districtPicker = null;
        target.brandPicker = null;
        target.parkingCheckbox = null;
        target.checkoutButtonWithLoading = null;
        target.txtService = null;
        target.nearbyCheckbox = null;
        target.withPharmacyCheckbox = null;
        target.lvService = null;
    }
}
