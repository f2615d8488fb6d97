/*
 * Attaches BankTransfer_WatsonThankYouFragment's views and buttons from one inflated layout. bind
 * looks up every id as required, casts each view into the matching target field, and gives the
 * shopping and history buttons click listeners that call the fragment methods of the same name.
 * unbind clears the twelve fields that bind assigned.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class BankTransfer_WatsonThankYouFragment$$ViewBinder<T extends BankTransfer_WatsonThankYouFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView/castView pair uses the same id. The quoted text names the member in
    // the error ButterKnife raises when the id is missing from the layout or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id._company_name_thai, "field '_company_name_thai'");
    target._company_name_thai = finder.castView(view, R.id._company_name_thai, "field '_company_name_thai'");
    view = finder.findRequiredView(source, R.id._company_name_eng, "field '_company_name_eng'");
    target._company_name_eng = finder.castView(view, R.id._company_name_eng, "field '_company_name_eng'");
    view = finder.findRequiredView(source, R.id._tax, "field '_tax'");
    target._tax = finder.castView(view, R.id._tax, "field '_tax'");
    view = finder.findRequiredView(source, R.id._firstname, "field '_firstname'");
    target._firstname = finder.castView(view, R.id._firstname, "field '_firstname'");
    view = finder.findRequiredView(source, R.id._lastname, "field '_lastname'");
    target._lastname = finder.castView(view, R.id._lastname, "field '_lastname'");
    view = finder.findRequiredView(source, R.id._orderNum, "field '_orderNum'");
    target._orderNum = finder.castView(view, R.id._orderNum, "field '_orderNum'");
    view = finder.findRequiredView(source, R.id._refNum, "field '_refNum'");
    target._refNum = finder.castView(view, R.id._refNum, "field '_refNum'");
    view = finder.findRequiredView(source, R.id._paymentAmount, "field '_paymentAmount'");
    target._paymentAmount = finder.castView(view, R.id._paymentAmount, "field '_paymentAmount'");
    view = finder.findRequiredView(source, R.id._paymentAmountWord, "field '_paymentAmountWord'");
    target._paymentAmountWord = finder.castView(view, R.id._paymentAmountWord, "field '_paymentAmountWord'");
    view = finder.findRequiredView(source, R.id._paymentDeadLine, "field '_paymentDeadLine'");
    target._paymentDeadLine = finder.castView(view, R.id._paymentDeadLine, "field '_paymentDeadLine'");
    view = finder.findRequiredView(source, R.id._currency, "field '_currency'");
    target._currency = finder.castView(view, R.id._currency, "field '_currency'");
    view = finder.findRequiredView(source, R.id.bank_wrapper, "field 'bank_wrapper'");
    target.bank_wrapper = finder.castView(view, R.id.bank_wrapper, "field 'bank_wrapper'");
    // The shopping button has no field, so the view is looked up only to attach the listener that
    // calls target.shopping().
    view = finder.findRequiredView(source, R.id.shopping, "method 'shopping'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one is handled, so
    // a fast double tap does not replace the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shopping();
      }
    });
    // history is wired the same way, with its own debounced listener that calls target.history().
    view = finder.findRequiredView(source, R.id.history, "method 'history'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.history();
      }
    });
  }

  /**
   * Nulls every view field that bind set, so the fragment stops holding views from a destroyed
   * layout. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target._company_name_thai = null;
    target._company_name_eng = null;
    target._tax = null;
    target._firstname = null;
    target._lastname = null;
    target._orderNum = null;
    target._refNum = null;
    target._paymentAmount = null;
    target._paymentAmountWord = null;
    target._paymentDeadLine = null;
    target._currency = null;
    target.bank_wrapper = null;
  }
}
