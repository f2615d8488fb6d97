/*
 * Wires ForgetPasswordFragment's layout to its fields and click handlers. bind looks up each
 * required view in the inflated source, casts it into the matching target field, and attaches
 * debounced click listeners that call back into the fragment. unbind clears the same fields again
 * so the fragment keeps no view references. bind must run before any of the fragment's
 * view-touching methods, since they read these fields directly.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class ForgetPasswordFragment$$ViewBinder<T extends telvovex.parknshopapp.Fragment.Account.ForgetPasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edtEmail, "field 'edtEmail'");
    // change_page is both stored as a field and given a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.change_page, "field 'changePage' and method 'change_page'");
    target.changePage = finder.castView(view, R.id.change_page, "field 'changePage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.change_page();
        }
      });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.view_div_line, "field 'line'");
    // Kept as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.spinner_phone, "field 'spinnerCode'");
    target.spinnerCode = finder.castView(view, R.id.spinner_phone, "field 'spinnerCode'");
    view = finder.findRequiredView(source, R.id.img_et_clear, "field 'imgClearInput' and method 'clearInput'");
    target.imgClearInput = finder.castView(view, R.id.img_et_clear, "field 'imgClearInput'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.clearInput();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_customspinner, "field 'rl_customspinner'");
    target.rl_customspinner = finder.castView(view, R.id.rl_customspinner, "field 'rl_customspinner'");

    // Views bound only to a click method are not stored on the target, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btnSend, "method 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnSend();
      }
    });

    view = finder.findRequiredView(source, R.id._forget_registered_email, "method 'forget_reg_page'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.forget_reg_page();
      }
    });

    view = finder.findRequiredView(source, R.id._forget_card_number, "method 'forget_car_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.forget_car_number();
      }
    });

    view = finder.findRequiredView(source, R.id._contact_us, "method 'contact_us'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.contact_us();
      }
    });
  }
  /**
   * Nulls only the seven fields bind assigned; the listeners set on the views are left in place.
   */
  public void unbind(T target) {
    target.edtEmail = null;
    target.changePage = null;
    target.txtTitle = null;
    target.line = null;
    target.spinnerCode = null;
    target.imgClearInput = null;
    target.rl_customspinner = null;
  }
}
