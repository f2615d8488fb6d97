/*
 * Binds the payment activity's fragment container and full-screen loading view by id. The loading
 * view is kept as a plain View, so no cast is done. findRequiredView throws if either id is
 * absent, and unbind clears both.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.view.View;

import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

public class PaymentCitiBankActivity$$ViewBinder<T extends PaymentCitiBankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlFragmentContainer, "field 'rlFragmentContainer'");
    target.rlFragmentContainer = finder.castView(view, R.id.rlFragmentContainer, "field 'rlFragmentContainer'");
    view = finder.findRequiredView(source, R.id.loading_full, "field 'loadingView'");
    target.loadingView = view;
  }

  @Override public void unbind(T target) {
    target.rlFragmentContainer = null;
    target.loadingView = null;
  }
}
