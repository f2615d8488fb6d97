/*
 * Collects the account details needed to buy a purchase card, validates them, and saves them as a
 * shipping address before moving to the SMS step. onCreateView binds the views, loads the shared
 * PurchaseCardForm from PurchaseCardFormStore, prefills fields from the session's MemberProfile,
 * then requests account details behind a loading indicator. The next button runs
 * goToRegisterStep2Page, which stops at the first empty or invalid field with a dialog; otherwise
 * it sends the address through Navigator. The RequestAddAddressEvent handler then opens the SMS
 * page with the form. Other onEvent handlers fill the security question picker and handle a
 * register result, while text and focus listeners keep the NRIC and passport fields from being
 * used together.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import java.text.SimpleDateFormat;
import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.PurchaseCardData;
import telvovex.parknshopapp.Model.PurchaseCardForm;
import telvovex.parknshopapp.Model.SecurityQuestion;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.PurchaseCardFormStore;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Rest.event.RequestAddAddressEvent;
import telvovex.parknshopapp.Rest.event.SecurityQuestionEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.ProfileItem;
import telvovex.parknshopapp.session.AppSession;

public class PurchaseCardRegisterFragment extends BaseFragment {
    /**
     * Options for the security question picker, built from the server's list with a blank first
     * entry; null until a SecurityQuestionEvent succeeds.
     */
    private String[] securityQuestionOptions;

    /**
     * Text fields read by validation and partly copied into the address; the binder assigns each
     * of these fields its own layout id.
     */
    @Bind(R.id.et_first_name)
    CheckoutEditText firstNameET,
            lastNameET,
            nricET,
            passportET,
            houseOrBlockET,
            streetNameET,
            unitET,
            postalCodeET;
    /**
     * A plain EditText, so the 8-character check in goToRegisterStep2Page counts every character
     * typed, spaces included.
     */
    @Bind(R.id.et_phone_number)
    EditText phoneET;
    /**
     * Birthday, gender and security question pickers; getItem returns the chosen text, which must
     * be non-empty before submitting.
     */
    @Bind({R.id.birthday_picker, R.id.gender_picker, R.id.security_question_picker})
    MemberZoneItemPicker birthday_picker, gender_picker, security_question_picker;
    /**
     * Security answer, prefilled from the profile's saved answer once the security questions
     * arrive.
     */
    @Bind(R.id.et_security_answer)
    ProfileItem securityAnswerET;

    
    /**
     * False only until the first onResume after creation, so onResume's reload skips the resume
     * that directly follows onCreateView.
     */
    private boolean shouldRunOnResume = false;
    /**
     * Form shared through PurchaseCardFormStore: loaded in onCreateView and onResume, stored back
     * before saving, and wrapped in PurchaseCardData for the SMS step.
     */
    PurchaseCardForm purchaseCardForm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager adds the returned view to
        // the container.
        View view = getActivity().getLayoutInflater().inflate(R.layout.purchase_card_register_fragment, container, false);
        // Binding must come first, because initViews, the pickers, the prefill and the listeners
        // all touch bound fields.
        ButterKnife.bind(this, view);
        initViews();
        purchaseCardForm = PurchaseCardFormStore.getForm();
        // The pickers get their modes and options before prefillFields, so gender_picker has its
        // option array when setItem applies the profile's gender.
        setupPickers();
        prefillFields();
        // Runs after the prefill, so its initial disable checks see the NRIC and passport values
        // just copied from the profile.
        setupFocusListeners();
        AnalyticsTracker.init(getBaseActivity());
        AnalyticsTracker.trackScreen("member-card/purchase-card/account-details");
        // The indicator stays visible until an onEvent handler below runs; each of them starts
        // with hideLoading.
        showLoading();
        Navigator.from(getActivity()).openAccountDetails();
        return view;
    }

    private void initViews() {
        setupToolbar();
        setupBackNavigation();
        setupSlidingMenu();
        setupLoading();
        setupHeader();
        setToolbarTitle(getString(R.string.home_activity_sliding_menu_purchase_card));
        setupAppearance();
        setupListeners();
    }

    /**
     * Birthday uses the picker's date mode, and gender takes its choices from the gender_picker
     * array resource. Each picker gets its own success code: 1, 2, and 8 for the security question
     * picker in the SecurityQuestionEvent handler.
     */
    private void setupPickers(){
        birthday_picker.setDatePicker(true);
        birthday_picker.setSuccessCode(1);
        gender_picker.setDataArray(getResources().getStringArray(R.array.gender_picker));
        gender_picker.setSuccessCode(2);
    }

    private void prefillFields() {

        // The getters below are called without null checks, so the session must hold a profile
        // with a contact address by the time this view is created.
        MemberProfile memberProfile = AppSession.getInstance().getMemberProfile();
        LogUtils.debug("", "memberProfilememberProfile:" + new Gson().toJson
                (memberProfile));
        // Each field is filled only when the profile value is non-empty, so a missing value leaves
        // the field as the layout defines it.
        if (!TextUtils.isEmpty(memberProfile.getFirstName())) {
            firstNameET.setText(memberProfile.getFirstName());
        }

        if (!TextUtils.isEmpty(memberProfile.getLastName())) {
            lastNameET.setText(memberProfile.getLastName());
        }

        if (!TextUtils.isEmpty(memberProfile.getContactAddress().getMobilePhone())) {
            phoneET.setText(memberProfile.getContactAddress().getMobilePhone());
        }

        if (!TextUtils.isEmpty(memberProfile.getPassport())) {
            passportET.setText(memberProfile.getPassport());
        }

        // Address lines map as follows: line2 goes to house or block, line1 to street name, and
        // line3 to unit.
        if (!TextUtils.isEmpty(memberProfile.getContactAddress().getLine2())) {
            houseOrBlockET.setText(memberProfile.getContactAddress().getLine2());
        }

        if (!TextUtils.isEmpty(memberProfile.getContactAddress().getLine1())) {
            streetNameET.setText(memberProfile.getContactAddress().getLine1());
        }

        if (!TextUtils.isEmpty(memberProfile.getContactAddress().getLine3())) {
            unitET.setText(memberProfile.getContactAddress().getLine3());
        }

        if (!TextUtils.isEmpty(memberProfile.getContactAddress().getPostalCode())) {
            postalCodeET.setText(memberProfile.getContactAddress().getPostalCode());
        }

        if (!TextUtils.isEmpty(memberProfile.getGender())) {
            gender_picker.setItem(memberProfile.getGender());
        }

        // NRIC is filled through setItem, while the other text fields use setText.
        if (!TextUtils.isEmpty(memberProfile.getIcNumber())) {
            nricET.setItem(memberProfile.getIcNumber());
        }

        // Birthday is set only when day, month and year are all present, joined with dashes in
        // day-month-year order; for example day "05", month "03" and year "1990" give
        // "05-03-1990".
        if (!TextUtils.isEmpty(memberProfile.getContactAddress().getDayOfBirth())
                && !TextUtils.isEmpty(memberProfile.getContactAddress().getMonthOfBirth())
                && !TextUtils.isEmpty(memberProfile.getContactAddress().getYearOfBirth())) {
            String date = memberProfile.getContactAddress().getDayOfBirth() + "-"
                    + memberProfile.getContactAddress().getMonthOfBirth() + "-" +
                    memberProfile.getContactAddress().getYearOfBirth();
            birthday_picker.setItem(date);
        }

        // NRIC and passport are mutually exclusive: filling one disables the other
        if(!TextUtils.isEmpty((nricET.getText().toString()))){
            passportET.setDisable();
        }
        else {
            passportET.setEnable();
        }

        if(!TextUtils.isEmpty((passportET.getText().toString()))){
            nricET.setDisable();
        }else {
            nricET.setEnable();
        }

        // On each NRIC edit: when NRIC is non-empty, passport is disabled only while it is still
        // empty, and re-enabled if it already holds text; when NRIC is cleared, passport is always
        // re-enabled. So if both are already filled, neither field is locked.
        nricET.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty((nricET.getText().toString()))){
                    if(TextUtils.isEmpty((passportET.getText().toString()))){
                        passportET.setDisable();
                    }
                    else {
                        passportET.setEnable();
                    }
                }
                else {
                    passportET.setEnable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirror of the NRIC watcher with the two roles swapped: passport text disables an empty
        // NRIC field, and clearing passport re-enables NRIC.
        passportET.getEditTextView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty((passportET.getText().toString()))){
                    if(TextUtils.isEmpty((nricET.getText().toString()))){
                        nricET.setDisable();
                    }
                    else{
                        nricET.setEnable();
                    }
                }
                else {
                    nricET.setEnable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks the fields in screen order, shows one dialog for the first failure, and returns; only
     * when every check passes are the form stored and the address saved.
     */
    @OnClick
    public void goToRegisterStep2Page() {
        // One dialog is built up front with no cancel button and no dial action; each failing
        // check fills in its title, message and retry button text before showing it.
        SimpleConfirmDialogFragment dialogFragment = new SimpleConfirmDialogFragment();
        dialogFragment.dialPhone = false;
        dialogFragment.showCancelButton = false;

        if (TextUtils.isEmpty(firstNameET.getText().toString())) {
            dialogFragment.title = getString(R.string.register_no_first_name_title);
            dialogFragment.message = getString(R.string.register_no_first_name);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        if (TextUtils.isEmpty(lastNameET.getText().toString())) {
            dialogFragment.title = getString(R.string.register_no_first_name_title);
            dialogFragment.message = getString(R.string.register_no_first_name);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        if (TextUtils.isEmpty(phoneET.getText().toString())) {
            dialogFragment.title = getString(R.string.register_no_contact_no_title);
            dialogFragment.message = getString(R.string.register_no_contact_no);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }

        // The phone number must be exactly 8 characters: "91234567" passes, while "9123456" (7
        // characters) or "9123 4567" (9 characters, counting the space) fail.
        if (!(phoneET.getText().toString().length() == 8)) {
            dialogFragment.title = getString(R.string.register_contact_invalid_title);
            dialogFragment.message = getString(R.string.register_contact_invalid);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        LogUtils.debug("", "passportET:" + nricET.getText().toString()+ ", " +
                passportET.getText().toString());
        // Either an NRIC or a passport number is enough; this check fails only when both are
        // blank.
        if (TextUtils.isEmpty(passportET.getText().toString())  && TextUtils.isEmpty(nricET.getText().toString())) {
            dialogFragment.title = getString(R.string.register_no_id_passport_title);
            dialogFragment.message = getString(R.string.register_no_id_passport);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        // Also catches the blank birthday left when the profile had no full date and the user
        // picked none.
        if (TextUtils.isEmpty(birthday_picker.getItem().toString())  ) {
            dialogFragment.title = getString(R.string.register_no_birth_title);
            dialogFragment.message = getString(R.string.register_no_birth);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        if (TextUtils.isEmpty(gender_picker.getItem())) {
            dialogFragment.title = getString(R.string.register_no_gender_title);
            dialogFragment.message = getString(R.string.register_no_gender);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        if (TextUtils.isEmpty(houseOrBlockET.getText().toString())) {
            dialogFragment.title = getString(R.string.register_no_house_no_title);
            dialogFragment.message = getString(R.string.register_no_house_no);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        if (TextUtils.isEmpty(streetNameET.getText().toString())) {
            dialogFragment.title = getString(R.string.register_no_street_title);
            dialogFragment.message = getString(R.string.register_no_street);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        if (TextUtils.isEmpty(unitET.getText().toString())) {
            dialogFragment.title = getString(R.string.register_no_unit_title);
            dialogFragment.message = getString(R.string.register_no_unit);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        if (TextUtils.isEmpty(postalCodeET.getText().toString())) {
            dialogFragment.title = getString(R.string.register_no_postalcode_title);
            dialogFragment.message = getString(R.string.register_no_postalcode);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        // The blank first option in the security question picker lands here, so leaving it
        // selected counts as no question chosen.
        if (TextUtils.isEmpty(security_question_picker.getItem())) {
            dialogFragment.title = getString(R.string.security_question_cant_be_empty_title);
            dialogFragment.message = getString(R.string.security_question_cant_be_empty);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }
        if (TextUtils.isEmpty(securityAnswerET.getText().toString())) {
            dialogFragment.title = getString(R.string.security_answer_cant_be_empty_title);
            dialogFragment.message = getString(R.string.security_answer_cant_be_empty);
            dialogFragment.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
            dialogFragment.show(getFragmentManagerOrNull(), "");
            return;
        }


        try{
            if(birthday_picker.getItem() != null && !birthday_picker.getItem().equals("")){
                String [] array = birthday_picker.getItem().split("-");

            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // The form is stored back before saving, so later screens that read PurchaseCardFormStore
        // get this same instance.
        PurchaseCardFormStore.setForm(purchaseCardForm);
        PurchaseCardData purchaseCardData = new PurchaseCardData(purchaseCardForm);

        // Only name, mobile, street and house or block go into the address; the unit, postal code,
        // birthday, gender and security fields are checked above but not copied here.
        AddressData addressData = new AddressData();
        addressData.getAddressForm().setFirstName(firstNameET.getText().toString());
        addressData.getAddressForm().setLastName(lastNameET.getText().toString());
        addressData.getAddressForm().setMobile(phoneET.getText().toString());
        addressData.getAddressForm().setStreetName(streetNameET.getText().toString());
        // The house or block text is stored in the address's district field.
        addressData.getAddressForm().setDistrict(houseOrBlockET.getText().toString());
        addressData.getAddressForm().setShippingAddress(true);

        Log.i("","addresss::::"+new Gson().toJson(addressData));

        // Loading stays visible until onEvent(RequestAddAddressEvent) hides it.
        showLoading();
        Navigator.from(getActivity()).saveAddress(addressData,getActivity());
    }

    /**
     * Handles the reply to saveAddress. On success, it shows loading again and opens the SMS page
     * with a new PurchaseCardData built from the current form. On failure, it hands the error code
     * to showErrorDialog.
     */
    public void onEvent(RequestAddAddressEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            showLoading();
            PurchaseCardData purchaseCardData = new PurchaseCardData(purchaseCardForm);
            Navigator.from(getActivity()).openPurchaseCardSms(purchaseCardData);
        } else {
            showErrorDialog(event.getErrorCode(), event);
        }
    }


    // Error codes may come comma-separated; each maps to an "RC_" message or falls back to the field error
    private void showErrorDialog(String errorCode, BaseEvent event) {
        // Each code is looked up as "RC_" plus the code. For "E1,E2", the message joins the texts
        // for RC_E1 and RC_E2, each ending in a newline. A code with no entry uses the field error
        // at the same index, so the codes and the field error list must line up position by
        // position.
        String errorCodes = errorCode;
        String errorMessage = "";

        // Only a comma triggers per-code handling; a single code takes the else branch, where a
        // missing lookup falls back to the first field error.
        if (errorCodes.contains(",")) {
            String[] splittedCodes = errorCodes.split(",");
            for (int n = 0; n < splittedCodes.length; n++) {
                if (ErrorMessageLookup.find(getBaseActivity(), "RC_" + splittedCodes[n]) != null) {
                    errorMessage += ErrorMessageLookup.find(getBaseActivity(), "RC_" + splittedCodes[n]).getValue() + "\n";
                    Log.i("errorMessage", "errorMessage RC_" + splittedCodes[n] + " " + errorMessage);
                } else {
                    errorMessage += event.getFieldErrorList().get(n) + "\n";
                }
            }
            // Unlike the validation dialogs, these use the activity's support fragment manager and
            // keep the dialog's default buttons.
            SimpleConfirmDialogFragment dialogFragment = new SimpleConfirmDialogFragment();
            dialogFragment.dialPhone = false;
            dialogFragment.message = errorMessage;
            dialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
        } else {
            String message = "";
            // A code found by the lookup gets a trailing newline, like the multi-code case; the
            // field error fallback does not.
            if (ErrorMessageLookup.find(getBaseActivity(), "RC_" + errorCodes) != null) {
                message = ErrorMessageLookup.find(getBaseActivity(), "RC_" + errorCodes).getValue() + "\n";
            } else {
                message = event.getFieldErrorList().get(0);
            }
            SimpleConfirmDialogFragment dialogFragment = new SimpleConfirmDialogFragment();
            dialogFragment.dialPhone = false;
            dialogFragment.message = message;
            dialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * The first resume after creation only sets the flag. Later resumes, such as returning from
     * another screen, reload the form from PurchaseCardFormStore and store the same instance back.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i("PurchaseCardRegister", "shouldRunOnResume:" + shouldRunOnResume);

        if (shouldRunOnResume) {
            purchaseCardForm = PurchaseCardFormStore.getForm();

            try{
                if(AppSession.getInstance().getMemberProfile().getContactAddress().getDayOfBirth() != null &&
                        !AppSession.getInstance().getMemberProfile().getContactAddress().getDayOfBirth().equals("")){
                    String [] array = AppSession.getInstance()
                            .getMemberProfile().getContactAddress()
                            .getDayOfBirth().split("-");

                }
            }catch (Exception e){
                e.printStackTrace();
            }


            PurchaseCardFormStore.setForm(purchaseCardForm);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        } else {
            // After this first pass, every following resume takes the reload branch.
            shouldRunOnResume = true;
        }
    }

    /**
     * Focus listeners act when a field loses focus: a non-empty NRIC disables passport and an
     * empty one re-enables it, and the same holds for passport and NRIC. Unlike the text watchers,
     * they do not look at the other field's content, so whichever field loses focus last decides.
     */
    private void setupFocusListeners(){
        Log.i("BugFix","nricET:"+nricET.getText() + "!");
        Log.i("BugFix","passportET:"+passportET.getText() + "!");

        // This initial pass only disables; it never re-enables, so the enable state set by
        // prefillFields stands for empty fields.
        if(!TextUtils.isEmpty((nricET.getText().toString()))){
            passportET.setDisable();
        }

        if(!TextUtils.isEmpty((passportET.getText().toString()))){
            nricET.setDisable();
        }

        nricET.getEditTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is false when focus leaves the field, so nothing changes while the user is
                // still typing in it.
                if(!b){
                    if(!TextUtils.isEmpty((nricET.getText().toString()))){
                        passportET.setDisable();
                    }
                    else {
                        passportET.setEnable();
                    }
                }
            }
        });

        passportET.getEditTextView().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    if(!TextUtils.isEmpty((passportET.getText().toString()))){
                        nricET.setDisable();
                    }
                    else{
                        nricET.setEnable();
                    }
                }
            }
        });

    }

    /**
     * Handles a register result: success sets the app-wide purchaseCardRegistered flag and
     * switches to the SMS fragment, while failure shows the event's message.
     */
    public void onEvent(RegisterEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            AppConfig2.purchaseCardRegistered = true;
            switchFragment(new PurchaseCardSMSFragment());
        } else {
            DialogUtils.show(getActivity(), event.getMessage());
        }
    }

    /**
     * Builds the picker options with an empty first slot, so the array is one longer than the
     * server list; with two questions A and B it becomes ["", A, B]. The profile's saved question
     * and answer are applied only after the options are set, and only when they are non-null.
     */
    public void onEvent(SecurityQuestionEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            List<SecurityQuestion> securityQuestionResponse = event.getSecurityQuestionResponse();
            securityQuestionOptions = new String[securityQuestionResponse.size() + 1];
            for (int i = 0; i < securityQuestionResponse.size(); i++) {
                securityQuestionOptions[0] = "";
                securityQuestionOptions[i + 1] = securityQuestionResponse.get(i).getName();
            }
            security_question_picker.setDataArray(securityQuestionOptions);
            // Success code 8 follows the 1 and 2 given to the birthday and gender pickers in
            // setupPickers.
            security_question_picker.setSuccessCode(8);
            if (AppSession.getInstance().getMemberProfile().getQuestion1() != null) {
                security_question_picker.setItem(AppSession.getInstance().getMemberProfile().getQuestion1());
            }
            if (AppSession.getInstance().getMemberProfile().getAnswer1() != null) {
                securityAnswerET.setItem(AppSession.getInstance().getMemberProfile().getAnswer1());
            }
        }
    }
}
