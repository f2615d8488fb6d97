/*
 * Binds the fragment's address form view and routes clicks on the add button to its add() method
 * through a debouncing click listener; unbind clears only the form field.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddressForm;

public class WatsonCheckoutUserProfileFragment$$ViewBinder<T extends WatsonCheckoutUserProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing and castView checks its type; the quoted
    // text names the member in their error messages.
    view = (View) finder.findRequiredView(source, R.id.address_form, "field 'checkoutAddressForm'");
    target.checkoutAddressForm = (WatsonCheckoutAddressForm) finder.castView(view, R.id.address_form, "field 'checkoutAddressForm'");
    view = (View) finder.findRequiredView(source, R.id.btn_add, "method 'add'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.checkoutAddressForm = null;
  }
}
