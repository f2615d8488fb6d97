/*
 * Connects the view fields of a RegisterPageBasicFragment to the views in its inflated layout, and
 * later clears them. bind looks up each id through the ButterKnife Finder. It casts the view to
 * the field's declared type and stores it on the target. It also wires the continue button's click
 * to the fragment's btnContinue method. unbind sets the same fields back to null, so the fragment
 * keeps no views once its layout is gone. bind has to run before the fragment uses any bound
 * field.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

/**
 * T is limited to RegisterPageBasicFragment or a subclass, so each assignment below compiles
 * against the fragment's package-visible fields from this class in the same package.
 */
public class RegisterPageBasicFragment$$ViewBinder<T extends RegisterPageBasicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Kept as a local only for the continue button, which needs the same View both as a field and
    // as the target of the click listener.
    View view;
    // findRequiredView fetches the view and castView assigns it to the field's type,
    // FixedFontStyleEditText here; a layout that puts another view type under this id fails at
    // bind time.
    target.llPwdField = finder.castView((View) finder.findRequiredView(source, R.id.llPwdField, "field 'llPwdField'"), R.id.llPwdField, "field 'llPwdField'");
    target.edtPassword = finder.castView((View) finder.findRequiredView(source, R.id.edtPassword, "field 'edtPassword'"), R.id.edtPassword, "field 'edtPassword'");
    target.edtConfirmPassword = finder.castView((View) finder.findRequiredView(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'"), R.id.edtConfirmPassword, "field 'edtConfirmPassword'");
    target.llQuestionField = finder.castView((View) finder.findRequiredView(source, R.id.llQuestionField, "field 'llQuestionField'"), R.id.llQuestionField, "field 'llQuestionField'");
    target.edtEmail = finder.castView((View) finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'"), R.id.edtEmail, "field 'edtEmail'");
    target.edtReEnterEmail = finder.castView((View) finder.findRequiredView(source, R.id.edtReEnterEmail, "field 'edtReEnterEmail'"), R.id.edtReEnterEmail, "field 'edtReEnterEmail'");
    target.edtPhoneNo = finder.castView((View) finder.findRequiredView(source, R.id.edtPhoneNo, "field 'edtPhoneNo'"), R.id.edtPhoneNo, "field 'edtPhoneNo'");
    target.edtQuestion = finder.castView((View) finder.findRequiredView(source, R.id.edtQuestion, "field 'edtQuestion'"), R.id.edtQuestion, "field 'edtQuestion'");
    target.edtAnswer = finder.castView((View) finder.findRequiredView(source, R.id.edtAnswer, "field 'edtAnswer'"), R.id.edtAnswer, "field 'edtAnswer'");
    // The description names both the field and the method because this one view serves both
    // bindings.
    view = (View) finder.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'btnContinue'");
    // The same view object is cast for the field and then given the listener, so both refer to one
    // view.
    target.btnContinue = finder.castView(view, R.id.btnContinue, "field 'btnContinue'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been handled,
    // so a double tap calls btnContinue() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so the anonymous listener can reach the fragment it was bound to; the
        // click calls btnContinue on that instance.
        target.btnContinue();
      }
    });
    // The three consent switches are bound as ProfileYesNoSwitch views; the fragment reads their
    // selection when validating and when pausing.
    target.switchSMS = finder.castView((View) finder.findRequiredView(source, R.id.switchSMS, "field 'switchSMS'"), R.id.switchSMS, "field 'switchSMS'");
    target.switchEmails = finder.castView((View) finder.findRequiredView(source, R.id.switchEmails, "field 'switchEmails'"), R.id.switchEmails, "field 'switchEmails'");
    target.switchPost = finder.castView((View) finder.findRequiredView(source, R.id.switchPost, "field 'switchPost'"), R.id.switchPost, "field 'switchPost'");
    // This field's name differs from its id, so the error message names the field 'panel' and the
    // id used for lookup is checkout_header_panel.
    target.panel = finder.castView((View) finder.findRequiredView(source, R.id.checkout_header_panel, "field 'panel'"), R.id.checkout_header_panel, "field 'panel'");
    target.tv_disclaimer = finder.castView((View) finder.findRequiredView(source, R.id.register_page_disclaimer, "field 'tv_disclaimer'"), R.id.register_page_disclaimer, "field 'tv_disclaimer'");
    target.nested_scroll_view = finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nested_scroll_view'"), R.id.nested_scroll_view, "field 'nested_scroll_view'");
    // Container views declared as plain View need no castView; the result of findRequiredView is
    // stored as is. The same holds for the other panel views below.
    target.reg_without_money_back_personal_info = finder.findRequiredView(source, R.id.reg_without_money_back_personal_info, "field 'reg_without_money_back_personal_info'");
    // The fields from here to the next container belong to the short panel shown when no
    // money-back card is involved; each must still exist in the layout, visible or not.
    target.edtFirstName_without_moneyback_card = finder.castView((View) finder.findRequiredView(source, R.id.edtFirstName_without_moneyback_card, "field 'edtFirstName_without_moneyback_card'"), R.id.edtFirstName_without_moneyback_card, "field 'edtFirstName_without_moneyback_card'");
    target.edtFirstName_en_without_moneyback_card = finder.castView((View) finder.findRequiredView(source, R.id.edtFirstName_en_without_moneyback_card, "field 'edtFirstName_en_without_moneyback_card'"), R.id.edtFirstName_en_without_moneyback_card, "field 'edtFirstName_en_without_moneyback_card'");
    target.edtLastName_without_moneyback_card = finder.castView((View) finder.findRequiredView(source, R.id.edtLastName_without_moneyback_card, "field 'edtLastName_without_moneyback_card'"), R.id.edtLastName_without_moneyback_card, "field 'edtLastName_without_moneyback_card'");
    target.edtChineseName_without_moneyback_card = finder.castView((View) finder.findRequiredView(source, R.id.edtChineseName_without_moneyback_card, "field 'edtChineseName_without_moneyback_card'"), R.id.edtChineseName_without_moneyback_card, "field 'edtChineseName_without_moneyback_card'");
    target.edtPhoneNo_without_moneyback_card = finder.castView((View) finder.findRequiredView(source, R.id.edtPhoneNo_without_moneyback_card, "field 'edtPhoneNo_without_moneyback_card'"), R.id.edtPhoneNo_without_moneyback_card, "field 'edtPhoneNo_without_moneyback_card'");
    target.edtBusinessPhoneNo_without_moneyback_card = finder.castView((View) finder.findRequiredView(source, R.id.edtBusinessPhoneNo_without_moneyback_card, "field 'edtBusinessPhoneNo_without_moneyback_card'"), R.id.edtBusinessPhoneNo_without_moneyback_card, "field 'edtBusinessPhoneNo_without_moneyback_card'");
    // The two TextInputLayout wrappers are bound as well as their EditTexts because the fragment
    // shows one and hides the other by app language.
    target.layout_edtFirstName_without_moneyback_card = finder.castView((View) finder.findRequiredView(source, R.id.layout_edtFirstName_without_moneyback_card, "field 'layout_edtFirstName_without_moneyback_card'"), R.id.layout_edtFirstName_without_moneyback_card, "field 'layout_edtFirstName_without_moneyback_card'");
    target.layout_edtFirstName_en_without_moneyback_card = finder.castView((View) finder.findRequiredView(source, R.id.layout_edtFirstName_en_without_moneyback_card, "field 'layout_edtFirstName_en_without_moneyback_card'"), R.id.layout_edtFirstName_en_without_moneyback_card, "field 'layout_edtFirstName_en_without_moneyback_card'");
    target.reg_with_money_back_personal_info = finder.findRequiredView(source, R.id.reg_with_money_back_personal_info, "field 'reg_with_money_back_personal_info'");
    // The fields from here on belong to the full personal-info form; they are required in the
    // layout even for the register type that never shows them.
    target.edtFirstName = finder.castView((View) finder.findRequiredView(source, R.id.edtFirstName, "field 'edtFirstName'"), R.id.edtFirstName, "field 'edtFirstName'");
    target.edtLastName = finder.castView((View) finder.findRequiredView(source, R.id.edtLastName, "field 'edtLastName'"), R.id.edtLastName, "field 'edtLastName'");
    target.edtId = finder.castView((View) finder.findRequiredView(source, R.id.edtId, "field 'edtId'"), R.id.edtId, "field 'edtId'");
    target.edtPassport = finder.castView((View) finder.findRequiredView(source, R.id.edtPassport, "field 'edtPassport'"), R.id.edtPassport, "field 'edtPassport'");
    // The address fields are CheckoutEditText views, a different type from the plain EditText
    // inputs above, and castView checks for that type.
    target._home_address_no = finder.castView((View) finder.findRequiredView(source, R.id._home_address_no, "field '_home_address_no'"), R.id._home_address_no, "field '_home_address_no'");
    target._street = finder.castView((View) finder.findRequiredView(source, R.id._street, "field '_street'"), R.id._street, "field '_street'");
    target._district = finder.castView((View) finder.findRequiredView(source, R.id._district, "field '_district'"), R.id._district, "field '_district'");
    target._postcode = finder.castView((View) finder.findRequiredView(source, R.id._postcode, "field '_postcode'"), R.id._postcode, "field '_postcode'");
    // Gender and birthday use MemberZoneItemPicker, the same type as the security question picker
    // bound further down.
    target.gender_picker = finder.castView((View) finder.findRequiredView(source, R.id.gender_picker, "field 'gender_picker'"), R.id.gender_picker, "field 'gender_picker'");
    target.birthday_picker = finder.castView((View) finder.findRequiredView(source, R.id.birthday_picker, "field 'birthday_picker'"), R.id.birthday_picker, "field 'birthday_picker'");
    target.reg_with_detail_layout_panel = finder.findRequiredView(source, R.id.reg_with_detail_layout_panel, "field 'reg_with_detail_layout_panel'");
    target.reg_with_detail_two_layout_panel = finder.findRequiredView(source, R.id.reg_with_detail_two_layout_panel, "field 'reg_with_detail_two_layout_panel'");
    // The two country-code pickers are CheckoutPicker views; the fragment matches picker events to
    // them by their hashCode.
    target.contact_post_code = finder.castView((View) finder.findRequiredView(source, R.id.contact_post_code, "field 'contact_post_code'"), R.id.contact_post_code, "field 'contact_post_code'");
    target.business_contact_post_code = finder.castView((View) finder.findRequiredView(source, R.id.business_contact_post_code, "field 'business_contact_post_code'"), R.id.business_contact_post_code, "field 'business_contact_post_code'");
    target.language_picker = finder.castView((View) finder.findRequiredView(source, R.id.language_picker, "field 'language_picker'"), R.id.language_picker, "field 'language_picker'");
    target.title_picker = finder.castView((View) finder.findRequiredView(source, R.id.title_picker, "field 'title_picker'"), R.id.title_picker, "field 'title_picker'");
    target.security_question_picker = finder.castView((View) finder.findRequiredView(source, R.id.security_question_picker, "field 'security_question_picker'"), R.id.security_question_picker, "field 'security_question_picker'");
    // Field name and id differ here too: the field is securityAnswerET and the lookup uses
    // et_security_answer.
    target.securityAnswerET = finder.castView((View) finder.findRequiredView(source, R.id.et_security_answer, "field 'securityAnswerET'"), R.id.et_security_answer, "field 'securityAnswerET'");
  }

  @Override
  public void unbind(T target) {
    // After this, any use of these fields by the fragment would fail on null until bind runs
    // again.
    target.llPwdField = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.llQuestionField = null;
    target.edtEmail = null;
    target.edtReEnterEmail = null;
    target.edtPhoneNo = null;
    target.edtQuestion = null;
    target.edtAnswer = null;
    target.btnContinue = null;
    target.switchSMS = null;
    target.switchEmails = null;
    target.switchPost = null;
    target.panel = null;
    target.tv_disclaimer = null;
    target.nested_scroll_view = null;
    target.reg_without_money_back_personal_info = null;
    target.edtFirstName_without_moneyback_card = null;
    target.edtFirstName_en_without_moneyback_card = null;
    target.edtLastName_without_moneyback_card = null;
    target.edtChineseName_without_moneyback_card = null;
    target.edtPhoneNo_without_moneyback_card = null;
    target.edtBusinessPhoneNo_without_moneyback_card = null;
    target.layout_edtFirstName_without_moneyback_card = null;
    target.layout_edtFirstName_en_without_moneyback_card = null;
    target.reg_with_money_back_personal_info = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtId = null;
    target.edtPassport = null;
    target._home_address_no = null;
    target._street = null;
    target._district = null;
    target._postcode = null;
    target.gender_picker = null;
    target.birthday_picker = null;
    target.reg_with_detail_layout_panel = null;
    target.reg_with_detail_two_layout_panel = null;
    target.contact_post_code = null;
    target.business_contact_post_code = null;
    target.language_picker = null;
    target.title_picker = null;
    target.security_question_picker = null;
    target.securityAnswerET = null;
  }
}
