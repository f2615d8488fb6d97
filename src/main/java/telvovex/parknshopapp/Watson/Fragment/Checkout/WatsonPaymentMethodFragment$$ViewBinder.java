/*
 * Wires the three payment-method buttons and the continue control of the method page. Each method
 * view is cast to CheckoutButton, stored in its field and given a debounced listener that calls
 * credit_card, union_pay or bank. The con view only gets a listener that calls next.
 * findRequiredView makes the bind fail if any of the four ids is missing from the layout.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutButton;

public class WatsonPaymentMethodFragment$$ViewBinder<T extends WatsonPaymentMethodFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One lookup serves both the field and the click handler, which is why the description names
    // both for the error message.
    View view = (View) finder.findRequiredView(source, R.id.btn_credit, "field 'btn_credit' and method 'credit_card'");
    target.btn_credit = (CheckoutButton) finder.castView(view, R.id.btn_credit, "field 'btn_credit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.credit_card();
      }
    });
    View unionPayView = (View) finder.findRequiredView(source, R.id.btn_union_pay, "field 'btn_union_pay' and method 'union_pay'");
    target.btn_union_pay = (CheckoutButton) finder.castView(unionPayView, R.id.btn_union_pay, "field 'btn_union_pay'");
    unionPayView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.union_pay();
      }
    });
    View bankView = (View) finder.findRequiredView(source, R.id.btn_bank, "field 'btn_bank' and method 'bank'");
    target.btn_bank = (CheckoutButton) finder.castView(bankView, R.id.btn_bank, "field 'btn_bank'");
    bankView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bank();
      }
    });
    ((View) finder.findRequiredView(source, R.id.con, "method 'next'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Only the three button fields are set back to null; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.btn_credit = null;
    target.btn_union_pay = null;
    target.btn_bank = null;
  }
}
