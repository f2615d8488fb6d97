/*
 * Runs the first page of member registration: account details, three consent switches, and either
 * a short personal-info panel or a full personal, address and security-question panel, chosen by
 * register type or link-card mode. A RegisterForm read from RegisterFormStore, or from Hawk under
 * "registerForm", is the shared state. onPause copies picker keys into it and saves it, and puts
 * the consent flags in Hawk; onResume reloads and restores them. The continue button runs
 * validate-then-save steps that stop at the first failure with a dialog and end on a confirmation
 * page. onEvent methods handle registration results, picker selections and security questions.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Checkout.View.CheckoutHeaderPanel;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.RegisterData;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Model.SecurityQuestion;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.RegisterFormStore;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Rest.event.SecurityQuestionEvent;
import telvovex.parknshopapp.Utils.FieldUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.FixedFontStyleEditText;
import telvovex.parknshopapp.View.ProfileYesNoSwitch;
import telvovex.parknshopapp.session.AppSession;

/**
 * Field views are injected by its ButterKnife binder in onCreateView; every use of them below
 * assumes that bind has already run.
 */
public class RegisterPageBasicFragment extends BaseFragment {

    /**
     * Formats a birthday chosen through a picker event as day/month/year with slashes;
     * savePersonalInfo later splits the birthday on either a dash or a slash.
     */
    SimpleDateFormat birthdayFormat = new SimpleDateFormat("dd/MM/yyyy");

    @Bind(R.id.llPwdField)
    LinearLayout llPwdField;
    @Bind(R.id.edtPassword)
    FixedFontStyleEditText edtPassword;
    @Bind(R.id.edtConfirmPassword)
    FixedFontStyleEditText edtConfirmPassword;

    @Bind(R.id.llQuestionField)
    LinearLayout llQuestionField;
    @Bind(R.id.edtEmail)
    EditText edtEmail;
    @Bind(R.id.edtReEnterEmail)
    EditText edtReEnterEmail;
    @Bind(R.id.edtPhoneNo)
    EditText edtPhoneNo;
    @Bind(R.id.edtQuestion)
    EditText edtQuestion;
    @Bind(R.id.edtAnswer)
    EditText edtAnswer;

    @Bind(R.id.btnContinue)
    CheckoutButton btnContinue;

    @Bind(R.id.switchSMS)
    ProfileYesNoSwitch switchSMS;
    @Bind(R.id.switchEmails)
    ProfileYesNoSwitch switchEmails;
    @Bind(R.id.switchPost)
    ProfileYesNoSwitch switchPost;

    @Bind(R.id.checkout_header_panel)
    CheckoutHeaderPanel panel;
    @Bind(R.id.register_page_disclaimer)
    CheckoutCheckBoxWithText tv_disclaimer;

    @Bind(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;

    @Bind(R.id.reg_without_money_back_personal_info)
    View reg_without_money_back_personal_info;
    @Bind(R.id.edtFirstName_without_moneyback_card)
    EditText edtFirstName_without_moneyback_card;
    @Bind(R.id.edtFirstName_en_without_moneyback_card)
    EditText edtFirstName_en_without_moneyback_card;
    @Bind(R.id.edtLastName_without_moneyback_card)
    EditText edtLastName_without_moneyback_card;
    @Bind(R.id.edtChineseName_without_moneyback_card)
    EditText edtChineseName_without_moneyback_card;
    @Bind(R.id.edtPhoneNo_without_moneyback_card)
    EditText edtPhoneNo_without_moneyback_card;
    @Bind(R.id.edtBusinessPhoneNo_without_moneyback_card)
    EditText edtBusinessPhoneNo_without_moneyback_card;
    @Bind(R.id.layout_edtFirstName_without_moneyback_card)
    android.support.design.widget.TextInputLayout layout_edtFirstName_without_moneyback_card;
    @Bind(R.id.layout_edtFirstName_en_without_moneyback_card)
    android.support.design.widget.TextInputLayout layout_edtFirstName_en_without_moneyback_card;
    @Bind(R.id.reg_with_money_back_personal_info)
    View reg_with_money_back_personal_info;
    @Bind(R.id.edtFirstName)
    EditText edtFirstName;
    @Bind(R.id.edtLastName)
    EditText edtLastName;
    @Bind(R.id.edtId)
    EditText edtId;
    @Bind(R.id.edtPassport)
    EditText edtPassport;

    ///Address
    @Bind(R.id._home_address_no)
    CheckoutEditText _home_address_no;
    @Bind(R.id._street)
    CheckoutEditText _street;
    @Bind(R.id._district)
    CheckoutEditText _district;
    @Bind(R.id._postcode)
    CheckoutEditText _postcode;

    @Bind(R.id.gender_picker)
    MemberZoneItemPicker gender_picker;
    @Bind(R.id.birthday_picker)
    MemberZoneItemPicker birthday_picker;
    @Bind(R.id.reg_with_detail_layout_panel)
    View reg_with_detail_layout_panel;

    @Bind(R.id.reg_with_detail_two_layout_panel)
    View reg_with_detail_two_layout_panel;
    @Bind(R.id.contact_post_code)
    CheckoutPicker contact_post_code;
    @Bind(R.id.business_contact_post_code)
    CheckoutPicker business_contact_post_code;

    @Bind(R.id.language_picker)
    CheckoutPicker language_picker;

    @Bind(R.id.title_picker)
    CheckoutPicker title_picker;

    @Bind(R.id.security_question_picker)
    MemberZoneItemPicker security_question_picker;

    @Bind(R.id.et_security_answer)
    CheckoutEditText securityAnswerET;

    /**
     * Built from registerForm just before openConfirmation and handed to the confirmation
     * fragment, so it must be set before that call.
     */
    RegisterData registerData;
    /**
     * The form being filled in. onCreateView and onResume replace it from RegisterFormStore, so
     * onPause must save it first or picker values taken there would be lost on return.
     */
    RegisterForm registerForm;

    /**
     * One dialog object is shared by the validation checks. Each check sets message, and some set
     * title, before show; the three success and error handlers near the end build their own
     * dialogs instead.
     */
    SimpleConfirmDialogFragment confirmDialog;

    /**
     * Read from the "isLinkCard" argument. A value of 1 shows the full form, sets the register
     * type to "3" and prefills from the member profile; it is also passed on to the SMS
     * verification page.
     */
    int linkCardMode;

    /**
     * Question names for the picker; index 0 holds the empty string and the names follow from
     * index 1.
     */
    private String[] securityQuestions;

    /**
     * Set to false when the view is created and to true when openConfirmation pushes the
     * confirmation page.
     */
    public boolean registrationComplete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Hawk.put("emailFlag",null);
        Hawk.put("smsFlag",null);
        Hawk.put("postFlag",null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every creation of the view reports the screen to the analytics tracker before anything
        // is built.
        AnalyticsTracker.initTracker(getActivity());
        AnalyticsTracker.trackScreen("join-now/activate-card/login-details");
        setTitle(getString(R.string.join_now));
        // Reset on each new view, so a return to this page after a finished registration starts as
        // not complete.
        registrationComplete = false;
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_register_basic, container, false);
        // Must run before initViews and everything below, since all the field views are injected
        // here.
        ButterKnife.bind(this, view);

        initViews();
        initListeners();
        initData();

        // Only one of the two first-name inputs is visible, chosen by the app language;
        // validateBasicInfo and collectBasicInfo apply the same test to read the matching field.
        if(AppConfig2.language.equals("en")){
            layout_edtFirstName_en_without_moneyback_card.setVisibility(View.VISIBLE);
            layout_edtFirstName_without_moneyback_card.setVisibility(View.GONE);
        }else{
            layout_edtFirstName_en_without_moneyback_card.setVisibility(View.GONE);
            layout_edtFirstName_without_moneyback_card.setVisibility(View.VISIBLE);
        }

        // Both country-code pickers start on the first entry of the same array, and that code is
        // also written into the matching phone field through FieldUtils.setText.
        contact_post_code.setDataArray(getResources().getStringArray(R.array.register_contact_post_code));
        contact_post_code.setText(getResources().getStringArray(R.array.register_contact_post_code)[0]);
        contact_post_code.enableSmallIcon();
        contact_post_code.setShowNewTitleText(false);

        FieldUtils.setText(edtPhoneNo_without_moneyback_card , contact_post_code.getText());

        business_contact_post_code.setDataArray(getResources().getStringArray(R.array.register_contact_post_code));
        business_contact_post_code.setText(getResources().getStringArray(R.array.register_contact_post_code)[0]);
        business_contact_post_code.enableSmallIcon();
        business_contact_post_code.setShowNewTitleText(false);

        FieldUtils.setText(edtBusinessPhoneNo_without_moneyback_card , business_contact_post_code.getText());

        // All three consent switches start unselected; restoreSwitchStates and onResume may change
        // them afterwards.
        switchEmails.setRadioButton(false);
        switchSMS.setRadioButton(false);
        switchPost.setRadioButton(false);

        // The pickers hold display texts and keys in parallel arrays at matching indexes;
        // getValueByText maps the shown text back to its key, and onResume maps a key back to its
        // text. Both start on the "please select" text.
        language_picker.setDataArray(getResources().getStringArray(R.array.register_language));
        language_picker.setKeyArray(getResources().getStringArray(R.array.register_language_key));
        language_picker.setText(getString(R.string.please_select));

        title_picker.setDataArray(getResources().getStringArray(R.array.register_name_title));
        title_picker.setKeyArray(getResources().getStringArray(R.array.register_name_title_key));
        title_picker.setText(getString(R.string.please_select));

        // The shared error dialog shows one retry button and no cancel button and does not dial a
        // phone.
        confirmDialog = new SimpleConfirmDialogFragment();
        confirmDialog.dialPhone = false;
        confirmDialog.showCancelButton = false;
        confirmDialog.confirmButtonText = getString(R.string.forget_registered_email_page_error_btn_try_again);


        // The store gives the first value; a form stored in Hawk under "registerForm" replaces it
        // just below.
        registerForm = RegisterFormStore.get();

        // Arguments must be set on the fragment before its view is created, or this call fails on
        // null; a missing key gives 0, which is not link-card mode.
        linkCardMode = getArguments().getInt("isLinkCard", 0);


        // Any scroll only tells the hosting activity to update its scroll state; the scroll
        // offsets are not used.
        nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                getBaseActivity().updateScrollState();
            }
        });

        if(Hawk.get("registerForm") != null){
            registerForm = Hawk.get("registerForm" , new RegisterForm());
        }

        // Type "1" is tested first, so it shows the short panel even in link-card mode. Otherwise
        // type "2", or link-card mode 1 with any other type, shows the full personal-info and
        // detail panels, the header panel and the question field.
        if (registerForm.getRegisterType().equals("1")) {
            reg_without_money_back_personal_info.setVisibility(View.VISIBLE);
            panel.setVisibility(View.GONE);
            llQuestionField.setVisibility(View.GONE);

        } else if(linkCardMode == 1 || registerForm.getRegisterType().equals("2")) {
            reg_with_money_back_personal_info.setVisibility(View.VISIBLE);
            reg_with_detail_layout_panel.setVisibility(View.VISIBLE);
            reg_with_detail_two_layout_panel.setVisibility(View.VISIBLE);

            // setSuccessCode gives each picker a number that travels in its selection events,
            // which lets onEvent tell the senders apart.
            birthday_picker.setDatePicker(true);
            birthday_picker.setSuccessCode(2);

            gender_picker.setDataArray(getResources().getStringArray(R.array.gender_picker));
            gender_picker.setSuccessCode(1);

            // Wired only for the full form, since the id and passport fields exist only there.
            bindIdPassportToggle();

            panel.setVisibility(View.VISIBLE);
            llQuestionField.setVisibility(View.VISIBLE);

            if(linkCardMode == 1){
                // link card: prefill the form from the member profile
                registerForm.setRegisterType("3");
                populateFromMemberProfile();
            }else if(registerForm.getRegisterType().equals("2")){
                edtEmail.setText(registerForm.getEmail());
            }
            // Runs for both full-form cases after the panels are set up; the short-form case
            // leaves the navigator stack as it is.
            Navigator.get(getActivity()).clearStack();
        }

        restoreFormState();
        restoreSwitchStates();
        setupDisclaimerLinks();

        // The continue button stays unclickable until onResume enables it, which happens after the
        // view is created.
        btnContinue.setClickable(false);
        return view;

    }
    /**
     * A stored flag only clears switches here, and the stored values themselves are applied later
     * in onResume. When AppConfig2.useSessionFlags is set, the member preferences from AppSession
     * then set each switch to that flag's value.
     */
    public void restoreSwitchStates(){
        if(Hawk.get("emailFlag") != null){
            switchSMS.setRadioButton(false);
        }
        if(Hawk.get("smsFlag") != null){
            switchEmails.setRadioButton(false);
        }
        if(Hawk.get("smsFlag") != null){
            switchPost.setRadioButton(false);
        }

        // This block runs last, so session preferences override whatever the checks above left on
        // the switches.
        if (AppConfig2.useSessionFlags) {
            if (AppSession.getMemberPreferences().isSmsFlag()) {
                switchSMS.setRadioButton(true);
            } else {
                switchSMS.setRadioButton(false);
            }
            if (AppSession.getMemberPreferences().isEmailFlag()) {
                switchEmails.setRadioButton(true);
            } else {
                switchEmails.setRadioButton(false);
            }
            if (AppSession.getMemberPreferences().isMailFlag()) {
                switchPost.setRadioButton(true);
            } else {
                switchPost.setRadioButton(false);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        //set the data on resume
        registerForm = RegisterFormStore.get();

        // Only here does the button become clickable and get its white title; onCreateView left it
        // unclickable.
        btnContinue.title.setTextColor(getResources().getColor(R.color.white));
        btnContinue.setClickable(true);

        LogUtils.log("","setSwitch:"+String.valueOf((Object) Hawk.get("emailFlag"))+", "+String.valueOf((Object) Hawk.get("smsFlag"))+", "+String.valueOf((Object) Hawk.get("postFlag")));
        // A switch is set only when a value was stored; the false default passed to Hawk.get
        // covers a missing key in the cast to boolean.
        if(Hawk.get("emailFlag") != null){
            switchEmails.setRadioButton((boolean)Hawk.get("emailFlag",false));
        }
        if(Hawk.get("smsFlag") != null){
            switchSMS.setRadioButton((boolean)Hawk.get("smsFlag",false));
        }
        if(Hawk.get("smsFlag") != null){
            switchPost.setRadioButton((boolean)Hawk.get("postFlag",false));
        }

        // A stored country code replaces the default chosen in onCreateView and is also written
        // into its phone field.
        if (registerForm != null && registerForm.getHomeBusinessNumberCountryCode() != null) {
            business_contact_post_code.setText(registerForm.getHomeBusinessNumberCountryCode());
            FieldUtils.setText(edtBusinessPhoneNo_without_moneyback_card , registerForm.getHomeBusinessNumberCountryCode());
        }
        if (registerForm != null && registerForm.getMobileCountryCode()!= null) {
            contact_post_code.setText(registerForm.getMobileCountryCode());
            FieldUtils.setText(edtPhoneNo_without_moneyback_card , registerForm.getMobileCountryCode());
        }

        // The stored language key is found in the key array and its index used in the display
        // array. For example, a key matching entry 2 shows array[2]. With no match the index stays
        // at key_array.length, the array access throws, and the catch keeps the current text.
        if(registerForm != null && registerForm.getLanguage() != null){
            String[] array = getResources().getStringArray(R.array.register_language);
            String[] key_array = getResources().getStringArray(R.array.register_language_key);
            int key_array_count = key_array.length;
            for(int i=0;i<key_array.length;i++){
                if(registerForm.getLanguage().equals(key_array[i])){
                    key_array_count = i;
                    break;
                }
            }
            try {
                language_picker.setText(array[key_array_count]);
            }catch (Exception e){
                // no matching language key, keep the current text
            }
        }


        // Title keys compare without case, and the index starts at -1, so no match leaves the
        // picker text unchanged without relying on an exception.
        if(registerForm != null && registerForm.getTitle()!= null){
            String[] array = getResources().getStringArray(R.array.register_name_title);
            String[] key_array = getResources().getStringArray(R.array.register_name_title_key);
            int key_array_count = -1;
            for(int i=0;i<key_array.length;i++){
                if(registerForm.getTitle().equalsIgnoreCase(key_array[i])){
                    key_array_count = i;
                    break;
                }
            }
            if(key_array_count >=0){
                title_picker.setText(array[key_array_count]);
            }
        }

        Log.i("hihihi","hihihi"+registerForm.getHomeBusinessNumberCountryCode()+" "+registerForm.getMobileCountryCode()+ " "+ registerForm.getLanguage() );

        // Logs the stored flags with a false default for each missing key.
        LogUtils.log("","setSwitch1:"+String.valueOf((boolean)Hawk.get("emailFlag",false))+", "+String.valueOf((boolean)Hawk.get("smsFlag",false))+", "+String.valueOf((boolean)Hawk.get("postFlag",false)));
    }

    private void setupDisclaimerLinks() {
        // The spans are placed on a copy of the current disclaimer text, which then replaces the
        // view's text.
        String wordToSpan = tv_disclaimer.contentTextView.getText().toString();
        Spannable spannable = new SpannableString(tv_disclaimer.contentTextView.getText().toString());

        // Tapping this span tracks the screen and pushes a WebViewFragment for the terms page with
        // its border hidden.
        ClickableSpan clickableSpan_terms = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.initTracker(getActivity());
                AnalyticsTracker.trackScreen("join-now/register/terms-and-conditions");

                // The lang parameter is "zt" when the app language is "zt" and "en" for any other
                // language.
                WebViewFragment fragment = WebViewFragment.newInstance("http://www.retailer.example/termsConditions?uiel=Mobile&hideBorder=true" + "&lang="+ (AppConfig2.language.equals("zt")?"zt":"en"));

                fragment.title = getString(R.string.reg_terms_con);
                fragment.hideBorder = true;
                pushFragment(fragment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                } catch (Exception e){
                    ds.setUnderlineText(true);
                }
            }
        };
        // The span runs from the phrase's indexOf to that index plus its length. For example, a
        // phrase of 16 characters starting at 20 covers 20 to 36. The phrase must occur in the
        // disclaimer text, since indexOf gives -1 otherwise and setSpan throws on a negative
        // start.
        spannable.setSpan(clickableSpan_terms,
                wordToSpan.indexOf(getString(R.string.reg_terms_con)),
                wordToSpan.indexOf(getString(R.string.reg_terms_con))  + getString(R.string.reg_terms_con).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Works like the terms span, but tracks and opens the privacy page.
        ClickableSpan clickableSpan_privacy_policy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.initTracker(getActivity());
                AnalyticsTracker.trackScreen("join-now/register/privacy-policy");

                WebViewFragment fragment = WebViewFragment.newInstance("http://www.retailer.example/PrivacyPolicy?uiel=Mobile&hideBorder=true" + "&lang="+ (AppConfig2.language.equals("zt")?"zt":"en"));
                fragment.title = getString(R.string.reg_terms_privacy_policy);
                fragment.hideBorder = true;
                pushFragment(fragment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                } catch (Exception e){
                    ds.setUnderlineText(true);
                }
            }
        };

        // This span looks for reg_terms_privacy_policy_string in the text, while the page title
        // above uses reg_terms_privacy_policy.
        spannable.setSpan(clickableSpan_privacy_policy,
                wordToSpan.indexOf(getString(R.string.reg_terms_privacy_policy_string)),
                wordToSpan.indexOf(getString(R.string.reg_terms_privacy_policy_string))  + getString(R.string.reg_terms_privacy_policy_string).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what makes the ClickableSpans react to taps; without it they are
        // only drawn.
        tv_disclaimer.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        Log.i("wordToSpan","wordToSpan"+spannable.toString());
        tv_disclaimer.contentTextView.setText(spannable);
    }

    /**
     * Copies the signed-in member profile from AppSession into the full form. The email field is
     * made unfocusable so it can't be edited. Address line2 fills the house number, line1 the
     * street and line3 the district. AppSession must hold a profile with a contact address, as
     * each call here reads it.
     */
    public void populateFromMemberProfile(){
        edtEmail.setText(AppSession.getInstance().getMemberProfile().getContactAddress().getEmail());
        edtEmail.setFocusable(false);

        edtFirstName.setText(AppSession.getInstance().getMemberProfile().getFirstName());
        edtLastName.setText(AppSession.getInstance().getMemberProfile().getLastName());
        edtPhoneNo.setText(AppSession.getInstance().getMemberProfile().getContactAddress().getMobilePhone());
        edtId.setText(AppSession.getInstance().getMemberProfile().getIcNumber());
        edtPassport.setText(AppSession.getInstance().getMemberProfile().getPassport());

        _home_address_no.setText(AppSession.getInstance().getMemberProfile().getContactAddress().getLine2());
        _street.setText(AppSession.getInstance().getMemberProfile().getContactAddress().getLine1());
        _district.setText(AppSession.getInstance().getMemberProfile().getContactAddress().getLine3());
        _postcode.setText(AppSession.getInstance().getMemberProfile().getContactAddress().getPostalCode());

        // Gender is set only when the profile has one, so an empty gender leaves the picker as it
        // was.
        if(!TextUtils.isEmpty(AppSession.getInstance().getMemberProfile().getGender())){
            gender_picker.setItem(AppSession.getInstance().getMemberProfile().getGender());
        }

        // The birthday needs all three parts and is passed as day-month-year with dashes, for
        // example "5-3-1990"; savePersonalInfo later splits on the dash.
        if (!TextUtils.isEmpty(AppSession.getInstance().getMemberProfile().getContactAddress().getDayOfBirth())
                && !TextUtils.isEmpty(AppSession.getInstance().getMemberProfile().getContactAddress().getMonthOfBirth())
                && !TextUtils.isEmpty(AppSession.getInstance().getMemberProfile().getContactAddress().getYearOfBirth())){
            birthday_picker.setItem(AppSession.getInstance().getMemberProfile().getContactAddress().getDayOfBirth()
                    + "-" + AppSession.getInstance().getMemberProfile().getContactAddress().getMonthOfBirth()
                    + "-" + AppSession.getInstance().getMemberProfile().getContactAddress().getYearOfBirth());
        }

        // A null answer clears the field rather than leaving an earlier value in it.
        if(AppSession.getInstance().getMemberProfile().getAnswer1() != null){
            securityAnswerET.setText(AppSession.getInstance().getMemberProfile().getAnswer1());
        }else{
            securityAnswerET.setText("");
        }
    }

    /**
     * Makes the id and passport fields exclusive: text in one disables the other, and clearing it
     * enables the other again. For example, typing into edtId disables edtPassport and deleting
     * all of it re-enables it. validatePersonalInfo then requires at least one of the two.
     */
    private void bindIdPassportToggle() {
        edtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    edtPassport.setEnabled(false);
                    edtPassport.setFocusable(false);
                } else {
                    edtPassport.setEnabled(true);
                    // setFocusableInTouchMode(true) also makes the view focusable again, which
                    // undoes setFocusable(false) above.
                    edtPassport.setFocusableInTouchMode(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtPassport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    edtId.setEnabled(false);
                    edtId.setFocusable(false);
                } else {
                    edtId.setEnabled(true);
                    edtId.setFocusableInTouchMode(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.btnContinue)
    public void btnContinue(){
        // Each step shows its own dialog on failure and the chain stops there. Account info is
        // checked and saved for every type. Types "2" and "3" then check and save personal,
        // address and security details in turn and open the confirmation. Other types check and
        // collect the short basic info, and that step opens the confirmation itself.
        if(validateAccountInfo()){
            saveAccountInfo();
            if(registerForm.getRegisterType().equals("2") || registerForm.getRegisterType().equals("3")){
                if(validatePersonalInfo()){
                    savePersonalInfo();
                    if(validateAddressInfo()){
                        persistRegisterForm();
                        if(validateSecurityQuestion()){
                            saveSecurityQuestion();
                            // registerData has to be built before openConfirmation, which hands it
                            // to the next page.
                            registerData = new RegisterData(registerForm);
                            openConfirmation();
                        }
                    }
                }
            }else{ //no money back info page
                if(validateBasicInfo()){
                    collectBasicInfo();
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Stores picker keys rather than display texts, puts the consent flags in Hawk and saves
        // the form, so onResume and a recreated view can restore them.
        super.onPause();
        registerForm.setLanguage(language_picker.getValueByText(language_picker.getText().toString()));
        registerForm.setHomeBusinessNumberCountryCode(business_contact_post_code.getText().toString());
        registerForm.setMobileCountryCode(contact_post_code.getText().toString());
        registerForm.setTitle(title_picker.getValueByText(title_picker.getText().toString()));

        Hawk.put("emailFlag",switchEmails.isRadioButtonSelected());
        Hawk.put("smsFlag",switchSMS.isRadioButtonSelected());
        Hawk.put("postFlag",switchPost.isRadioButtonSelected());

        RegisterFormStore.save(registerForm);
    }

    public boolean validateAccountInfo() {

        // Checks run in this order and stop at the first failure: email present, valid, equal to
        // the re-entered email, re-entered present; password present, valid and matching; then
        // type-dependent questions, title, language, consent switches and disclaimer.
        if (TextUtils.isEmpty(edtEmail.getText().toString())) {
            confirmDialog.message = getString(R.string.error_msg_no_mail);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (!isValidEmail(edtEmail.getText().toString())) {
            confirmDialog.message = getString(R.string.error_msg_enter_v_mail);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if(!edtEmail.getText().toString().equals(edtReEnterEmail.getText().toString())){
            confirmDialog.message = getString(R.string.error_msg_email_not_match);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(edtReEnterEmail.getText().toString())) {
            confirmDialog.message = getString(R.string.error_msg_no_confirm_mail);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            confirmDialog.message = getString(R.string.error_msg_no_password);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (!isValidPassword(edtPassword.getText().toString())) {
            confirmDialog.message = getString(R.string.error_msg_invalid_password);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if(!edtPassword.getText().toString().equals(edtConfirmPassword.getText().toString())){
            confirmDialog.message = getString(R.string.error_msg_password_not_match);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        // Only types "2" and "3" check the question and answer, and only while those fields are
        // visible.
        if (registerForm.getRegisterType().equals("2") || registerForm.getRegisterType().equals("3")) {
            if (edtQuestion.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtQuestion.getText().toString())) {
                    confirmDialog.title = getString(R.string.error_title_no_sequrity_question);
                    confirmDialog.message = getString(R.string.error_msg_no_sequrity_question);
                    confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
                    return false;
                }
            }

            if (edtAnswer.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(edtAnswer.getText().toString())) {
                    confirmDialog.title = getString(R.string.error_title_no_sequrity_answer);
                    confirmDialog.message = getString(R.string.error_msg_no_sequrity_answer);
                    confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
                    return false;
                }
            }
        }
        // Title and language are judged by the key that getValueByText gives for the shown text,
        // not by the text alone.
        if(title_picker.getText().length() == 0 || title_picker.getValueByText(title_picker.getText().toString()) == ""){
            confirmDialog.message = getString(R.string.error_msg_no_title);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }
        if(language_picker.getText().length() == 0 || language_picker.getValueByText(language_picker.getText().toString()) == ""){
            confirmDialog.message = getString(R.string.error_msg_no_language);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        // A null result from isRadioButtonSelected counts as no answer for that switch and stops
        // the flow.
        if (switchEmails.isRadioButtonSelected() == null) {
            confirmDialog.message = getString(R.string.error_msg_no_email);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (switchSMS.isRadioButtonSelected() == null) {
            confirmDialog.message = getString(R.string.error_msg_no_sms);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (switchPost.isRadioButtonSelected() == null) {
            confirmDialog.message = getString(R.string.error_msg_no_post);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        // The disclaimer check clears the dialog title, so the message is shown without one.
        if (!tv_disclaimer.getSelected()) {
            confirmDialog.title = "";
            confirmDialog.message = getString(R.string.please_agree_t_and_c);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        // These values are copied only after every check has passed, so a failed attempt leaves
        // the form and the Hawk flags unchanged; the form itself is saved by saveAccountInfo.
        registerForm.setTitle(title_picker.getValueByText(title_picker.getText().toString()));
        registerForm.setEmailFlag(switchEmails.isRadioButtonSelected());
        registerForm.setSmsFlag(switchSMS.isRadioButtonSelected());
        registerForm.setMailFlag(switchPost.isRadioButtonSelected());
        registerForm.setLanguage(language_picker.getValueByText(language_picker.getText().toString()));
        Hawk.put("emailFlag",switchEmails.isRadioButtonSelected());
        Hawk.put("smsFlag",switchSMS.isRadioButtonSelected());
        Hawk.put("postFlag",switchPost.isRadioButtonSelected());
        return true;
    }
    public void saveAccountInfo(){
        // Both email entries in the form get edtEmail's trimmed value, which validateAccountInfo
        // has already found equal to the re-entered one; the password and its confirmation are
        // trimmed too.
        registerForm.setEmail(edtEmail.getText().toString().trim());
        registerForm.setReEnterEmailAddr(edtEmail.getText().toString().trim());
        registerForm.setPwd(edtPassword.getText().toString().trim());
        registerForm.setCheckPwd(edtConfirmPassword.getText().toString().trim());
        RegisterFormStore.save(registerForm);
    }

    /**
     * Validate Personal Information - GENERAL
     */
    public boolean validatePersonalInfo() {

        // First and last names are both required. The phone must have at least 8 characters, so
        // "1234567" fails and "12345678" passes. At least one of id or passport must be filled,
        // then gender and birthday are checked.
        if (TextUtils.isEmpty(edtFirstName.getText().toString()) || TextUtils.isEmpty(edtLastName.getText().toString())) {
            confirmDialog.message = getString(R.string.error_msg_no_name);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(edtPhoneNo.getText().toString())) {
            confirmDialog.message = getString(R.string.error_msg_no_phone);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (edtPhoneNo.getText().toString().length() < 8) {
            confirmDialog.message = getString(R.string.error_msg_invalid_phone);
            confirmDialog.cancelButtonText = getString(R.string.try_again);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(edtId.getText().toString()) && TextUtils.isEmpty(edtPassport.getText().toString())) {
            confirmDialog.message = getString(R.string.error_msg_no_id_or_passport);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        // getItem is called on directly, so the gender picker must return a string here and not
        // null.
        if (gender_picker.getItem().equals("")) {
            confirmDialog.message = getString(R.string.error_msg_no_gender);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(birthday_picker.getItem()) || birthday_picker.getItem().equals("")) {
            confirmDialog.message = getString(R.string.error_msg_no_birthday);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        return true;
    }

    /**
     * Obtain Personal Information - GENERAL
     */
    public void savePersonalInfo(){

        // Names are stored as typed, without trimming.
        registerForm.setFirstName(edtFirstName.getText().toString());
        registerForm.setLastName(edtLastName.getText().toString());

        // The birthday is split on a dash if it has one, else on a slash, and its three parts
        // passed in order, so "05/03/1990" gives 05, 03 and 1990. A value with fewer parts throws;
        // the catch logs it and skips the date, while the fields below are still saved.
        try {
            String[] birthDayArray;
            if (birthday_picker.getItem().contains("-")){
                birthDayArray = birthday_picker.getItem().split("-");
            } else{
                birthDayArray = birthday_picker.getItem().split("/");
            }
            registerForm.setDateOfBirth(birthDayArray[0], birthDayArray[1], birthDayArray[2]);
        }catch (Exception e){
            Log.i("exception","exception" + birthday_picker.getItem() +" "+e.getMessage());
        }
        registerForm.setGender(gender_picker.getItem());
        registerForm.setIcNumber(edtId.getText().toString());
        registerForm.setPassport(edtPassport.getText().toString());
        // Only the mobile number is trimmed; id and passport are stored as typed.
        registerForm.setMobile(edtPhoneNo.getText().toString().trim());

        RegisterFormStore.save(registerForm);
    }


    /**
     * Validate Basic Information - GENERAL
     */
    public boolean validateBasicInfo() {
        // Checks the first-name field that onCreateView showed for the app language, with the same
        // language test, then the last name.
        if(AppConfig2.language.equals("en")){
            if(TextUtils.isEmpty(edtFirstName_en_without_moneyback_card.getText().toString())){
                confirmDialog.message = getString(R.string.error_msg_no_name);
                confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
                return false;
            }
        }else{
            if(TextUtils.isEmpty(edtFirstName_without_moneyback_card.getText().toString())){
                confirmDialog.message = getString(R.string.error_msg_no_name);
                confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
                return false;
            }
        }
        if(TextUtils.isEmpty(edtLastName_without_moneyback_card.getText().toString())){
            confirmDialog.message = getString(R.string.error_msg_no_name);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }
        // The two phone numbers are optional, but a filled one must have at least 8 characters;
        // each has its own error message.
        if (!TextUtils.isEmpty(edtPhoneNo_without_moneyback_card.getText().toString())) {
            if (edtPhoneNo_without_moneyback_card.getText().toString().length() < 8) {
                confirmDialog.message = getString(R.string.error_msg_invalid_phone);
                confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
                return false;
            }
        }

        if (!TextUtils.isEmpty(edtBusinessPhoneNo_without_moneyback_card.getText().toString())) {
            if (edtBusinessPhoneNo_without_moneyback_card.getText().toString().length() < 8) {
                confirmDialog.message = getString(R.string.error_msg_invalid_Business_number);
                confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
                return false;
            }
        }

        return true;
    }

    /**
     * Validate Address Information - GENERAL
     */
    public boolean validateAddressInfo() {

        // The four address fields are required in this order and the postcode must have exactly 6
        // characters, so "12345" and "1234567" both fail.
        if (TextUtils.isEmpty(_home_address_no.getText().toString())) {
            confirmDialog.title = getString(R.string.error_title_no_house);
            confirmDialog.message = getString(R.string.error_msg_no_house);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(_street.getText().toString())) {
            confirmDialog.title = getString(R.string.error_title_no_street);
            confirmDialog.message = getString(R.string.error_msg_no_street);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(_district.getText().toString())) {
            confirmDialog.title = getString(R.string.error_title_no_unit);
            confirmDialog.message = getString(R.string.error_msg_no_unit);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(_postcode.getText().toString())) {
            confirmDialog.title = getString(R.string.error_title_no_postal_code);
            confirmDialog.message = getString(R.string.error_msg_no_postal_code);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (_postcode.getText().toString().length() != 6) {
            confirmDialog.title = getString(R.string.error_title_invalid_postal_code);
            confirmDialog.message = getString(R.string.error_msg_invalid_postal_code);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        return true;
    }

    /**
     * Maps the house number field to the street number and the street field to the street name.
     * The form is saved before the security question is checked, so a failed question check still
     * keeps the address.
     */
    public void persistRegisterForm(){
        // The address checks passed, so the address goes into the stored form.
        registerForm.setStreetNumber(_home_address_no.getText().toString());
        registerForm.setStreetName(_street.getText().toString());
        registerForm.setDistrict(_district.getText().toString());
        registerForm.setPostCode(_postcode.getText().toString());
        RegisterFormStore.save(registerForm);
    }

    /**
     * Security Questions
     */
    public boolean validateSecurityQuestion() {

        // Both the picked question and the answer must be non-empty, and each failure sets its own
        // title.
        if (TextUtils.isEmpty(security_question_picker.getItem())) {
            confirmDialog.title = getString(R.string.error_title_no_sequrity_question);
            confirmDialog.message = getString(R.string.error_msg_no_sequrity_question);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        if (TextUtils.isEmpty(securityAnswerET.getText())) {
            confirmDialog.title = getString(R.string.error_title_no_sequrity_answer);
            confirmDialog.message = getString(R.string.error_msg_no_sequrity_answer);
            confirmDialog.show(((BaseActivity)getContext()).getSupportFragmentManager(), "");
            return false;
        }

        return true;
    }

    public void saveSecurityQuestion(){
        // Stores the form as it stands; it copies neither the picked question nor the answer into
        // it.
        RegisterFormStore.save(registerForm);
    }

    public void collectBasicInfo() {
        // Reads the first name from whichever field the language test shows; an empty Chinese name
        // is stored as an empty string.
        if(AppConfig2.language.equals("en")){
            registerForm.setFirstName(edtFirstName_en_without_moneyback_card.getText().toString());
        }else{
            registerForm.setFirstName(edtFirstName_without_moneyback_card.getText().toString());
        }
        registerForm.setLastName(edtLastName_without_moneyback_card.getText().toString());

        if (TextUtils.isEmpty(edtChineseName_without_moneyback_card.getText())) {
            registerForm.setChineseName("");
        } else {
            registerForm.setChineseName(edtChineseName_without_moneyback_card.getText().toString());
        }
        registerForm.setMobile(edtPhoneNo_without_moneyback_card.getText().toString());

        registerForm.setTitle(title_picker.getValueByText(title_picker.getText().toString()));

        registerForm.setMobileCountryCode(contact_post_code.getText().toString());
        // With no business number, the fixed code "+852" and an empty number are stored; otherwise
        // the picker's code and the typed number are stored.
        if(TextUtils.isEmpty(edtBusinessPhoneNo_without_moneyback_card.getText().toString())){
            registerForm.setHomeBusinessNumberCountryCode("+852");
            registerForm.setHomeBusinessNumber("");
        }else{
            registerForm.setHomeBusinessNumberCountryCode(business_contact_post_code.getText().toString());
            registerForm.setHomeBusinessNumber(edtBusinessPhoneNo_without_moneyback_card.getText().toString());
        }

        // The form is saved before registerData is built, so the store and the confirmation page
        // see the same values.
        RegisterFormStore.save(registerForm);


        registerData = new RegisterData(registerForm);

        openConfirmation();
        refreshView();
    }

    public void openConfirmation(){
        // Marks the registration as complete before pushing the confirmation page, which gets the
        // registerData built just before this call.
        registrationComplete = true;
        BasicRegisterConfirmationFragment fragment = new BasicRegisterConfirmationFragment();
        fragment.registerData = registerData;

        pushFragment(fragment);
    }

    /**
     * Kept in fields so the dialog's Runnable, which runs only when the user confirms, reads the
     * values captured when the event arrived.
     */
    String registeredEmail = "";
    String registeredPassword = "";

    public void onEvent(final RegisterEvent event) {
        // On success, type "eshopper" shows a success dialog and "memberreg" pushes SMS
        // verification with the form's mobile number and linkCardMode. On failure, an error code
        // that is present goes to the activity's showError; otherwise "eshopper" lists the field
        // errors and other types go to showErrorEvent.
        hideLoading();
        if (event.getSuccess()) {
            registeredEmail = edtEmail.getText().toString();
            registeredPassword = edtPassword.getText().toString().trim();
            Log.i("debug","reg1 debug ac:"+registeredEmail);

            if (event.getType().equals("eshopper")) {
                // This local dialog shadows the shared field, so the success settings don't carry
                // over into later validation errors.
                SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();
                confirmDialog.dialPhone = false;
                confirmDialog.confirmButtonText = getString(R.string.register_page_register_success_btn);
                confirmDialog.showCancelButton = false;
                confirmDialog.message = getString(R.string.register_page_register_success);
                confirmDialog.confirmAction = new Runnable() {
                    @Override
                    public void run() {
                        HomeFragment fragment = new HomeFragment();

                        Bundle bundle = new Bundle();
                        Log.i("debug","reg2 debug ac:"+registeredEmail);
                        // HomeFragment receives the captured email and password as arguments under
                        // the keys "ac" and "pwd".
                        bundle.putString("ac", registeredEmail);
                        bundle.putString("pwd",registeredPassword);

                        fragment.setArguments(bundle);
                        getBaseActivity().replaceFragment(fragment);

                    }
                };
                confirmDialog.show(getSupportManager(), "");
                hideLoading();
            } else if (event.getType().equals("memberreg")) {
                SMSVerificationFragment smsVerificationFragment = new SMSVerificationFragment(registerForm.getMobile(),registerForm.getMobile(),linkCardMode);
                pushFragment(smsVerificationFragment);
            }
        } else {
            hideLoading();

            if (event.getErrorCode() != null && event.getErrorCode() != "") {
                getBaseActivity().showError(event.getErrorCode());

            } else if (event.getType().equals("eshopper")){
                showErrorList(event.getFieldErrorList());
            } else {
                showErrorEvent(event.getErrorCode(), event);
            }
        }
    }

    public void onEvent(StringPickerAdapterOnItemClickEvent event){
        // All picker selections arrive here, and the success code tells the senders apart. A code
        // of 10 carries a day-month-year text that is reformatted with birthdayFormat, so
        // "5-3-1990" becomes "05/03/1990".
        Log.i("birthdayhash","birthdayhash" + birthday_picker.hashCode()+" "+event.getSuccessCode());
        if(event.getSuccessCode() == 10){
            String[] date_array = event.getText().split("-");
            // The Date constructor takes years since 1900 and a zero-based month, hence the -1900
            // and -1: 1990 becomes 90 and March becomes 2.
            Date date = new Date(Integer.parseInt(date_array[2])-1900,Integer.parseInt(date_array[1])-1,Integer.parseInt(date_array[0])) ;
            String birthday = birthdayFormat.format(date);

            birthday_picker.setItem(birthday);
        }
        // The country-code pickers are matched by their own hashCode, and the chosen code is
        // written into the matching phone field.
        int successCode = event.getSuccessCode();
        int hashCode = contact_post_code.hashCode();
        int businessHashCode = business_contact_post_code.hashCode();
        if(successCode == hashCode){
            FieldUtils.setText(edtPhoneNo_without_moneyback_card,event.getText());
        }else if (successCode == businessHashCode){
            FieldUtils.setText(edtBusinessPhoneNo_without_moneyback_card,event.getText());
        }
    }

    public void onEvent(SecurityQuestionEvent event) {
        hideLoading();

        if (event.getSuccess()) {

            List<SecurityQuestion> securityQuestionResponse = event.getSecurityQuestionResponse();

            // One extra slot for the leading empty entry: question i goes to index i + 1, so 3
            // questions give an array of 4.
            securityQuestions = new String[securityQuestionResponse.size() + 1];

            for (int i=0; i<securityQuestionResponse.size(); i++) {
                securityQuestions[0] = "";
                securityQuestions[i + 1] = securityQuestionResponse.get(i).getName();
            }

            // The picker's events carry success code 8. The profile's first question and answer,
            // when present, preselect the picker and fill the answer field.
            security_question_picker.setDataArray(securityQuestions);
            security_question_picker.setSuccessCode(8);

            if (AppSession.getInstance().getMemberProfile().getQuestion1() != null) {
                security_question_picker.setItem(AppSession.getInstance().getMemberProfile().getQuestion1());
            }

            if (AppSession.getInstance().getMemberProfile().getAnswer1() != null) {
                securityAnswerET.setItem(AppSession.getInstance().getMemberProfile().getAnswer1());
            }
        }
    }

    private void showErrorList(ArrayList<String> errors){
        // Joins the errors with a newline between them, so ["A", "B"] gives A, a newline, then B.
        // Null or empty input shows a fixed retry message. The dialog is built locally with the
        // title "Error".
        String value = "";
        if(errors!= null && errors.size()>0){
            for(int i=0;i<errors.size();i++){
                if(i==0){
                    value = errors.get(i);
                }else {
                    value = value +"\n"+ errors.get(i);
                }
            }
        }else {
            value = "No response ,Please try again.";
        }

        SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();
        confirmDialog.title = "Error";
        confirmDialog.dialPhone = false;
        confirmDialog.message = value;
        confirmDialog.showCancelButton = false;
        confirmDialog.confirmButtonText = getString(R.string.try_again);
        confirmDialog.show(getBaseActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void showErrorCode(final String errorCode) {
        // Several codes come comma-separated, and each is looked up with an "RC_" prefix. A
        // HashSet drops duplicates, so "A,A,B" shows two entries, in the set's iteration order
        // rather than the input order. Titles and messages each end with a newline and are joined
        // in that order.
        if(errorCode!= null && errorCode.contains(",")){
            String[] error_value = errorCode.split(",");
            Set<String> lhs = new HashSet<>();
            List<String> list = new ArrayList<>();
            for(int i=0;i<error_value.length;i++){
                lhs.add(error_value[i]);
            }
            list.addAll(lhs);
            String errorMessage = "";
            String errorTitle = "";

            for(int i=0; i<list.size();i++) {
                errorMessage +=  ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + list.get(i)).getValue()+"\n";
                errorTitle += ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + list.get(i)).getTitle()+"\n";
                Log.i("errorMessage","errorMessage RC_"+ list.get(i)+" "+ errorMessage);
            }
            SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();
            confirmDialog.title = errorTitle;
            confirmDialog.dialPhone = false;
            confirmDialog.message = errorMessage;
            confirmDialog.showCancelButton = false;
            confirmDialog.confirmButtonText = getString(R.string.try_again);
            confirmDialog.show(getBaseActivity().getSupportFragmentManager(), "");
        }else {

            // For one code, a lookup inside the try that throws leaves the message empty and the
            // title at its empty start value.
            String errorMessage = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode).getValue()+"\n";

            String errorTitle = "";
            try{
                errorMessage = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode).getValue()+"\n";
                errorTitle = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode).getTitle()+"\n";
            }catch (Exception ignored){
                errorMessage = "";
            }

            SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();
            confirmDialog.title = errorTitle;
            confirmDialog.dialPhone = false;
            confirmDialog.message = errorMessage;
            confirmDialog.showCancelButton = false;
            confirmDialog.confirmButtonText = getString(R.string.try_again);
            confirmDialog.show(getBaseActivity().getSupportFragmentManager(), "");

        }
    }

    private void showErrorEvent(String errorCode, BaseEvent event){
        // Several codes are handled as in showErrorCode. For one code, a lookup that returns null
        // falls back to the event's first field error with an empty title, so that list must then
        // hold at least one entry.
        if(errorCode != null && errorCode.contains(",")){
            String[] error_value = errorCode.split(",");
            Set<String> lhs = new HashSet<>();
            List<String> list = new ArrayList<>();
            for(int i=0;i<error_value.length;i++){
                lhs.add(error_value[i]);
            }
            list.addAll(lhs);
            String errorMessage = "";
            String errorTitle = "";

            for(int i=0; i<list.size();i++) {
                errorMessage +=  ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + list.get(i)).getValue()+"\n";
                errorTitle += ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + list.get(i)).getTitle()+"\n";
                Log.i("errorMessage","errorMessage RC_"+ list.get(i)+" "+ errorMessage);
            }
            SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();
            confirmDialog.title = errorTitle;
            confirmDialog.dialPhone = false;
            confirmDialog.message = errorMessage;
            confirmDialog.showCancelButton = false;
            confirmDialog.confirmButtonText = getString(R.string.try_again);
            confirmDialog.show(getBaseActivity().getSupportFragmentManager(), "");
        }else {
            String errorMessage = "";
            String errorTitle = "";
            if(ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode)!= null) {
                errorMessage = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode).getValue()+"\n";
                errorTitle = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode).getTitle()+"\n";
            }else {
                errorMessage = event.getFieldErrorList().get(0);
            }


            SimpleConfirmDialogFragment confirmDialog = new SimpleConfirmDialogFragment();
            confirmDialog.title = errorTitle;
            confirmDialog.dialPhone = false;
            confirmDialog.message = errorMessage;
            confirmDialog.showCancelButton = false;
            confirmDialog.confirmButtonText = getString(R.string.try_again);
            confirmDialog.show(getBaseActivity().getSupportFragmentManager(), "");
        }

    }

    /** Nothing beyond what the layout and onCreateView set. */
    private void initViews() {
    }
}
