/*
 * Wires the registration fragment's layout views into its fields and hooks its continue button to
 * register(), using ButterKnife's Finder. bind looks up each view by resource id, casts it to the
 * field's type and stores it in the target. unbind clears the same nine fields.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.View.CheckoutEditText;

public class RegisterPageDetailTwoFragment$$ViewBinder<T extends RegisterPageDetailTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted
    // description names the field in that error message.
    view = finder.findRequiredView(source, R.id.occupation_picker, "field 'occupation_picker'");
    // castView casts to the field's declared type, MemberZoneItemPicker here, and fails with the
    // same description if the layout holds a different view type.
    target.occupation_picker = finder.castView(view, R.id.occupation_picker, "field 'occupation_picker'");
    view = finder.findRequiredView(source, R.id.marital_status_picker, "field 'marital_status_picker'");
    target.marital_status_picker = finder.castView(view, R.id.marital_status_picker, "field 'marital_status_picker'");
    view = finder.findRequiredView(source, R.id.no_of_children_picker, "field 'no_of_children_picker'");
    target.no_of_children_picker = finder.castView(view, R.id.no_of_children_picker, "field 'no_of_children_picker'");
    view = finder.findRequiredView(source, R.id.personal_income_picker, "field 'personal_income_picker'");
    target.personal_income_picker = finder.castView(view, R.id.personal_income_picker, "field 'personal_income_picker'");
    view = finder.findRequiredView(source, R.id.no_1_children_birth_picker, "field 'no_1_children_birth_picker'");
    target.no_1_children_birth_picker = finder.castView(view, R.id.no_1_children_birth_picker, "field 'no_1_children_birth_picker'");
    view = finder.findRequiredView(source, R.id.no_2_children_birth_picker, "field 'no_2_children_birth_picker'");
    target.no_2_children_birth_picker = finder.castView(view, R.id.no_2_children_birth_picker, "field 'no_2_children_birth_picker'");
    view = finder.findRequiredView(source, R.id.no_3_children_birth_picker, "field 'no_3_children_birth_picker'");
    target.no_3_children_birth_picker = finder.castView(view, R.id.no_3_children_birth_picker, "field 'no_3_children_birth_picker'");
    view = finder.findRequiredView(source, R.id.security_question_picker, "field 'security_question_picker'");
    target.security_question_picker = finder.castView(view, R.id.security_question_picker, "field 'security_question_picker'");
    view = finder.findRequiredView(source, R.id.et_security_answer, "field 'et_security_answer'");
    target.et_security_answer = finder.castView(view, R.id.et_security_answer, "field 'et_security_answer'");
    // The continue button is not kept in a field. Only its click listener is attached, and the
    // description names the bound method for the missing-view error.
    view = finder.findRequiredView(source, R.id.btnContinue, "method 'register'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap does not call register() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
  }

  /**
   * Only the fields are reset. The click listener set on btnContinue in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.occupation_picker = null;
    target.marital_status_picker = null;
    target.no_of_children_picker = null;
    target.personal_income_picker = null;
    target.no_1_children_birth_picker = null;
    target.no_2_children_birth_picker = null;
    target.no_3_children_birth_picker = null;
    target.security_question_picker = null;
    target.et_security_answer = null;
  }
}
