/*
 * Connects each view in the member profile layout to the matching field of a MemberProfileFragment
 * and wires the update button to the fragment's update method. bind runs once per inflated view
 * tree. For every id it finds the view through the ButterKnife Finder, casts it to the field's
 * declared type and stores it on the target. unbind later clears the same fields, so the two
 * methods must cover the same set of fields.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

/**
 * Generic over T so subclasses of MemberProfileFragment reuse the same bindings; every assignment
 * writes a package-visible field of the fragment directly, which is why the binder lives in the
 * same package.
 */
public class MemberProfileFragment$$ViewBinder<T extends MemberProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root passed to ButterKnife.bind, and the finder resolves each id within it. The
   * lookup order has no effect on the result, except that a missing view stops binding at that
   * point: fields bound before it stay set and those after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local reused for every lookup; it only ever holds the view most recently found.
    View view;
    // findRequiredView throws if no view with this id exists under source, and the quoted text
    // names the field in that error. castView then casts to the field's declared type, here
    // ProfileItem, and fails with a message built from the same text when the layout holds a
    // different view class.
    view = finder.findRequiredView(source, R.id.ic_num, "field 'icNum'");
    target.icNum = finder.castView(view, R.id.ic_num, "field 'icNum'");
    view = finder.findRequiredView(source, R.id.id_or_passport, "field 'id_or_passport'");
    target.id_or_passport = finder.castView(view, R.id.id_or_passport, "field 'id_or_passport'");
    view = finder.findRequiredView(source, R.id.firstName, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.firstName, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.lastName, "field 'lastName'");
    target.lastName = finder.castView(view, R.id.lastName, "field 'lastName'");
    view = finder.findRequiredView(source, R.id.firstNameTh, "field 'firstNameTh'");
    target.firstNameTh = finder.castView(view, R.id.firstNameTh, "field 'firstNameTh'");
    view = finder.findRequiredView(source, R.id.lastNameTh, "field 'lastNameTh'");
    target.lastNameTh = finder.castView(view, R.id.lastNameTh, "field 'lastNameTh'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.confirm_email, "field 'confirm_email'");
    target.confirm_email = finder.castView(view, R.id.confirm_email, "field 'confirm_email'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.house_no_blk_no, "field 'houseNoBlkNo'");
    target.houseNoBlkNo = finder.castView(view, R.id.house_no_blk_no, "field 'houseNoBlkNo'");
    view = finder.findRequiredView(source, R.id.street_name, "field 'streetName'");
    target.streetName = finder.castView(view, R.id.street_name, "field 'streetName'");
    view = finder.findRequiredView(source, R.id.unit_no, "field 'unitNo'");
    target.unitNo = finder.castView(view, R.id.unit_no, "field 'unitNo'");
    view = finder.findRequiredView(source, R.id.postcode, "field 'postcode'");
    target.postcode = finder.castView(view, R.id.postcode, "field 'postcode'");
    view = finder.findRequiredView(source, R.id.prov_picker, "field 'prov_picker'");
    target.prov_picker = finder.castView(view, R.id.prov_picker, "field 'prov_picker'");
    view = finder.findRequiredView(source, R.id.language_picker, "field 'language_picker'");
    target.language_picker = finder.castView(view, R.id.language_picker, "field 'language_picker'");
    view = finder.findRequiredView(source, R.id.educational_level_picker, "field 'educational_level_picker'");
    target.educational_level_picker = finder.castView(view, R.id.educational_level_picker, "field 'educational_level_picker'");
    view = finder.findRequiredView(source, R.id.marital_status_picker, "field 'marital_status_picker'");
    target.marital_status_picker = finder.castView(view, R.id.marital_status_picker, "field 'marital_status_picker'");
    view = finder.findRequiredView(source, R.id.no_of_children_picker, "field 'no_of_children_picker'");
    target.no_of_children_picker = finder.castView(view, R.id.no_of_children_picker, "field 'no_of_children_picker'");
    view = finder.findRequiredView(source, R.id.cpBirthYearOfFirstChild, "field 'cpBirthYearOfFirstChild'");
    target.cpBirthYearOfFirstChild = finder.castView(view, R.id.cpBirthYearOfFirstChild, "field 'cpBirthYearOfFirstChild'");
    view = finder.findRequiredView(source, R.id.cpBirthYearOfSecondChild, "field 'cpBirthYearOfSecondChild'");
    target.cpBirthYearOfSecondChild = finder.castView(view, R.id.cpBirthYearOfSecondChild, "field 'cpBirthYearOfSecondChild'");
    view = finder.findRequiredView(source, R.id.cpBirthYearOfThirdChild, "field 'cpBirthYearOfThirdChild'");
    target.cpBirthYearOfThirdChild = finder.castView(view, R.id.cpBirthYearOfThirdChild, "field 'cpBirthYearOfThirdChild'");
    view = finder.findRequiredView(source, R.id.occupation_picker, "field 'occupation_picker'");
    target.occupation_picker = finder.castView(view, R.id.occupation_picker, "field 'occupation_picker'");
    view = finder.findRequiredView(source, R.id.personal_income_picker, "field 'personal_income_picker'");
    target.personal_income_picker = finder.castView(view, R.id.personal_income_picker, "field 'personal_income_picker'");
    view = finder.findRequiredView(source, R.id.home_income_picker, "field 'home_income_picker'");
    target.home_income_picker = finder.castView(view, R.id.home_income_picker, "field 'home_income_picker'");
    view = finder.findRequiredView(source, R.id.security_question_picker, "field 'security_question_picker'");
    target.security_question_picker = finder.castView(view, R.id.security_question_picker, "field 'security_question_picker'");
    view = finder.findRequiredView(source, R.id.security_answer, "field 'security_answer'");
    target.security_answer = finder.castView(view, R.id.security_answer, "field 'security_answer'");
    view = finder.findRequiredView(source, R.id.switchSMS, "field 'switchSMS'");
    target.switchSMS = finder.castView(view, R.id.switchSMS, "field 'switchSMS'");
    view = finder.findRequiredView(source, R.id.switchEmails, "field 'switchEmails'");
    target.switchEmails = finder.castView(view, R.id.switchEmails, "field 'switchEmails'");
    view = finder.findRequiredView(source, R.id.switchPost, "field 'switchPost'");
    target.switchPost = finder.castView(view, R.id.switchPost, "field 'switchPost'");
    view = finder.findRequiredView(source, R.id.gender_picker, "field 'gender_picker'");
    target.gender_picker = finder.castView(view, R.id.gender_picker, "field 'gender_picker'");
    view = finder.findRequiredView(source, R.id.dob_picker, "field 'dob_picker'");
    target.dob_picker = finder.castView(view, R.id.dob_picker, "field 'dob_picker'");
    // The description names both the field and the click method, since a missing button would
    // break both bindings at once.
    view = finder.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'update'");
    target.btnUpdate = finder.castView(view, R.id.btnUpdate, "field 'btnUpdate'");
    // The listener is attached to the raw view before the local is reused for the next lookup.
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap runs update only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // target is final in the signature so the anonymous listener can capture it; each accepted
        // click enters the fragment's validation and submit path.
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.register_page_tnc, "field 'register_page_tnc'");
    target.register_page_tnc = finder.castView(view, R.id.register_page_tnc, "field 'register_page_tnc'");
    view = finder.findRequiredView(source, R.id.account_remind_4, "field 'account_remind_4'");
    target.account_remind_4 = finder.castView(view, R.id.account_remind_4, "field 'account_remind_4'");
    // The field is named cb while the layout id is cbTNC; the description uses the field name so
    // any error points at the Java side.
    view = finder.findRequiredView(source, R.id.cbTNC, "field 'cb'");
    target.cb = finder.castView(view, R.id.cbTNC, "field 'cb'");
  }

  /**
   * Clearing each reference lets the old view tree be collected while the fragment object lives
   * on. Any fragment code that touches these fields after unbind sees null.
   */
  public void unbind(T target) {
    target.icNum = null;
    target.id_or_passport = null;
    target.firstName = null;
    target.lastName = null;
    target.firstNameTh = null;
    target.lastNameTh = null;
    target.email = null;
    target.confirm_email = null;
    target.mobile = null;
    target.houseNoBlkNo = null;
    target.streetName = null;
    target.unitNo = null;
    target.postcode = null;
    target.prov_picker = null;
    target.language_picker = null;
    target.educational_level_picker = null;
    target.marital_status_picker = null;
    target.no_of_children_picker = null;
    target.cpBirthYearOfFirstChild = null;
    target.cpBirthYearOfSecondChild = null;
    target.cpBirthYearOfThirdChild = null;
    target.occupation_picker = null;
    target.personal_income_picker = null;
    target.home_income_picker = null;
    target.security_question_picker = null;
    target.security_answer = null;
    target.switchSMS = null;
    target.switchEmails = null;
    target.switchPost = null;
    target.gender_picker = null;
    target.dob_picker = null;
    // Only the field is cleared; the click listener set in bind stays attached to the button view
    // itself.
    target.btnUpdate = null;
    target.register_page_tnc = null;
    target.account_remind_4 = null;
    target.cb = null;
  }
}
