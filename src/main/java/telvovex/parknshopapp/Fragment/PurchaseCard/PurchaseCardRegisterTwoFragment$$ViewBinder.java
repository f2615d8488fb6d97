/*
 * Connects the views of the second purchase-card registration step to the fragment's fields and
 * wires up its next button. bind looks up nine required views by id, casts each one to its field
 * type and stores it on the target. It then puts a click listener on btn_next that calls
 * goToSMSVerificationPage. unbind clears the nine fields again, so the fields hold views only
 * between bind and unbind.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

public class PurchaseCardRegisterTwoFragment$$ViewBinder<T extends PurchaseCardRegisterTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the quoted
    // description goes into its error message. castView then casts to the declared field type, so
    // a view of the wrong type also fails here, at bind time rather than on first use.
    target.occupation_picker = finder.castView((View) finder.findRequiredView(source, R.id.occupation_picker, "field 'occupation_picker'"), R.id.occupation_picker, "field 'occupation_picker'");
    target.personal_income_picker = finder.castView((View) finder.findRequiredView(source, R.id.personal_income_picker, "field 'personal_income_picker'"), R.id.personal_income_picker, "field 'personal_income_picker'");
    target.marital_status_picker = finder.castView((View) finder.findRequiredView(source, R.id.marital_status_picker, "field 'marital_status_picker'"), R.id.marital_status_picker, "field 'marital_status_picker'");
    target.no_of_children_picker = finder.castView((View) finder.findRequiredView(source, R.id.no_of_children_picker, "field 'no_of_children_picker'"), R.id.no_of_children_picker, "field 'no_of_children_picker'");
    target.first_child_birth_year_picker = finder.castView((View) finder.findRequiredView(source, R.id.first_child_birth_year_picker, "field 'first_child_birth_year_picker'"), R.id.first_child_birth_year_picker, "field 'first_child_birth_year_picker'");
    target.second_child_birth_year_picker = finder.castView((View) finder.findRequiredView(source, R.id.second_child_birth_year_picker, "field 'second_child_birth_year_picker'"), R.id.second_child_birth_year_picker, "field 'second_child_birth_year_picker'");
    target.third_child_birth_year_picker = finder.castView((View) finder.findRequiredView(source, R.id.third_child_birth_year_picker, "field 'third_child_birth_year_picker'"), R.id.third_child_birth_year_picker, "field 'third_child_birth_year_picker'");
    target.security_question_picker = finder.castView((View) finder.findRequiredView(source, R.id.security_question_picker, "field 'security_question_picker'"), R.id.security_question_picker, "field 'security_question_picker'");
    target.securityAnswerET = finder.castView((View) finder.findRequiredView(source, R.id.et_security_answer, "field 'securityAnswerET'"), R.id.et_security_answer, "field 'securityAnswerET'");
    // The button is not stored on the target; only its listener keeps a reference to target.
    // DebouncingOnClickListener drops repeat taps that arrive before the previous tap has been
    // handled, so a quick double tap calls goToSMSVerificationPage once.
    view = (View) finder.findRequiredView(source, R.id.btn_next, "method 'goToSMSVerificationPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToSMSVerificationPage();
      }
    });
  }

  /**
   * Nulls only the nine bound fields; the listener set on btn_next stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.occupation_picker = null;
    target.personal_income_picker = null;
    target.marital_status_picker = null;
    target.no_of_children_picker = null;
    target.first_child_birth_year_picker = null;
    target.second_child_birth_year_picker = null;
    target.third_child_birth_year_picker = null;
    target.security_question_picker = null;
    target.securityAnswerET = null;
  }
}
