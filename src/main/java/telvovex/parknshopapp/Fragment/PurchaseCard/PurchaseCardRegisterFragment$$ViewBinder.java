/*
 * Binds the purchase card register fragment's fields to the views in its layout and wires the next
 * button. bind looks up each view by id with findRequiredView, casts it to the field's declared
 * type and stores it on the target. It then attaches a click listener to the next button that
 * calls goToRegisterStep2Page. unbind clears the same thirteen fields, so it pairs with bind over
 * the fragment's view lifetime. bind must run after the layout is inflated and before any of these
 * fields is read.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.ProfileItem;

/**
 * The type parameter lets one binder serve PurchaseCardRegisterFragment and any subclass, writing
 * straight into its package-visible fields.
 */
public class PurchaseCardRegisterFragment$$ViewBinder<T extends PurchaseCardRegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for each lookup; its value only matters between the find and the
    // cast that follow it.
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so removing one of these ids breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_first_name, "field 'firstNameET'");
    // castView converts the found view to the field's declared type; a layout view of a different
    // type fails here, naming the field.
    target.firstNameET = finder.castView(view, R.id.et_first_name, "field 'firstNameET'");
    view = finder.findRequiredView(source, R.id.et_last_name, "field 'lastNameET'");
    target.lastNameET = finder.castView(view, R.id.et_last_name, "field 'lastNameET'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'phoneET'");
    target.phoneET = finder.castView(view, R.id.et_phone_number, "field 'phoneET'");
    view = finder.findRequiredView(source, R.id.et_nric, "field 'nricET'");
    target.nricET = finder.castView(view, R.id.et_nric, "field 'nricET'");
    view = finder.findRequiredView(source, R.id.et_passport, "field 'passportET'");
    target.passportET = finder.castView(view, R.id.et_passport, "field 'passportET'");
    // The picker fields get the same required lookup as the text fields, so all three pickers must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.birthday_picker, "field 'birthday_picker'");
    target.birthday_picker = finder.castView(view, R.id.birthday_picker, "field 'birthday_picker'");
    view = finder.findRequiredView(source, R.id.gender_picker, "field 'gender_picker'");
    target.gender_picker = finder.castView(view, R.id.gender_picker, "field 'gender_picker'");
    view = finder.findRequiredView(source, R.id.et_house_or_block, "field 'houseOrBlockET'");
    target.houseOrBlockET = finder.castView(view, R.id.et_house_or_block, "field 'houseOrBlockET'");
    view = finder.findRequiredView(source, R.id.et_street_name, "field 'streetNameET'");
    target.streetNameET = finder.castView(view, R.id.et_street_name, "field 'streetNameET'");
    view = finder.findRequiredView(source, R.id.et_unit, "field 'unitET'");
    target.unitET = finder.castView(view, R.id.et_unit, "field 'unitET'");
    view = finder.findRequiredView(source, R.id.et_postal_code, "field 'postalCodeET'");
    target.postalCodeET = finder.castView(view, R.id.et_postal_code, "field 'postalCodeET'");
    view = finder.findRequiredView(source, R.id.security_question_picker, "field 'security_question_picker'");
    target.security_question_picker = finder.castView(view, R.id.security_question_picker, "field 'security_question_picker'");
    view = finder.findRequiredView(source, R.id.et_security_answer, "field 'securityAnswerET'");
    target.securityAnswerET = finder.castView(view, R.id.et_security_answer, "field 'securityAnswerET'");
    // The button is looked up only to attach the listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'goToRegisterStep2Page'");
    // The debouncing listener drops extra clicks that arrive together, so a quick double tap runs
    // the validation and the address save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goToRegisterStep2Page();
      }
    });
  }

  /**
   * Nulls the same fields bind assigned, so the fragment keeps no view references once its view is
   * gone; the listener stays attached to the button itself.
   */
  @SuppressWarnings("unchecked")
  public void unbind(T target) {
    ((T)target).firstNameET = null;
    ((T)target).lastNameET = null;
    ((T)target).phoneET = null;
    ((T)target).nricET = null;
    ((T)target).passportET = null;
    ((T)target).birthday_picker = null;
    ((T)target).gender_picker = null;
    ((T)target).houseOrBlockET = null;
    ((T)target).streetNameET = null;
    ((T)target).unitET = null;
    ((T)target).postalCodeET = null;
    ((T)target).security_question_picker = null;
    ((T)target).securityAnswerET = null;
  }
}
