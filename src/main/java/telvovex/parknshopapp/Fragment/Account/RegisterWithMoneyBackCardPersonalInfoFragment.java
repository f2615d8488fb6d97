/*
 * Collects a new member's name, phone, ID or passport, gender and birthday, checks them in a fixed
 * order, copies them into the shared register form and then opens the detail page. onCreateView
 * binds the views and sets up both pickers. When the isLinkCard argument is 1 it prefills fields
 * from the session account, then loads the form from RegisterFormStore, links the ID and passport
 * fields and restores saved picker values. Birthday text reaches birthday_picker either as
 * day-month-year joined by hyphens or as dd/MM/yyyy, and btnContinue accepts both.
 * onEvent(RegisterEvent) handles the registration result.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Model.MemberProfile;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.RegisterFormStore;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.session.AppSession;

public class RegisterWithMoneyBackCardPersonalInfoFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    @Bind(R.id.edtFirstName)
    EditText edtFirstName;
    @Bind(R.id.edtLastName)
    EditText edtLastName;

    @Bind(R.id.gender_picker)
    MemberZoneItemPicker gender_picker;

    @Bind(R.id.birthday_picker)
    MemberZoneItemPicker birthday_picker;

    @Bind(R.id.edtId)
    EditText edtId;

    @Bind(R.id.edtPassport)
    EditText edtPassport;

    @Bind(R.id.edtPhoneNo)
    EditText edtPhoneNo;

    @Bind(R.id._contact_post_code)
    CheckoutEditText _contact_post_code;


    /**
     * Session profile read in onCreateView. restorePickerValues reads gender and birth date from
     * it, so both the profile and its contact address must be non-null.
     */
    MemberProfile memberProfile;
    /**
     * Loaded from RegisterFormStore in onCreateView, filled and saved back to the store by
     * btnContinue.
     */
    RegisterForm registerForm;

    /**
     * Set only by onDateSet. btnContinue reads the picker's text, not this field.
     */
    Date birthDate;
    /**
     * Value 1 prefills fields from the session account. Any value, including the default 0, is
     * forwarded unchanged to the next page.
     */
    int linkCardFlag;

    /**
     * Shared by the picker-event handler and onDateSet, so both write the birthday with a
     * two-digit day and month and a four-digit year, for example 05/03/1990.
     */
    SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");

    public RegisterWithMoneyBackCardPersonalInfoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        AnalyticsTracker.init(getActivity());
        AnalyticsTracker.trackScreen("join-now/activate-card/basic-information");
        LayoutInflater lf = getActivity().getLayoutInflater();
        View fragView = lf.inflate(R.layout.fragment_register_with_moneyback_card_personal_info, container, false);

        ButterKnife.bind(this, fragView);
        setUpToolbar();
        showBackButton();
        hideBottomBar();

        memberProfile = AppSession.getMemberProfile();
        // The +852 prefix is fixed: it is set once and then disabled so it cannot be edited.
        _contact_post_code.setText("+852");
        _contact_post_code.setTextSize(R.style.Widget_TextView_LargeBlack);
        _contact_post_code.setDisable();
        // getArguments() returns null when the fragment was created without arguments, so a bundle
        // must always be supplied. A missing key falls back to 0.
        linkCardFlag = getArguments().getInt("isLinkCard", 0);

        birthday_picker.setDatePicker(true);
        birthday_picker.setSuccessCode(2);

        gender_picker.setDataArray(getResources().getStringArray(R.array.gender_picker));
        gender_picker.setSuccessCode(1);

        // Prefill runs before linkIdAndPassportFields adds its watchers, so the setText calls here
        // do not disable the ID or passport field, even when both are filled.
        if (linkCardFlag == 1) {
            fillFromMemberProfile();
        }


        registerForm = RegisterFormStore.get();

        linkIdAndPassportFields();

        // Runs last, so a stored gender or birth date is placed into the pickers only after they
        // have been configured.
        restorePickerValues();

        return fragView;
    }

    public void restorePickerValues() {

        // Each value is applied only when present. The birth date needs day, month and year all to
        // be non-empty.
        if (!TextUtils.isEmpty(memberProfile.getGender())) {
            gender_picker.setItem(memberProfile.getGender());
        }

        if (!TextUtils.isEmpty(memberProfile.getContactAddress().getDayOfBirth())
                && !TextUtils.isEmpty(memberProfile.getContactAddress().getMonthOfBirth())
                && !TextUtils.isEmpty(memberProfile.getContactAddress().getYearOfBirth())) {
            // Parts 5, 3 and 1990 give 5-3-1990. btnContinue splits text of this form on the
            // hyphen.
            birthday_picker.setItem(memberProfile.getContactAddress().getDayOfBirth() + "-" + memberProfile.getContactAddress().getMonthOfBirth() + "-" + memberProfile.getContactAddress().getYearOfBirth());
        }
    }

    @SuppressWarnings({"unused", "UnusedParameters"})
    public void onEvent(StringPickerAdapterOnItemClickEvent event) {


        Log.i("birthdayhash", "birthdayhash" + birthday_picker.hashCode() + " " + event.getSuccessCode());
        // Only events carrying success code 10 are handled. Their text is expected as
        // day-month-year separated by hyphens.
        if (event.getSuccessCode() == 10) {
            String[] tempDate = event.getText().split("-");
            // Date takes the year minus 1900 and a zero-based month, so text 5-3-1990 gives
            // Date(90, 2, 5), which dateFormatter writes as 05/03/1990. Text without three
            // hyphen-separated numbers throws here.
            Date formattedDate = new Date(Integer.parseInt(tempDate[2]) - 1900, Integer.parseInt(tempDate[1]) - 1, Integer.parseInt(tempDate[0]));
            String date = dateFormatter.format(formattedDate);
            birthday_picker.setItem(date);
        }

    }

    public void fillFromMemberProfile() {
        // Reads through AppSession.getAccount() rather than the memberProfile field, and fills
        // every text field except the fixed post code.
        edtFirstName.setText(AppSession.getAccount().getMemberProfile().getFirstName());
        edtLastName.setText(AppSession.getAccount().getMemberProfile().getLastName());
        edtPhoneNo.setText(AppSession.getAccount().getMemberProfile().getContactAddress().getMobilePhone());
        edtId.setText(AppSession.getAccount().getMemberProfile().getIcNumber());
        edtPassport.setText(AppSession.getAccount().getMemberProfile().getPassport());
    }


    @OnClick(R.id.btnContinue)
    public void btnContinue() {
        // One dialog is built up front, and only its title and message change for each failed
        // check. It has no cancel button and a single try-again button.
        SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
        dialog.dialPhone = false;
        dialog.showCancelButton = false;
        dialog.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);
        // The outer condition checks the names first, and their error is shown in the final else.
        // After that come phone present, phone length, ID or passport, gender and birthday, and
        // the first check that fails shows its dialog and stops.
        if (!TextUtils.isEmpty(edtFirstName.getText().toString()) && !TextUtils.isEmpty(edtLastName.getText().toString())) {
            if (TextUtils.isEmpty(edtPhoneNo.getText().toString())) {
                dialog.title = this.getString(R.string.register_no_contact_no_title);
                dialog.message = this.getString(R.string.register_no_contact_no);
                dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "");
            } else if (edtPhoneNo.getText().toString().length() != 8) {
                dialog.title = this.getString(R.string.register_contact_invalid_title);
                dialog.message = this.getString(R.string.register_contact_invalid);
                dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "");
            } else if (TextUtils.isEmpty(edtId.getText().toString()) && TextUtils.isEmpty(edtPassport.getText().toString())) {
                dialog.title = this.getString(R.string.register_no_id_passport_title);
                dialog.message = this.getString(R.string.register_no_id_passport);
                dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "");
            } else if (gender_picker.getItem().equals("")) {
                dialog.title = this.getString(R.string.register_no_gender_title);
                dialog.message = this.getString(R.string.register_no_gender);
                dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "");
            } else if (TextUtils.isEmpty(birthday_picker.getItem()) || birthday_picker.getItem().equals("")) {
                dialog.title = this.getString(R.string.register_no_birth_title);
                dialog.message = this.getString(R.string.register_no_birth);
                dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "");
            } else {
                registerForm.setFirstName(edtFirstName.getText().toString());
                registerForm.setLastName(edtLastName.getText().toString());

                try {
                    String[] birthDayArray;
                    // Restored dates use hyphens while dialog and event dates use slashes, so the
                    // separator is chosen by what the text contains. In either case index 0 is the
                    // day, 1 the month and 2 the year.
                    if (birthday_picker.getItem().contains("-")) {
                        birthDayArray = birthday_picker.getItem().split("-");
                    }else{
                        birthDayArray = birthday_picker.getItem().split("/");
                    }
                    registerForm.setDateOfBirth(birthDayArray[0], birthDayArray[1], birthDayArray[2]);
                } catch (Exception e) {
                    Log.i("exception", "exception" + birthday_picker.getItem() + " " + e.getMessage());
                }

                registerForm.setGender(gender_picker.getItem());
                registerForm.setIcNumber(edtId.getText().toString());
                registerForm.setPassport(edtPassport.getText().toString());
                registerForm.setMobile(edtPhoneNo.getText().toString().trim());
                // The form is saved to the store before navigation, and linkCardFlag is passed on
                // so the next page runs in the same mode.
                RegisterFormStore.save(registerForm);

                RegisterPageDetailFragment nextFragment = new RegisterPageDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("isLinkCard", linkCardFlag);
                nextFragment.setArguments(bundle);
                openFragment(nextFragment);

                LogUtils.log("", "register:" + new Gson().toJson(registerForm));
            }
        } else {
            dialog.title = this.getString(R.string.register_no_first_name_title);
            dialog.message = this.getString(R.string.register_no_first_name);
            dialog.show(((BaseActivity) getContext()).getSupportFragmentManager(), "");

        }
    }

    @SuppressWarnings({"unused", "UnusedParameters"})
    public void onEvent(RegisterEvent event) {
        // The loading indicator is hidden whether registration succeeded or failed.
        hideLoading();
        if (event.getSuccess()) {

            // On success the stored form is cleared, a success message is shown, and navigation is
            // reset to HomeFragment with isGoToLoginPage set to true. On failure the event's own
            // message is shown and this page stays open.
            RegisterFormStore.clear();
            DialogUtils.showMessage(getActivity(), getString(R.string.register_page_register_success));
            HomeFragment nextFragment1 = new HomeFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("isGoToLoginPage", true);
            nextFragment1.setArguments(bundle1);

            resetToFragment(nextFragment1);

        } else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The dialog's monthOfYear is already zero-based, so only the year is shifted. Year 1990,
        // month 2 and day 5 give 05/03/1990.
        birthDate = new Date(year - 1900, monthOfYear, dayOfMonth);
        birthday_picker.setItem(dateFormatter.format(birthDate));
    }


    // Only one of ID number and passport can be entered; filling one disables the other.
    private void linkIdAndPassportFields() {
        edtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text in the ID field disables the passport field and removes its focus.
                // Clearing the ID re-enables the passport field and lets it take focus on touch.
                if (!TextUtils.isEmpty(s.toString())) {
                    edtPassport.setEnabled(false);
                    edtPassport.setFocusable(false);
                } else {
                    edtPassport.setEnabled(true);
                    edtPassport.setFocusableInTouchMode(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Works like the ID watcher in the other direction: passport text disables the ID field,
        // and clearing it re-enables the ID field.
        edtPassport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    edtId.setEnabled(false);
                    edtId.setFocusable(false);

                } else {
                    edtId.setEnabled(true);
                    edtId.setFocusableInTouchMode(true);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
