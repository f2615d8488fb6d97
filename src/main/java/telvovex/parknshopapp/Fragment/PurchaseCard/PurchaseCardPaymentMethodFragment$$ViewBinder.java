/*
 * Wires PurchaseCardPaymentMethodFragment to its layout. The four payment buttons and the next
 * button are each stored in a field and given a debouncing click listener that calls the matching
 * select method or goToPaymentGateway. chCardAmount is stored as the header that shows the card
 * amount. Every lookup is required, so a layout without any of these ids fails during bind. unbind
 * nulls all six fields but leaves the listeners on the views.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutHeader;

public class PurchaseCardPaymentMethodFragment$$ViewBinder<T extends PurchaseCardPaymentMethodFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view found here becomes both the field value and the click target, so each button's
    // field and handler refer to one widget.
    view = finder.findRequiredView(source, R.id.btn_credit, "field 'creditBtn' and method 'selectCreditCardButton'");
    target.creditBtn = finder.castView(view, R.id.btn_credit, "field 'creditBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCreditCardButton();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_master, "field 'MasterBtn' and method 'selectMasterCardButton'");
    target.MasterBtn = finder.castView(view, R.id.btn_master, "field 'MasterBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMasterCardButton();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_amex, "field 'amexBtn' and method 'selectAmexButton'");
    target.amexBtn = finder.castView(view, R.id.btn_amex, "field 'amexBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAmexButton();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bank, "field 'bankBtn' and method 'selectBankButton'");
    target.bankBtn = finder.castView(view, R.id.btn_bank, "field 'bankBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectBankButton();
      }
    });
    // Attaching a click listener makes a view clickable. The fragment's setupPage runs after bind,
    // and its setClickable(false) is what keeps this button inert at first.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'goToPaymentGateway'");
    target.nextBtn = finder.castView(view, R.id.btn_next, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToPaymentGateway();
      }
    });
    // chCardAmount gets no listener; the fragment's cart handler is what writes to it.
    view = finder.findRequiredView(source, R.id.chCardAmount, "field 'chCardAmount'");
    target.chCardAmount = finder.castView(view, R.id.chCardAmount, "field 'chCardAmount'");
  }

  @Override public void unbind(T target) {
    target.creditBtn = null;
    target.MasterBtn = null;
    target.amexBtn = null;
    target.bankBtn = null;
    target.nextBtn = null;
    target.chCardAmount = null;
  }
}
