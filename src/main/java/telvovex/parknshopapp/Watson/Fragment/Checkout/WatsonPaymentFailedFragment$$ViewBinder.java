/*
 * Connects the payment-failed layout to the fragment: btn_close runs backToHome and btn_confirm
 * runs backToConfirmation, each through a DebouncingOnClickListener, which drops a repeat click
 * that arrives before the next frame.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class WatsonPaymentFailedFragment$$ViewBinder<T extends WatsonPaymentFailedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    ((View) finder.findRequiredView(source, R.id.btn_close, "method 'backToHome'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToHome();
      }
    });
    ((View) finder.findRequiredView(source, R.id.btn_confirm, "method 'backToConfirmation'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToConfirmation();
      }
    });
  }

  /**
   * No fields are bound, so there is nothing to clear here, and the click listeners stay on the
   * views.
   */
  @Override
  public void unbind(T target) {
  }
}
