/*
 * Wires PurchaseCardDeliveryAddressFragment to its layout. bind stores btn_next and
 * addresses_wrapper in fields, and attaches debouncing click listeners that call goToRegisterPage
 * and add_new_address. Each lookup is required, so a layout without one of these ids fails during
 * bind. unbind clears the two fields but leaves the listeners on the views.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutButton;

public class PurchaseCardDeliveryAddressFragment$$ViewBinder<T extends PurchaseCardDeliveryAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'goToRegisterPage'");
    target.nextBtn = finder.castView(view, R.id.btn_next, "field 'nextBtn'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToRegisterPage();
      }
    });
    view = finder.findRequiredView(source, R.id.addresses_wrapper, "field 'addressesVerticalWrapper'");
    target.addressesVerticalWrapper = finder.castView(view, R.id.addresses_wrapper, "field 'addressesVerticalWrapper'");
    // The add-new-address view gets only a click handler and is not stored in a field.
    view = finder.findRequiredView(source, R.id.add_new_address, "method 'add_new_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add_new_address();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nextBtn = null;
    target.addressesVerticalWrapper = null;
  }
}
