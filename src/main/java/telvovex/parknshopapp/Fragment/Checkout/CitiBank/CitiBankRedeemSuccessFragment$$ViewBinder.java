/*
 * Binds the success screen's message view by id and sends debounced clicks on its continue button
 * to the fragment's btnContinueOnClick. findRequiredView throws if either id is absent. unbind
 * clears only tvMsg, the single stored view.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class CitiBankRedeemSuccessFragment$$ViewBinder<T extends CitiBankRedeemSuccessFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.btnContinue, "method 'btnContinueOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnContinueOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvMsg = null;
  }
}
