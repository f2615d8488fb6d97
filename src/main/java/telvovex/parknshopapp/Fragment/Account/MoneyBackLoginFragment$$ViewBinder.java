/*
 * Connects a MoneyBackLoginFragment's view fields and its two button methods to views found under
 * the given source, and clears those fields again. bind looks up each view by resource id, casts
 * it into the target's field and attaches click listeners that call the target's btnGotIt and
 * btnNeedHelp. unbind nulls the same fields, so they can only be used between the two calls.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class MoneyBackLoginFragment$$ViewBinder<T extends MoneyBackLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at once when the view is absent from the layout, so the fields are
    // never left silently null.
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edtEmail, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.btnGotIt, "field 'btnGotIt' and method 'btnGotIt'");
    target.btnGotIt = finder.castView(view, R.id.btnGotIt, "field 'btnGotIt'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a quick double tap runs btnGotIt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnGotIt();
      }
    });
    view = finder.findRequiredView(source, R.id.btnNeedHelp, "field 'btnNeedHelp' and method 'btnNeedHelp'");
    target.btnNeedHelp = finder.castView(view, R.id.btnNeedHelp, "field 'btnNeedHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnNeedHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.checkout_header_panel, "field 'checkout_header_panel'");
    target.checkout_header_panel = finder.castView(view, R.id.checkout_header_panel, "field 'checkout_header_panel'");
    view = finder.findRequiredView(source, R.id.terms_check_box, "field 'terms_check_box'");
    target.terms_check_box = finder.castView(view, R.id.terms_check_box, "field 'terms_check_box'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.edtEmail = null;
    target.edtPassword = null;
    target.btnGotIt = null;
    target.btnNeedHelp = null;
    target.checkout_header_panel = null;
    target.terms_check_box = null;
  }
}
