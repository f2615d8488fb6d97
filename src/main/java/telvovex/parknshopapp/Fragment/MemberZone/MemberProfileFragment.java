/*
 * Shows the signed-in member's stored profile in an editable form, checks the edits and sends them
 * as a profile update. onCreateView binds the views and sets up the header, pickers and terms
 * text. onResume fills every field from the profile held in AppSession and requests the security
 * question list. Results come back through the onEvent methods: the question list refills its
 * picker and repopulates the form, and an update result replaces the session profile, then opens
 * SMS verification or shows a message. The success codes set in setupPickers let the selection
 * handler tell the children picker apart.
 */
package telvovex.parknshopapp.Fragment.MemberZone;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Account.UpdateProfileSMSVerificationFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.SecurityQuestion;
import telvovex.parknshopapp.Model.UpdateProfile;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.ProvinceEvent;
import telvovex.parknshopapp.Rest.event.SecurityQuestionEvent;
import telvovex.parknshopapp.Rest.event.UpdateProfileEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.ProfileItem;
import telvovex.parknshopapp.View.ProfileYesNoSwitch;
import telvovex.parknshopapp.session.AppSession;

/**
 * Fields below are package-visible so the ButterKnife binder in the same package can assign them.
 */
public class MemberProfileFragment extends BaseFragment {

    @Bind(R.id.ic_num) ProfileItem icNum;
    @Bind(R.id.id_or_passport) ProfileItem id_or_passport;
    @Bind(R.id.firstName) ProfileItem firstName;
    @Bind(R.id.lastName) ProfileItem lastName;
    @Bind(R.id.firstNameTh) ProfileItem firstNameTh;
    @Bind(R.id.lastNameTh) ProfileItem lastNameTh;
    @Bind(R.id.email) ProfileItem email;
    @Bind(R.id.confirm_email) ProfileItem confirm_email;
    @Bind(R.id.mobile) ProfileItem mobile;
    @Bind(R.id.house_no_blk_no) ProfileItem houseNoBlkNo;
    @Bind(R.id.street_name) ProfileItem streetName;
    @Bind(R.id.unit_no) ProfileItem unitNo;
    @Bind(R.id.postcode) ProfileItem postcode;
    @Bind(R.id.prov_picker) MemberZoneItemPicker prov_picker;
    @Bind(R.id.language_picker) MemberZoneItemPicker language_picker;
    @Bind(R.id.educational_level_picker) MemberZoneItemPicker educational_level_picker;
    @Bind(R.id.marital_status_picker) MemberZoneItemPicker marital_status_picker;
    @Bind(R.id.no_of_children_picker) MemberZoneItemPicker no_of_children_picker;
    @Bind(R.id.cpBirthYearOfFirstChild) MemberZoneItemPicker cpBirthYearOfFirstChild;
    @Bind(R.id.cpBirthYearOfSecondChild) MemberZoneItemPicker cpBirthYearOfSecondChild;
    @Bind(R.id.cpBirthYearOfThirdChild) MemberZoneItemPicker cpBirthYearOfThirdChild;
    @Bind(R.id.occupation_picker) MemberZoneItemPicker occupation_picker;
    @Bind(R.id.personal_income_picker) MemberZoneItemPicker personal_income_picker;
    @Bind(R.id.home_income_picker) MemberZoneItemPicker home_income_picker;
    @Bind(R.id.security_question_picker) MemberZoneItemPicker security_question_picker;
    @Bind(R.id.security_answer) ProfileItem security_answer;
    @Bind(R.id.switchSMS) ProfileYesNoSwitch switchSMS;
    @Bind(R.id.switchEmails) ProfileYesNoSwitch switchEmails;
    @Bind(R.id.switchPost) ProfileYesNoSwitch switchPost;
    @Bind(R.id.gender_picker) MemberZoneItemPicker gender_picker;
    @Bind(R.id.dob_picker) MemberZoneItemPicker dob_picker;
    @Bind(R.id.btnUpdate) CheckoutButton btnUpdate;
    @Bind(R.id.register_page_tnc) TextView register_page_tnc;
    @Bind(R.id.account_remind_4) TextView account_remind_4;

    @Bind(R.id.cbTNC) CheckBox cb;
    
    /**
     * Replaced with a new list on every populateProfile call, so it only holds the text items from
     * the latest population.
     */
    List<ProfileItem> profileItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity's inflater rather than the one passed in; attachToRoot is false
        // because the fragment manager attaches the returned view itself.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.member_profile_fragment, container, false);
        // Binding must come before the setup calls below, since setupPickers and
        // setupTermsAndConditions use the bound fields directly and would otherwise hit null
        // references.
        ButterKnife.bind(this, rootView);

        setupHeader();
        setupBackButton();
        setupHeaderButtons();
        setTitle(getString(R.string.account_main_item_profile));
        setupSideMenu();
        setupBottomBar();
        setupCartButton();
        setupPickers();
        setupTermsAndConditions();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills the form straight away from the cached session profile; the security question
        // picker is filled again once the question list arrives.
        populateProfile();
        showLoading();
        // The reply comes back as a SecurityQuestionEvent, whose handler hides the loading
        // indicator shown just above.
        Navigator.getInstance(getActivity()).requestSecurityQuestions();
    }

    /**
     * On failure only the loading indicator is cleared, and the picker keeps whatever data it had
     * before.
     */
    public void onEvent(SecurityQuestionEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            List<SecurityQuestion> response = event.getSecurityQuestionResponse();
            // One extra slot so index 0 is an empty choice; for example three questions give a
            // four-entry array with the names at indexes 1 to 3.
            String[] data = new String[response.size()+1];
            data[0] = "";

            for (int i = 0 ; i < response.size() ; i++) {
                data[i+1] = response.get(i).getName();
            }

            security_question_picker.setDataArray(data);
            security_question_picker.setSuccessCode(8);

            // Repopulating after the list is set lets the saved question show against the loaded
            // choices. It also resets every other field to the session values, discarding any
            // edits not yet submitted.
            populateProfile();
        }
    }

    /**
     * Only clears the loading indicator; no province data is applied.
     */
    public void onEvent(ProvinceEvent event) {
        hideLoading();
    }

    /**
     * Copies the session MemberProfile into every field and resets which controls are shown or
     * editable. getContactAddress() is dereferenced without a check, so the profile must carry a
     * contact address. Each call overwrites whatever the user typed, and it runs on resume, after
     * the question list loads and after a successful update.
     */
    private void populateProfile() {
        profileItems = new ArrayList<>();

        MemberProfile mp = AppSession.getMemberProfile();

        setProfileItemText(icNum, mp.getIcNumber());
        // Identity fields are shown but locked, and update never reads them.
        icNum.setDisable();
        setProfileItemText(id_or_passport, mp.getPassport());
        id_or_passport.setDisable();
        setProfileItemText(firstName, mp.getFirstName());
        firstName.setDisable();
        setProfileItemText(lastName, mp.getLastName());
        lastName.setDisable();
        setProfileItemText(firstNameTh, mp.getContactAddress().getOtherLangFirstName());
        setProfileItemText(lastNameTh, mp.getContactAddress().getOtherLangLastName());

        setProfileItemText(email, mp.getContactAddress().getEmail());
        // Both email fields start with the stored address, so an untouched form passes the match
        // check in update.
        setProfileItemText(confirm_email, mp.getContactAddress().getEmail());

        setProfileItemText(mobile, mp.getContactAddress().getMobilePhone());

        setProfileItemText(houseNoBlkNo, mp.getContactAddress().getLine2());
        setProfileItemText(streetName, mp.getContactAddress().getLine1());
        setProfileItemText(unitNo, mp.getContactAddress().getLine3());
        setProfileItemText(postcode, mp.getContactAddress().getPostalCode());

        prov_picker.setVisibility(View.GONE);

        // With no stored language this picker keeps its previous text; unlike the pickers below
        // there is no branch that clears it.
        if (mp.getLanguagePreference() != null) {
            setPickerItem(language_picker, mp.getLanguagePreference().name);
        }

        if (mp.getEducation() != null) {
            setPickerItem(educational_level_picker, mp.getEducation().getName());
        } else {
            setPickerItem(educational_level_picker, "");
        }

        if (mp.getMaritalStatus() != null) {
            setPickerItem(marital_status_picker, mp.getMaritalStatus().getName());
        } else {
            setPickerItem(marital_status_picker, "");
        }

        Log.i("BugFix", "mp.getChildrenNumber():" + mp.getChildrenNumber());
        Log.i("BugFix", "mp.getChildrenNumber().getName():"
                + (mp.getChildrenNumber() != null ? mp.getChildrenNumber().getName() : null));

        // Underscores in the stored name become spaces and both sides are lowercased before
        // comparing, so a name such as ONE_CHILD would match an entry reading One child. If no
        // entry matches, the picker is not touched and keeps its earlier text.
        if (mp.getChildrenNumber() != null) {
            String[] arrs = getResources().getStringArray(R.array.register_children);
            for (int i=0;i<arrs.length;i++){
                if (mp.getChildrenNumber().getName().replace("_", " ").toLowerCase().equals(arrs[i].toLowerCase())) {
                    setPickerItem(no_of_children_picker, arrs[i]);
                }
            }
        } else {
            setPickerItem(no_of_children_picker, "");
        }

        if (mp.getBirthYear1child() != null) {
            setPickerItem(cpBirthYearOfFirstChild, mp.getBirthYear1child());
        } else {
            setPickerItem(cpBirthYearOfFirstChild, "");
        }

        if (mp.getBirthYear2child() != null) {
            setPickerItem(cpBirthYearOfSecondChild, mp.getBirthYear2child());
        } else {
            setPickerItem(cpBirthYearOfSecondChild, "");
        }

        if (mp.getBirthYear3child() != null) {
            setPickerItem(cpBirthYearOfThirdChild, mp.getBirthYear3child());
        } else {
            setPickerItem(cpBirthYearOfThirdChild, "");
        }

        if (mp.getOccupation() != null) {
            setPickerItem(occupation_picker, mp.getOccupation().getName());
        } else {
            setPickerItem(occupation_picker, "");
        }

        if (mp.getPersonalIncome() != null) {
            setPickerItem(personal_income_picker, mp.getPersonalIncome().name);
        } else {
            setPickerItem(personal_income_picker, "");
        }

        if (mp.getHouseHoldIncome() != null) {
            setPickerItem(home_income_picker, mp.getHouseHoldIncome().getName());
        } else {
            setPickerItem(home_income_picker, "");
        }

        // Gender is passed straight through; setPickerItem turns null into an empty item.
        setPickerItem(gender_picker, mp.getGender());

        if (mp.getContactAddress().getDayOfBirth() == null) {
            setPickerItem(dob_picker, "");
        }
        else {
            SimpleDateFormat format_date = new SimpleDateFormat("dd-MM-yyyy");
            Date now = new Date();

            ArrayList<String> members = new ArrayList<>();
            members.add(mp.getContactAddress().getDayOfBirth() + "-" + mp.getContactAddress().getMonthOfBirth() + "-" + mp.getContactAddress().getYearOfBirth());

            dob_picker.item.setText(mp.getContactAddress().getDayOfBirth() + "-" + mp.getContactAddress().getMonthOfBirth() + "-" + mp.getContactAddress().getYearOfBirth());
            // The date shows as day, month and year joined by dashes, the same order update later
            // splits on.
            setPickerItem(dob_picker,  mp.getContactAddress().getDayOfBirth() + "-" + mp.getContactAddress().getMonthOfBirth() + "-" + mp.getContactAddress().getYearOfBirth());
        }

        if (mp.getQuestion1() != null) {

            setPickerItem(security_question_picker, mp.getQuestion1());
        }else {
            setPickerItem(security_question_picker, "");
        }
        setProfileItemText(security_answer, mp.getAnswer1());

        Log.i("[testing]", "[testing] " + mp.isSmsFlag() + " " + mp.isEmailFlag() + " " + mp.isMailFlag());
        // Each switch is set from the stored opt-in flag for its channel.
        switchSMS.setRadioButton(mp.isSmsFlag());
        switchEmails.setRadioButton(mp.isEmailFlag());
        switchPost.setRadioButton(mp.isMailFlag());

        // The reminder resource is parsed as HTML so its markup is rendered rather than shown as
        // text.
        account_remind_4.setText(Html.fromHtml(getResources().getString(R.string.account_remind_4)));

        profileItems.add(firstName);
        profileItems.add(lastName);
        profileItems.add(firstNameTh);
        profileItems.add(lastNameTh);
        profileItems.add(email);
        profileItems.add(confirm_email);
        profileItems.add(mobile);
        profileItems.add(houseNoBlkNo);
        profileItems.add(streetName);
        profileItems.add(unitNo);
        profileItems.add(postcode);

        firstName.setDisable();
        lastName.setDisable();

        // These pickers are filled above but hidden here on every population.
        language_picker.setVisibility(View.GONE);
        educational_level_picker.setVisibility(View.GONE);
        home_income_picker.setVisibility(View.GONE);

        // Gender and date of birth are shown read-only, though update still reads the date
        // picker's text and sends it.
        gender_picker.setEditable(false);
        dob_picker.setEditable(false);
    }

    /**
     * Gives each picker its choices and a success code. A selection event carries the code, and
     * the selection handler below acts only on 5, the children count.
     */
    public void setupPickers() {
        // The date picker gets no data array; it is switched into date mode instead.
        dob_picker.setDatePicker(true);
        dob_picker.setSuccessCode(10);
        gender_picker.setDataArray(getResources().getStringArray(R.array.gender_picker));
        gender_picker.setSuccessCode(2);
        language_picker.setDataArray(getResources().getStringArray(R.array.setting_language));
        language_picker.setSuccessCode(1);
        educational_level_picker.setDataArray(getResources().getStringArray(R.array.register_education));
        educational_level_picker.setSuccessCode(3);
        marital_status_picker.setDataArray(getResources().getStringArray(R.array.register_status));
        marital_status_picker.setSuccessCode(4);
        no_of_children_picker.setDataArray(getResources().getStringArray(R.array.register_children));
        no_of_children_picker.setSuccessCode(5);
        // Each birth-year picker gets its own array from getBirthYears, empty first entry
        // included.
        cpBirthYearOfFirstChild.setDataArray(getBirthYears());
        cpBirthYearOfFirstChild.setSuccessCode(12);
        cpBirthYearOfSecondChild.setDataArray(getBirthYears());
        cpBirthYearOfSecondChild.setSuccessCode(13);
        cpBirthYearOfThirdChild.setDataArray(getBirthYears());
        cpBirthYearOfThirdChild.setSuccessCode(14);
        occupation_picker.setDataArray(getResources().getStringArray(R.array.register_occupation));
        occupation_picker.setSuccessCode(6);
        personal_income_picker.setDataArray(getResources().getStringArray(R.array.register_personal_income));
        personal_income_picker.setSuccessCode(7);
        home_income_picker.setDataArray(getResources().getStringArray(R.array.register_personal_income));
        home_income_picker.setSuccessCode(8);
    }

    // first entry is empty, then years counting down from the current year
    private String[] getBirthYears() {
        int nextYear;
        Date dd = new Date(System.currentTimeMillis());
        // Date.getYear() counts from 1900, so adding 1901 gives the year after the current one.
        // For a current year Y, nextYear is Y+1, and the loop writes Y at index 1 down to Y-109 at
        // index 110.
        nextYear = dd.getYear() + 1901;
        LogUtils.debug("", "years123:" + nextYear);
        // 111 slots: the empty entry at index 0 plus 110 years.
        String[] years = new String[111];
        for (int i = 0; i < 111; i++) {
            if (i==0){
                years[i] = "";

            }else
            {
                years[i] = "" + (nextYear - i);
                LogUtils.debug("", "years:" + years[i]);
            }
        }
        return years;
    }

    /**
     * Turns null into an empty string so the item never receives null; any other text is shown
     * unchanged.
     */
    private void setProfileItemText(ProfileItem pi, String str) {
        if (str == null || str.equals("")) {
            pi.setText("");
        } else {
            pi.setText(str);
        }
    }

    /**
     * Same rule for pickers: null and empty both become an empty item.
     */
    private void setPickerItem(MemberZoneItemPicker mip, String text) {
        if (text == null || text.equals("")) {
            mip.setItem("");
        } else {
            mip.setItem(text);
        }
    }

    /**
     * Collects a label for every failing check into one newline-separated message and shows it in
     * a single dialog. Only when nothing fails does it move on to the opt-in checks and then the
     * request.
     */
    @OnClick(R.id.btnUpdate) public void update() {
        String errorMessage = "";

        if (email.getText().length() == 0) {
            errorMessage += getString(R.string.email) + "\n";
        }

        // A blank confirmation and a mismatch add the same label, so the dialog does not say which
        // of the two happened.
        if ( confirm_email.getText().length() == 0) {
            errorMessage += getString(R.string.confirm_email) + "\n";
        } else if (!email.getText().toString().equals(confirm_email.getText().toString())) {
            errorMessage += getString(R.string.confirm_email) + "\n";
        }

        if (mobile.getText().length() == 0 ) {
            errorMessage += getString(R.string.profile_mobile) + "\n";
        }

        // Address and security fields are required only when the session profile reports
        // isiMember; other members may leave them blank.
        if (AppSession.getMemberProfile().isiMember()) {

            if (houseNoBlkNo.getText().length() == 0) {
                errorMessage += getString(R.string.profile_house_no_blk_no) + "\n";
            }
            if (streetName.getText().length() == 0) {
                errorMessage += getString(R.string.profile_street_name) + "\n";
            }
            if (unitNo.getText().length() == 0) {
                errorMessage += getString(R.string.profile_unit_no) + "\n";
            }

            if (postcode.getText().length() == 0) {
                errorMessage += getString(R.string.profile_postcode) + "\n";
            }

            if (security_question_picker.getItem().length() == 0) {
                errorMessage += getString(R.string.security_question) + "\n";
            }

            if(security_answer.getText().length() == 0) {
                errorMessage += getString(R.string.security_answer) + "\n";
            }

        }


        // Any failure stops here: no request is sent and the form keeps its text.
        if (errorMessage.length() > 0) {
            SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();
            confirmDialog.dialPhone = false;
            confirmDialog.title = getString(R.string.member_profile_error_msg_title);
            confirmDialog.message = errorMessage;
            confirmDialog.showCancelButton = false;
            confirmDialog.confirmButtonText = getString(R.string.btn_confirm);
            confirmDialog.show(getDialogFragmentManager(), "");

        } else {
            SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();

            confirmDialog.dialPhone = false;
            confirmDialog.showCancelButton = false;
            // The three dialogs below share this setup and differ only in title and message.
            confirmDialog.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);

            // isRadioButtonSelected gives null while a switch has no choice. Email is checked
            // first, then SMS, then post, and only the first unanswered switch is reported per
            // tap.
            if (switchEmails.isRadioButtonSelected() == null) {

                confirmDialog.title = getString(R.string.error_title_no_email);
                confirmDialog.message = getString(R.string.error_msg_no_email);
                confirmDialog.show(getDialogFragmentManager(), "");

            } else if (switchSMS.isRadioButtonSelected() == null) {

                confirmDialog.title = getString(R.string.error_title_no_sms);
                confirmDialog.message = getString(R.string.error_msg_no_sms);
                confirmDialog.show(getDialogFragmentManager(), "");

            } else if (switchPost.isRadioButtonSelected() == null) {

                confirmDialog.title = getString(R.string.error_title_no_post);
                confirmDialog.message = getString(R.string.error_msg_no_post);
                confirmDialog.show(getDialogFragmentManager(), "");

            } else {

                // Reached only when every field check passed and all three switches hold a value.
                UpdateProfile updateProfile = new UpdateProfile();

                updateProfile.getUpdateProfileForm().setFirstName(firstName.getText().toString());
                updateProfile.getUpdateProfileForm().setLastName(lastName.getText().toString());
                updateProfile.getUpdateProfileForm().setMobile(mobile.getText().toString());

                AppSession.getMemberProfile();
                // The email is sent only when both fields match exactly. A mismatch is reported
                // by the validation above, so the request is not sent.
                if (email.getText().toString().equals(confirm_email.getText().toString())) {
                    updateProfile.getUpdateProfileForm().setEmail(email.getText().toString());
                }

                // For DOB
                if (dob_picker.getItem() != null && !dob_picker.getItem().equals("") && !dob_picker.getItem().equals(getString(R.string.please_select))) {
                    // Relies on the picker text holding day, month and year separated by dashes,
                    // as populateProfile writes it; text with fewer parts would fail on the
                    // indexes below.
                    String[] birthday = dob_picker.getItem().split("-");

                    UpdateProfile.UpdateProfileForm.DateOfBirth _birth = new UpdateProfile.UpdateProfileForm.DateOfBirth();
                    _birth.setDay(birthday[0]);
                    _birth.setMonth(birthday[1]);
                    _birth.setYear(birthday[2]);
                    updateProfile.getUpdateProfileForm().setDateOfBirth(_birth);
                }
                // The house or block text is sent as the form's district value.
                updateProfile.getUpdateProfileForm().setDistrict(houseNoBlkNo.getText().toString());
                updateProfile.getUpdateProfileForm().setStreetName(streetName.getText().toString());
                // the picker values below are not sent with the update
                if (marital_status_picker.getItem() != null) {
                }

                if (no_of_children_picker.getItem() != null) {
                }
                String[] birthYears = getBirthYears();

                if (cpBirthYearOfFirstChild.getItem() != null) {
                }

                if (cpBirthYearOfSecondChild.getItem() != null) {
                }

                if (cpBirthYearOfThirdChild.getItem() != null) {
                }

                if (occupation_picker.getItem() != null) {
                }

                if (personal_income_picker.getItem() != null) {
                }

                if (security_question_picker.getItem() != null) {
                }

                // These flags are non-null here, because an unset switch was caught by one of the
                // branches above.
                updateProfile.getUpdateProfileForm().setSmsFlag(switchSMS.isRadioButtonSelected());
                updateProfile.getUpdateProfileForm().setEmailFlag(switchEmails.isRadioButtonSelected());
                updateProfile.getUpdateProfileForm().setMailFlag(switchPost.isRadioButtonSelected());

                // Stores the outgoing form in Hawk under the key updateProfile before sending;
                // each submit overwrites the previous entry.
                Hawk.put("updateProfile", updateProfile);
                showLoading();
                // The result arrives as an UpdateProfileEvent, whose handler hides this loading
                // indicator.
                Navigator.getInstance(getActivity()).updateProfile(getActivity(), updateProfile);
            }
        }
    }

    /**
     * On success the returned profile replaces the session copy first, so the populateProfile call
     * at the end shows the server's values. The number handed to the SMS step is the one typed in
     * the form.
     */
    public void onEvent(UpdateProfileEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            AppSession.setMemberProfile(event.getMemberProfile());
            if (event.getMemberProfile().updateProfileSMSPage) {
                UpdateProfileSMSVerificationFragment fragment = new UpdateProfileSMSVerificationFragment();
                fragment.phoneNumber = mobile.getText().toString();
                openFragment(fragment);

            } else {
                DialogUtils.showMessage(getActivity(), getString(R.string.update_profile_success));
            }

            populateProfile();

        } else {
            // A failure shows the server's message and then a second dialog built from the error
            // codes.
            DialogUtils.showMessage(getActivity(), event.getMessage());
            showErrorMessage(event.getErrorCode());
        }
    }

    @Override
    public void showErrorMessage(String errorCode) {
        // Several codes arrive comma-separated, for example 12,34, which becomes one dialog
        // listing the texts for RC_12 and RC_34 on separate lines. A single code gives a one-line
        // dialog.
        if (errorCode.contains(",")) {
            String[] arrErrorCode = errorCode.split(",");
            String errorMessage = "";
            for (int i = 0; i < arrErrorCode.length; i++) {
                // getValue is called directly on the lookup result, so this assumes an entry
                // exists for every code received.
                errorMessage += ErrorMessageLookup.lookup(getContext(),"RC_" + arrErrorCode[i]).getValue() + "\n";
                Log.i("errorMessage", "errorMessage RC_" + arrErrorCode[i] + " " + errorMessage);
            }

            SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();
            confirmDialog.dialPhone = false;
            confirmDialog.message = errorMessage;
            confirmDialog.show(getDialogFragmentManager(), "");

        } else {
            String errorMessage = ErrorMessageLookup.lookup(getContext(),"RC_" + errorCode).getValue() + "\n";
            SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();
            confirmDialog.dialPhone = false;
            confirmDialog.message = errorMessage;
            confirmDialog.show(getDialogFragmentManager(), "");
        }
    }

    /**
     * Makes two parts of the disclaimer clickable: the terms label and the privacy label each open
     * their page in a WebViewFragment. Both are found with indexOf, so only the first occurrence
     * of each is linked. The disclaimer must contain each label exactly as its own resource reads;
     * if one is absent the start becomes -1 and setSpan throws.
     */
    private void setupTermsAndConditions() {
        final String tandcString;

        tandcString = getString(R.string.register_page_disclaimer);
        final Spannable wordToSpan = new SpannableString(tandcString);
        Log.i("tandcString", "tandcstring" + tandcString);
        wordToSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                AnalyticsTracker.attach(getActivity());
                AnalyticsTracker.trackPage("join-now/register/terms-and-conditions");

                // The page language is th only when the app language is th; every other language
                // gets en.
                WebViewFragment fragment = WebViewFragment.newInstance(
                        "http://www.shop.example/termsandConditions" + "?uiel=Mobile" + "&hideBorder=true"
                                + "&lang=" + (AppConfig2.language.equals("th") ? "th" : "en")
                );

                fragment.title = getString(R.string.reg_terms_con);
                fragment.hideBorder = true;

                openFragment(fragment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                // link underline color
                try {
                    // The two-argument setUnderlineText(int, float) is not exposed in the SDK, so
                    // reflection is used to colour the underline to match the text. If the method
                    // is missing or the call fails, the catch falls back to a plain underline.
                    Method m = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                    m.invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);

                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, tandcString.indexOf(getString(R.string.reg_terms_con)), tandcString.indexOf(getString(R.string.reg_terms_con))
                + getString(R.string.reg_terms_con).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        wordToSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                AnalyticsTracker.attach(getActivity());
                AnalyticsTracker.trackPage("join-now/register/privacy-policy");

                WebViewFragment fragment = WebViewFragment.newInstance(
                        "http://www.shop.example/policyPrivacy" + "?uiel=Mobile" + "&hideBorder=true"
                                + "&lang=" + (AppConfig2.language.equals("th") ? "th" : "en")
                );

                fragment.title = getString(R.string.reg_terms_privacy_policy);
                fragment.hideBorder = true;

                openFragment(fragment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                // link underline color
                try {
                    Method m = TextPaint.class.getMethod("setUnderlineText", int.class, float.class);
                    m.invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);

                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, tandcString.indexOf(getString(R.string.reg_terms_privacy_policy)), tandcString.indexOf(getString(R.string.reg_terms_privacy_policy))
                + getString(R.string.reg_terms_privacy_policy).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod passes taps to the ClickableSpans; without it the links would be
        // drawn but ignore taps.
        register_page_tnc.setMovementMethod(LinkMovementMethod.getInstance());
        Log.i("wordToSpan", "wordToSpan" + wordToSpan.toString());
        register_page_tnc.setText(wordToSpan);
    }

    /**
     * Acts only on code 5, the children count picker. Birth-year pickers beyond the chosen count
     * are made read-only and cleared; for example choosing two children enables the first and
     * second year pickers and clears the third. Text matching none of the four strings changes
     * nothing.
     */
    public void onEvent(StringPickerAdapterOnItemClickEvent event) {
        LogUtils.debug("", "selectedsuccessCode:" + event.getSuccessCode());
        if (event.getSuccessCode() == 5) {

            String numberOfChildren = event.getText();

            if (numberOfChildren.equals(getString(R.string.register_page_no_children))) {
                cpBirthYearOfFirstChild.setEditable(false);
                cpBirthYearOfSecondChild.setEditable(false);
                cpBirthYearOfThirdChild.setEditable(false);

                cpBirthYearOfFirstChild.setItem("");
                cpBirthYearOfSecondChild.setItem("");
                cpBirthYearOfThirdChild.setItem("");

            } else if (numberOfChildren.equals(getString(R.string.register_page_one_children))) {
                cpBirthYearOfFirstChild.setEditable(true);
                cpBirthYearOfSecondChild.setEditable(false);
                cpBirthYearOfThirdChild.setEditable(false);

                cpBirthYearOfSecondChild.setItem("");
                cpBirthYearOfThirdChild.setItem("");

            } else if (numberOfChildren.equals(getString(R.string.register_page_two_children))) {
                cpBirthYearOfFirstChild.setEditable(true);
                cpBirthYearOfSecondChild.setEditable(true);
                cpBirthYearOfThirdChild.setEditable(false);

                cpBirthYearOfThirdChild.setItem("");

            } else if (numberOfChildren.equals(getString(R.string.register_page_three_or_more_children))) {
                // Three or more enables all three pickers and clears none, keeping any years
                // already chosen.
                cpBirthYearOfFirstChild.setEditable(true);
                cpBirthYearOfSecondChild.setEditable(true);
                cpBirthYearOfThirdChild.setEditable(true);
            }
        }
    }
}
