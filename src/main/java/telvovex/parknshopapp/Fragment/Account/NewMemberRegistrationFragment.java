/*
 * Runs a member-card registration form: it gathers account, contact, address and profile answers,
 * validates them, and passes a RegisterForm to a confirmation screen. onCreate inflates and binds
 * the layout once and loads every picker's label and key arrays. onCreateView and onResume copy
 * registerForm into the widgets, and onPause copies the widgets back into it, so one RegisterForm
 * object holds the form's state across navigation. Picker selections arrive through onEvent,
 * matched by picker hashCode, and they change the region and child-field visibility. A tap on
 * update runs validateInputs, then collectFormData, then goToConfirmation.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.EventUpdate.StringPickerAdapterOnItemClickEvent;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.MemberZone.View.MemberZoneItemPicker;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Utils.FieldUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;
import telvovex.parknshopapp.View.AccountDetailCheckoutHeader;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutPicker;
import telvovex.parknshopapp.View.CustomCheckBoxView;
import telvovex.parknshopapp.View.ProfileYesNoSwitch;

/**
 * The class relies on BaseFragment helpers used below, such as getHostActivity, pushFragment,
 * setupBaseLayout, getChildManager, hideKeyboard and clearFocus.
 */
public class NewMemberRegistrationFragment extends BaseFragment
{
    /**
     * rootView is built once in onCreate and returned by every onCreateView call. The widgets
     * therefore survive when the fragment's view is recreated.
     */
    View rootView;
    @Bind (R.id.email)
    EditText email;
    @Bind (R.id.confirm_email)
    EditText confirm_email;
    @Bind (R.id.password)
    EditText password;
    @Bind (R.id.confirm_password)
    EditText confirm_password;
    /**
     * CheckoutPicker fields show a display text. getValueByText turns that text into the key
     * stored in registerForm, and setDataByKey turns a stored key back into the displayed choice.
     */
    @Bind (R.id.title_picker)
    CheckoutPicker title_picker;
    @Bind (R.id.last_name)
    EditText last_name;
    @Bind (R.id.first_name)
    EditText first_name;
    @Bind (R.id.chinese_name)
    EditText chinese_name;
    @Bind (R.id.contact_post_code)
    CheckoutPicker contact_post_code;
    @Bind (R.id.contact_no)
    EditText contact_no;
    @Bind (R.id.business_post_code)
    CheckoutPicker business_post_code;
    @Bind (R.id.business_contact)
    EditText business_contact;
    /**
     * This field is named language but is bound to the language_picker id. Its key is saved as the
     * form language and its text as the language string.
     */
    @Bind (R.id.language_picker)
    CheckoutPicker language;
    /**
     * These three marketing switches are read with isRadioButtonSelected into the email, SMS and
     * post flags.
     */
    @Bind(R.id.switchEmails)
    ProfileYesNoSwitch switchEmails;
    @Bind(R.id.switchSMS)
    ProfileYesNoSwitch switchSMS;
    @Bind(R.id.switchPost)
    ProfileYesNoSwitch switchPost;
    /**
     * getSelected() must return true for validation to pass. onCreateView replaces this view's
     * content text with a version carrying link spans.
     */
    @Bind(R.id.terms_check_box)
    CheckoutCheckBoxWithText checkoutCheckBoxWithText;
    @Bind(R.id.marketing_consents)
    TextView marketing_consents;
    @Bind(R.id.all_field)
    TextView all_field;
    @Bind(R.id.scroll_view)
    NestedScrollView nested_scroll_view;

    // part 2
    @Bind(R.id.country_picker)
    CheckoutPicker country_picker;
    /**
     * room is the only text field in the address block that validation requires. The other address
     * fields are optional.
     */
    @Bind(R.id.room)
    EditText room;
    @Bind(R.id.floor)
    EditText floor;
    @Bind(R.id.line3)
    EditText line3;
    @Bind(R.id.alley)
    EditText alley;
    @Bind(R.id.lane)
    EditText lane;
    @Bind(R.id.street_number)
    EditText street_number;
    @Bind(R.id.street_name)
    EditText street_name;
    @Bind(R.id.district)
    EditText district;
    @Bind(R.id.china_post_code)
    EditText china_post_code;
    @Bind(R.id.china_city)
    EditText china_city;
    @Bind(R.id.china_province)
    EditText china_province;
    /**
     * The visibility of ll_china_address decides whether collectFormData stores city, province and
     * post code or sets all three to null.
     */
    @Bind(R.id.ll_china_address)
    LinearLayout ll_china_address;
    /**
     * This is the region checkbox group. handleRegion shows it only for Hong Kong or Macau, and
     * while it is visible validation needs at least one checked key.
     */
    @Bind(R.id.custom_region)
    CustomCheckBoxView customCheckBoxView;
    /**
     * This is the password block. fillFormFromRegisterForm hides it under exactly the same
     * member-number test that makes validateInputs skip the password checks.
     */
    @Bind(R.id.ll_pw)
    LinearLayout ll_pw;

    //part 3
    @Bind(R.id.day_of_birth)
    MemberZoneItemPicker day_of_birth;
    /**
     * The label and key arrays for this picker and the next two are loaded in setupPickers.
     */
    @Bind(R.id.education)
    CheckoutPicker educationPicker;
    @Bind(R.id.occupation)
    CheckoutPicker occupationPicker;
    @Bind(R.id.income)
    CheckoutPicker incomePicker;
    /**
     * Up to five concerns can be checked; setupPickers sets that limit. The checked keys are
     * stored as the health and beauty interests array.
     */
    @Bind(R.id.greatest_health_beauty_concern)
    CustomCheckBoxView greatest_health_beauty_concern;
    @Bind(R.id.interested_custom_checkbox_group)
    CustomCheckBoxView interested_custom_checkbox_group;
    @Bind(R.id.martial_status)
    CheckoutPicker martialPicker;
    @Bind (R.id.household_size)
    EditText household_size;

    /**
     * This heading over the child birth pickers is hidden or shown by updateChildFields together
     * with the pickers.
     */
    @Bind(R.id.date_of_children_birth)
    TextView date_of_children_birth;
    /**
     * The text of this picker drives updateChildFields and the switch in collectFormData that
     * decides how many child birth dates are stored.
     */
    @Bind (R.id.no_of_children)
    CheckoutPicker noOfChildrenPicker;
    /**
     * Each child picker holds its date as month and year joined by "-". fillFormFromRegisterForm
     * writes that format and collectFormData splits it.
     */
    @Bind (R.id.first_child)
    MemberZoneItemPicker firstChild;
    @Bind (R.id.second_child)
    MemberZoneItemPicker secondChild;
    @Bind (R.id.third_child)
    MemberZoneItemPicker thirdChild;

    @Bind(R.id.car_ownership)
    ProfileYesNoSwitch car_ownership;
    /**
     * Positions 0 to 2 are stored as the cat, dog and other-pet flags. Position 3 is the exclusive
     * option whose checked state is stored inverted as ownPet.
     */
    @Bind(R.id.pet_ownership)
    CustomCheckBoxView pet_ownership;

    @Bind (R.id.other_edittext)
    EditText other_edittext;

    /**
     * This view, the club switch below it, profile_language and other_edittext are bound but
     * hidden in onCreateView, and nothing in this class reads their values.
     */
    @Bind(R.id.join_member_club_title)
    AccountDetailCheckoutHeader join_member_club_title;
    @Bind (R.id.join_member_club)
    ProfileYesNoSwitch join_member_club;
    @Bind (R.id.profile_language)
    CheckoutPicker profile_language;


    /**
     * registerForm stays null until a caller assigns it or collectFormData creates it.
     * goToConfirmation passes this same instance on rather than a copy.
     */
    public RegisterForm registerForm;

    /**
     * The layout is inflated here, not in onCreateView, so the widgets and their picker data exist
     * once per fragment instance. setupPickers must run before any setDataByKey call in
     * fillFormFromRegisterForm, and onCreate comes before onCreateView, which guarantees that
     * order.
     */
    @Override
    public void onCreate (@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent because the view is only attached when
        // onCreateView returns it.
        rootView = getHostActivity().getLayoutInflater().inflate(R.layout.new_member_registration_layout, null);

        // Binding has to follow inflation and come before every widget access below. Otherwise the
        // @Bind fields are still null.
        ButterKnife.bind(this, rootView);

        initViews();
        setupPickers();
        initRadioSwitches();
        setActionBarTitle(getString(R.string.apply_member_card));

        // The resource text of these two labels is parsed as HTML, so markup in the string becomes
        // styled text. This runs once, on the raw text set by the layout.
        marketing_consents.setText(Html.fromHtml(marketing_consents.getText().toString()));
        all_field.setText(Html.fromHtml(all_field.getText().toString()));

        // Any scroll of the form dismisses the soft keyboard. The scroll offsets are ignored.
        nested_scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                getHostActivity().dismissKeyboard();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The base view setup runs first. The widget state below is then applied to the rootView
        // built in onCreate.
        super.onCreateView(inflater, container, savedInstanceState);
        setupBaseLayout();

        // When registerForm is still null, this call returns at once and the defaults from
        // setupPickers and initRadioSwitches remain.
        fillFormFromRegisterForm();

        // The birth-date picker and the three child pickers are handed this fragment through
        // setContext each time the view is created.
        day_of_birth.setVisibility(View.VISIBLE);
        day_of_birth.setContext(this);
        firstChild.setContext(this);
        secondChild.setContext(this);
        thirdChild.setContext(this);

        // These four widgets are hidden again on every view creation, because the layout itself
        // leaves them visible.
        join_member_club_title.setVisibility(View.GONE);
        join_member_club.setVisibility(View.GONE);
        profile_language.setVisibility(View.GONE);
        other_edittext.setVisibility(View.GONE);


        // The terms text is read back from the checkbox view so that the terms phrase and the
        // privacy-policy phrase can be found in it with indexOf and turned into links.
        String tandcString = checkoutCheckBoxWithText.contentTextView.getText().toString();
        Spannable wordtoSpan = new SpannableString(tandcString);

        // These two log lines print the start and end offsets that the spans will use, which helps
        // when a phrase is not found.
        Log.i("tandcString", "tandcstring"+tandcString+tandcString.indexOf(getString(R.string.reg_terms_con_and))+" "+(tandcString.indexOf(getString(R.string.reg_terms_con_and)) + getString(R.string.reg_terms_con_and).length()));
        Log.i("tandcString", "tandcstring"+tandcString+tandcString.indexOf(getString(R.string.reg_terms_con))+" "+(tandcString.indexOf(getString(R.string.reg_terms_con)) + getString(R.string.reg_terms_con).length()));

        // If the phrase is missing from the text, indexOf returns -1 and setSpan throws. The empty
        // catch then leaves the text without this link. For example, a phrase found at offset 12
        // with length 20 gets a span covering 12 to 32.
        try {
            wordtoSpan.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // A tap records an analytics page view and then opens the terms page in a
                    // WebViewFragment pushed onto the back stack.
                    AnalyticsTracker.startActivityTracking(NewMemberRegistrationFragment.this.getActivity());
                    AnalyticsTracker.trackPage("my-cart/order-confirmation/terms-and-condition");
                    // The lang parameter is en when the app language is en and zt for any other
                    // language.
                    String url = "http://www.retailer.example/termsConditions?uiel=Mobile&hideBorder=true" + "&lang=" + (AppConfig2.language.equals("en") ? "en" : "zt");
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
                    webViewFragment.title = getString(R.string.reg_terms_con);
                    webViewFragment.hideBorder = true;
                    pushFragment(webViewFragment);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.watson_main_green));
                    try {
                        // TextPaint.setUnderlineText(int, float) is looked up and called
                        // reflectively to draw a coloured underline of thickness 1. If the lookup
                        // or the call throws, the code falls back to the standard underline.
                        TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                    } catch (Exception e) {
                        ds.setUnderlineText(true);
                    }
                }

            }, tandcString.indexOf(getString(R.string.reg_terms_con)), tandcString.indexOf(getString(R.string.reg_terms_con)) + getString(R.string.reg_terms_con).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e)
        {
        }

        try {
            // This span turns the privacy-policy phrase into a link to the policy page. The -1 and
            // catch behaviour is the same as for the terms span.
            wordtoSpan.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    AnalyticsTracker.startActivityTracking(NewMemberRegistrationFragment.this.getActivity());
                    AnalyticsTracker.trackPage("my-cart/order-confirmation/PrivacyPolicy");
                    String url = "http://www.retailer.example/PrivacyPolicy?uiel=Mobile&hideBorder=true" + "&lang=" + (AppConfig2.language.equals("en") ? "en" : "zt");
                    WebViewFragment webViewFragment = WebViewFragment.newInstance(url);
                    webViewFragment.title = getString(R.string.privacy_policy_reg);
                    webViewFragment.hideBorder = true;
                    pushFragment(webViewFragment);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(getResources().getColor(R.color.watson_main_green));
                    try {
                        TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, getResources().getColor(R.color.watson_main_green), 1f);
                    } catch (Exception e) {
                        ds.setUnderlineText(true);
                    }
                }

            }, tandcString.indexOf(getString(R.string.privacy_policy_reg)), tandcString.indexOf(getString(R.string.privacy_policy_reg)) + getString(R.string.privacy_policy_reg).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e)
        {
        }

        // The spanned text replaces the plain text. LinkMovementMethod is required for the
        // ClickableSpans to receive taps, and without it the links would only be drawn.
        checkoutCheckBoxWithText.contentTextView.setText(wordtoSpan);
        checkoutCheckBoxWithText.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // These two flags are set on the terms checkbox view after its text has been replaced with
        // the linked version.
        checkoutCheckBoxWithText.isOnClickDisable = true;
        checkoutCheckBoxWithText.isTAndC=  true;

        return rootView;
    }

    @Override
    public void onResume ()
    {
        // When the fragment resumes, for example on returning from the confirmation screen, the
        // widgets are refilled from registerForm so they show the values it holds.
        super.onResume();
        fillFormFromRegisterForm();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // The widget values are written into registerForm before the keyboard is hidden and focus
        // is cleared. Answers the user has entered therefore survive leaving the screen without
        // pressing update.
        collectFormData();
        hideKeyboard();
        clearFocus();
    }

    // -----------------------------------------------
    // Callback Start
    // -----------------------------------------------

    @OnClick
    public void update ()
    {
        // This is the click handler that the binder attaches to the update view. The form is
        // copied into registerForm and passed on only after every validation check has passed.
        if (validateInputs())
        {
            collectFormData();
            goToConfirmation();
        }
    }

    // -----------------------------------------------
    // Callback End
    // -----------------------------------------------

    // -----------------------------------------------
    // Logic Start
    // -----------------------------------------------

    public boolean validateInputs()
    {
        // A single dialog with only a confirm button is prepared for every failure. Each check
        // from here to the T&C check returns on its first failure, so only one message is shown.
        SimpleConfirmDialogFragment messageDialog = new SimpleConfirmDialogFragment();
        messageDialog.showCancelButton = false;
        messageDialog.dialPhone = false;
        messageDialog.confirmButtonText = getString(R.string.try_again);

        if (email.getText().length() == 0)
        {
            messageDialog.message = getString(R.string.register_page_no_email);
            messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
            return false;
        }
        else if (!ValidationUtils.isValidEmail(email.getText().toString()))
        {
            messageDialog.message = getString(R.string.register_page_invalid_email);
            messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
            return false;
        }
        else if (!email.getText().toString().equals(confirm_email.getText().toString()))
        {
            messageDialog.message = getString(R.string.register_page_email_not_match);
            messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
            return false;
        }

        // The password is only checked for member numbers not starting with 53 or 57
        if (!registerForm.getMemberNumber().startsWith("53") &&
                !registerForm.getMemberNumber().startsWith("57")) {

            // These checks need registerForm and its member number to be non-null, as they are
            // read in the test above.
            if (password.getText().length() == 0)
            {
                messageDialog.message = getString(R.string.register_page_no_psw);
                messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
                return false;
            } else if (!isValidPassword(password.getText().toString()))
            {
                messageDialog.message = getString(R.string.register_page_invalid_psw);
                messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
                return false;
            } else if (!password.getText().toString().equals(confirm_password.getText().toString()))
            {
                messageDialog.message = getString(R.string.register_page_psw_not_match);
                messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
                return false;
            }
        }
        // The title, last name and first name only have to be non-empty. Whitespace counts as
        // content here.
        if (title_picker.getText().length() == 0)
        {
            messageDialog.message = getString(R.string.register_page_no_title);
            messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
            return false;
        }
        if (last_name.getText().length() == 0)
        {
            messageDialog.message = getString(R.string.register_last_name_cant_be_empty);
            messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
            return false;
        }

        if (first_name.getText().length() == 0)
        {
            messageDialog.message = getString(R.string.register_first_name_cant_be_empty);
            messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
            return false;
        }
        if (contact_no.getText().length() == 0)
        {
            messageDialog.message = getString(R.string.register_page_no_mobile);
            messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
            return false;
        }
        else
        {
            // The mobile number is validated together with the country code value taken from
            // contact_post_code's current text.
            if (!ValidationUtils.isValidMobileNumber(contact_no.getText().toString(), contact_post_code.getValueByText(contact_post_code.getText().toString()))) {
                messageDialog.message = getString(R.string.register_page_invalid_mobile);
                messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
                return false;
            }
        }
        // A home or business number may be left empty, but if it is filled it needs at least 8
        // characters. For example, "1234567" has 7 characters and fails, while "12345678" passes.
        if (!(business_contact.getText().length() == 0)) // Home & business number is optional
        {
            if ((business_contact.getText().length() < 8 ))
            {
                messageDialog.message = getString(R.string.register_page_invalid_home_number);
                messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
                return false;
            }
        }

        // TextUtils.isEmpty treats the picker's unset text as missing, so a language has to be
        // chosen.
        if (TextUtils.isEmpty(language.getText().toString()))
        {
            messageDialog.message = getString(R.string.register_page_no_language);
            messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
            return false;
        }

        // The terms checkbox must be ticked. Tapping the linked phrases inside its text does not
        // tick it.
        if (!checkoutCheckBoxWithText.getSelected())
        {
            messageDialog.message = getString(R.string.register_page_no_TAC);
            messageDialog.show(getHostActivity().getSupportFragmentManager(), "");
            return false;
        }

        // Address errors are collected and shown together
        String mesString = "";
        // The address checks add their messages to mesString instead of returning early. For
        // example, a missing country and a missing room give the page-3 title, a newline, then the
        // country line and the room line, each ending in a newline.
        boolean hasError = false;
        if (TextUtils.isEmpty(country_picker.getText().toString()))
        {
            mesString += getString(R.string.register_no_country)+"\n";

            hasError = true;
        }

        if (room.getText().length() == 0)
        {
            mesString += getString(R.string.register_no_room)+ "\n";

            hasError = true;
        }

        // A region is required only while the region group is visible, which handleRegion arranges
        // for Hong Kong and Macau.
        if (customCheckBoxView.getVisibility() == View.VISIBLE)
        {
            if (customCheckBoxView.getKey().size() == 0)
            {
                mesString += getString(R.string.register_no_region) + "\n";
                hasError = true;
            }

        }

        if (hasError)
        {
            messageDialog.dialPhone = false;
            messageDialog.message =getString(R.string.register_page_3_error_msg_title)+"\n"+  mesString;
            messageDialog.showCancelButton = false;
            messageDialog.confirmButtonText = getString(R.string.try_again);
            messageDialog.show(getChildManager(), "");
            return false;
        }
        // True means every check above passed, and update goes on to collectFormData.
        return true;
    }

    /**
     * Every call overwrites the form's fields from the current widgets, creating the RegisterForm
     * first if none exists yet. Both onPause and update call it.
     */
    public void collectFormData ()
    {
        if (registerForm == null)
        {
            registerForm = new RegisterForm();
        }

        // EmailAddress
        registerForm.setEmail(email.getText().toString());
        registerForm.setReEnterEmailAddr(confirm_email.getText().toString());
        // The old email is taken from the confirmation field as well, not from the email field.
        registerForm.setOldEmail(confirm_email.getText().toString());

        // Pwd
        registerForm.setPwd(password.getText().toString());
        registerForm.setCheckPwd(confirm_password.getText().toString());

        // Title
        registerForm.setTitle(title_picker.getValueByText(title_picker.getText().toString()));
        // The title is stored twice: its key in title and its display text in titleString.
        registerForm.setTitleString(title_picker.getText());

        // Last & First Name
        registerForm.setLastName(last_name.getText().toString());
        registerForm.setFirstName(first_name.getText().toString());

        registerForm.setChineseName(chinese_name.getText().toString());
        // Both phone country codes are stored as the value getValueByText finds for each picker's
        // current text.
        registerForm.setMobileCountryCode(contact_post_code.getValueByText(contact_post_code.getText().toString()));
        registerForm.setMobile(contact_no.getText().toString());
        registerForm.setHomeBusinessNumberCountryCode(business_post_code.getValueByText(business_post_code.getText().toString()));
        registerForm.setHomeBusinessNumber(business_contact.getText().toString());
        registerForm.setLanguage(language.getValueByText(language.getText().toString()));
        registerForm.setLanguageString(language.getText().toString());

        // Each marketing flag is the current selection state of its switch.
        registerForm.setEmailFlag(switchEmails.isRadioButtonSelected());
        registerForm.setSmsFlag(switchSMS.isRadioButtonSelected());
        registerForm.setMailFlag(switchPost.isRadioButtonSelected());

        // A fresh DateOfBirth is stored every time. If the picker holds no month and year, the
        // stored date has no month or year.
        RegisterForm.DateOfBirth tempDateOfBirth = new RegisterForm.DateOfBirth();
        // "05-2010" splits into ["05","2010"], so month 05 and year 2010 are stored. The default
        // "-" splits into an empty array because trailing empty strings are dropped, so nothing is
        // set.
        String[] tempString = day_of_birth.getItem().split("-");
        if (tempString.length > 1 && tempString[0] != null && tempString[1] != null)
        {
            tempDateOfBirth.setMonth(tempString[0]);
            tempDateOfBirth.setYear(tempString[1]);
        }
        registerForm.setDateOfBirth(tempDateOfBirth);
        registerForm.setRoom(room.getText().toString());
        registerForm.setFloor(floor.getText().toString());
        registerForm.setBlock(line3.getText().toString());
        registerForm.setBuilding(alley.getText().toString());
        registerForm.setEstate(lane.getText().toString());
        registerForm.setStreetName(street_name.getText().toString());
        registerForm.setStreetNumber(street_number.getText().toString());
        registerForm.setDistrict(district.getText().toString());
        registerForm.setCountry(country_picker.getValueByText(country_picker.getText().toString()));

        // City, province and post code are stored only while the China block is shown. Otherwise
        // they are set to null, so stale values do not carry over after the country changes.
        if (ll_china_address.getVisibility() == View.VISIBLE)
        {
            registerForm.setCity(china_city.getText().toString());
            registerForm.setProvince(china_province.getText().toString());
            registerForm.setPostCode(china_post_code.getText().toString());

        }
        else
        {
            registerForm.setCity(null);
            registerForm.setProvince(null);
            registerForm.setPostCode(null);
        }

        // Only the first checked region is stored, as its key and its display title.
        if (customCheckBoxView.getVisibility() == View.VISIBLE)
        {
            try {
                // If no region is checked, get(0) throws. The trace is printed and the town and
                // town display keep their previous values.
                registerForm.setTown(customCheckBoxView.getKey().get(0).toString());
                registerForm.setTownDisplay(customCheckBoxView.getTitle().get(0).toString());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        else
        {
            registerForm.setTown(null);
            registerForm.setTownDisplay(null);
        }

        registerForm.setEducation(educationPicker.getValueByText(educationPicker.getText().toString()));
        registerForm.setOccupation(occupationPicker.getValueByText(occupationPicker.getText().toString()));
        registerForm.setHouseholdIncome(incomePicker.getValueByText(incomePicker.getText().toString()));

        // Each interest array is sized from the group's current key count, so its length equals
        // the number of checked boxes.
        registerForm.setHealthBeautyInterests(greatest_health_beauty_concern.getKey().toArray(new String[greatest_health_beauty_concern.getKey().size()]));

        registerForm.setProductInterests(interested_custom_checkbox_group.getKey().toArray(new String[interested_custom_checkbox_group.getKey().size()]));

        registerForm.setHouseholdSize(household_size.getText().toString());

        registerForm.setNumberOfChildren(noOfChildrenPicker.getValueByText(noOfChildrenPicker.getText()));

        // The picker position selects how many child birth dates to store. Position 3 fills all
        // three through the fall-through, 1 fills only the first, and anything else stores none.
        // A "-" is appended so that an unset picker, which gives "", still splits into an empty
        // month and year.
        switch (noOfChildrenPicker.getPositionByText(noOfChildrenPicker.getText()))
        {
            // falls through so every child up to the chosen count is filled
            case 3:
                // Thanks to the appended "-" and the limit of -1, "05-2010-" splits into
                // ["05","2010",""], so index 0 is the month and index 1 the year.
                String[] tempArr = (thirdChild.getItem() + "-").split("-", -1);
                registerForm.setBirthMonth3child(tempArr[0]);
                registerForm.setBirthYear3child(tempArr[1]);
            case 2:
                tempArr = (secondChild.getItem() + "-").split("-", -1);
                registerForm.setBirthMonth2child(tempArr[0]);
                registerForm.setBirthYear2child(tempArr[1]);
            case 1:
                tempArr = (firstChild.getItem() + "-").split("-", -1);
                registerForm.setBirthMonth1child(tempArr[0]);
                registerForm.setBirthYear1child(tempArr[1]);
                break;
            default:
                break;
        }

        registerForm.setMaritalStatus(martialPicker.getValueByText(martialPicker.getText().toString()));
        registerForm.setNumberOfChildren(noOfChildrenPicker.getValueByText(noOfChildrenPicker.getText().toString()));
        registerForm.setOwnCar(car_ownership.isRadioButtonSelected());
        // The cat, dog and other flags come from positions 0 to 2. ownPet is stored as the inverse
        // of the exclusive position 3.
        registerForm.setPetCat(pet_ownership.getBooleanByPosition(0));
        registerForm.setPetDog(pet_ownership.getBooleanByPosition(1));
        registerForm.setPetOthers(pet_ownership.getBooleanByPosition(2));
        registerForm.setOwnPet(!pet_ownership.getBooleanByPosition(3));

    }

    public void goToConfirmation ()
    {
        // The confirmation fragment receives this registerForm reference itself, so both screens
        // read and write the same object.
        NewMemberRegistrationConfirmation newMemberRegistrationConfirmation = new NewMemberRegistrationConfirmation();
        newMemberRegistrationConfirmation.registerForm = this.registerForm;
        pushFragment(newMemberRegistrationConfirmation);
    }

    /**
     * Each picker is given a label array and a key array. getValueByText and setDataByKey
     * translate between the two.
     */
    public void setupPickers()
    {
        language.setDataArray(getResources().getStringArray(R.array.register_language));
        language.setKeyArray(getResources().getStringArray(R.array.register_language_key));

        title_picker.setDataArray(getResources().getStringArray(R.array.profile_title));
        title_picker.setKeyArray(getResources().getStringArray(R.array.profile_title_code));

        // Both country-code pickers use the same array for labels and keys, and each starts on the
        // array's first entry.
        contact_post_code.setDataArray(getResources().getStringArray(R.array.register_contact_post_code));
        contact_post_code.setKeyArray(getResources().getStringArray(R.array.register_contact_post_code));
        contact_post_code.setText(getResources().getStringArray(R.array.register_contact_post_code)[0]);
        contact_post_code.enableSmallIcon();
        contact_post_code.setShowNewTitleText(false);

        business_post_code.setDataArray(getResources().getStringArray(R.array.register_contact_post_code));
        business_post_code.setKeyArray(getResources().getStringArray(R.array.register_contact_post_code));
        business_post_code.setText(getResources().getStringArray(R.array.register_contact_post_code)[0]);
        business_post_code.enableSmallIcon();
        business_post_code.setShowNewTitleText(false);

        country_picker.setDataArray(getResources().getStringArray(R.array.address_country));
        country_picker.setKeyArray(getResources().getStringArray(R.array.address_country_key));

        educationPicker.setDataArray(getResources().getStringArray(R.array.profile_education));
        educationPicker.setKeyArray(getResources().getStringArray(R.array.profile_education_key));

        occupationPicker.setDataArray(getResources().getStringArray(R.array.profile_occupation));
        occupationPicker.setKeyArray(getResources().getStringArray(R.array.profile_occupation_key));

        incomePicker.setDataArray(getResources().getStringArray(R.array.profile_income));
        incomePicker.setKeyArray(getResources().getStringArray(R.array.profile_income_key));

        // The health and beauty group allows at most five checked boxes.
        greatest_health_beauty_concern.setCheckboxArray(getResources().getStringArray(R.array.health_beauty_concern_array));
        greatest_health_beauty_concern.setKeyArray(getResources().getStringArray(R.array.health_beauty_concern_array_key));
        greatest_health_beauty_concern.setMaxCheckedCount(5);

        interested_custom_checkbox_group.setCheckboxArray(getResources().getStringArray(R.array.interested_products_array));
        interested_custom_checkbox_group.setKeyArray(getResources().getStringArray(R.array.interested_products_array_key));

        pet_ownership.setCheckboxArray(getResources().getStringArray(R.array.pet_array));
        pet_ownership.setKeyArray(getResources().getStringArray(R.array.pet_array_key));
        // Position 3 of the pet group is the exclusive option and is checked by default, so a new
        // form starts with ownPet false.
        pet_ownership.handleExclusiveCheckbox(3);
        pet_ownership.checkByPosition(3);

        martialPicker.setDataArray(getResources().getStringArray(R.array.register_status));
        martialPicker.setKeyArray(getResources().getStringArray(R.array.register_marital_status_value));

        // Passing "" takes the else branch of updateChildFields, which hides the three child
        // pickers and switches them to month-year mode.
        updateChildFields("");
        day_of_birth.setMonthYearPicker(true);

        // The labels loaded here are also what updateChildFields compares against by index.
        noOfChildrenPicker.setDataArray(getResources().getStringArray(R.array.register_children));
        noOfChildrenPicker.setKeyArray(getResources().getStringArray(R.array.register_child_num_value));
    }

    public void initRadioSwitches()
    {
        // All three marketing switches start off. fillFormFromRegisterForm overrides them when a
        // form exists.
        switchEmails.setRadioButton(false);
        switchSMS.setRadioButton(false);
        switchPost.setRadioButton(false);
    }


    public void fillFormFromRegisterForm ()
    {
        // A null form means there is nothing to restore, so the widgets keep their defaults.
        if (registerForm == null)
        {
            return;
        }
        LogUtils.log("NewMemberRegistrationFragment", "getMemberNumber():" +registerForm.getMemberNumber());

        // Member numbers starting with 53 or 57 hide the password block, matching the password
        // rule in validateInputs.
        if (registerForm.getMemberNumber().startsWith("53") ||
                registerForm.getMemberNumber().startsWith("57")) {
            ll_pw.setVisibility(View.GONE);

        }
        else
        {
            ll_pw.setVisibility(View.VISIBLE);

        }

        // Text fields are copied directly. Picker fields are restored from their stored keys
        // through setDataByKey.
        email.setText(registerForm.getEmail());
        title_picker.setDataByKey(registerForm.getTitle());
        last_name.setText(registerForm.getLastName());
        first_name.setText(registerForm.getFirstName());
        chinese_name.setText(registerForm.getChineseName());
        contact_no.setText(registerForm.getMobile());
        business_contact.setText(registerForm.getHomeBusinessNumber());
        contact_post_code.setDataByKey(registerForm.getMobileCountryCode());
        business_post_code.setDataByKey(registerForm.getHomeBusinessNumberCountryCode());
        language.setDataByKey(registerForm.getLanguage());

        switchEmails.setRadioButton(registerForm.isEmailFlag());
        switchSMS.setRadioButton(registerForm.isSmsFlag());
        switchPost.setRadioButton(registerForm.isMailFlag());

        room.setText(registerForm.getRoom());
        floor.setText(registerForm.getFloor());
        line3.setText(registerForm.getBlock());
        alley.setText(registerForm.getBuilding());
        lane.setText(registerForm.getEstate());
        street_number.setText(registerForm.getStreetNumber());
        street_name.setText(registerForm.getStreetName());
        district.setText(registerForm.getDistrict());

        // The country picker and the region group are restored together. handleRegion also reads
        // registerForm.getTown().
        handleRegion(registerForm.getCountry());

        day_of_birth.setMonthYearPicker(true);
        // The picker is reset to "-" first, so a form without a full date shows no date and
        // collectFormData stores none.
        day_of_birth.setItem("-");
        LogUtils.log("NewMemberRegistrationFragment","registerForm.getDateOfBirth()"+registerForm.getDateOfBirth());
        LogUtils.log("NewMemberRegistrationFragment","registerForm.getDateOfBirth()"+ registerForm.getDateOfBirth().month);
        if (!(registerForm.getDateOfBirth() == null) && !(TextUtils.isEmpty(registerForm.getDateOfBirth().month))&& !(TextUtils.isEmpty(registerForm.getDateOfBirth().year)))
        {
            // A one-digit month is padded: month "5" with year "2010" is shown as "05-2010".
            String month = registerForm.getDateOfBirth().month.length()==1?"0"+registerForm.getDateOfBirth().month:registerForm.getDateOfBirth().month;
            day_of_birth.setItem(month+"-"+registerForm.getDateOfBirth().year);

        }
        educationPicker.setDataByKey(registerForm.getEducation());
        occupationPicker.setDataByKey(registerForm.getOccupation());
        incomePicker.setDataByKey(registerForm.getHouseholdIncome());

        car_ownership.setRadioButton(registerForm.isOwnCar());

        // Each stored pet flag checks its box and unchecks the exclusive position 3.
        if (registerForm.isPetCat())
        {
            pet_ownership.checkByPosition(0);
            pet_ownership.uncheckByPosition(3);
        }
        if (registerForm.isPetDog())
        {
            pet_ownership.checkByPosition(1);
            pet_ownership.uncheckByPosition(3);
        }
        if (registerForm.isPetOthers())
        {
            pet_ownership.checkByPosition(2);
            pet_ownership.uncheckByPosition(3);
        }
        // When ownPet is false, the three pet boxes are cleared and position 3 is checked, which
        // overrides the individual flags above.
        if (!registerForm.isOwnPet())
        {
            pet_ownership.uncheckByPosition(0);
            pet_ownership.uncheckByPosition(1);
            pet_ownership.uncheckByPosition(2);
            pet_ownership.checkByPosition(3);
        }

        martialPicker.setDataByKey(registerForm.getMaritalStatus());
        household_size.setText(registerForm.getHouseholdSize());

        noOfChildrenPicker.setDataByKey(registerForm.getNumberOfChildren());

        // childCount is parsed from the picker's display text, so that text must be a plain number
        // or Integer.parseInt throws. For example, "2" gives 2.
        int childCount = 0;
        if (!(TextUtils.isEmpty(noOfChildrenPicker.getText())))
        {
            childCount = Integer.parseInt(noOfChildrenPicker.getText());
        }

        // With no stored number of children, updateChildFields("") hides the child pickers.
        if (!(registerForm.getNumberOfChildren() == null))
        {
            if (childCount > 0)
            {
                String month="";


                // Each shown child's month is padded to two digits the same way as the member's
                // own birth date.
                month = registerForm.getBirthMonth1child().length()==1?"0"+registerForm.getBirthMonth1child():registerForm.getBirthMonth1child();
                firstChild.setItem(
                        month +"-"+ registerForm.getBirthYear1child());
            }
            if (childCount > 1)
            {
                String month="";
                month =  registerForm.getBirthMonth2child().length()==1?"0"+registerForm.getBirthMonth2child():registerForm.getBirthMonth2child();
                secondChild.setItem(
                        month +"-"+
                        registerForm.getBirthYear2child());
            }
            if (childCount > 2)
            {
                String month="";
                month = registerForm.getBirthMonth3child().length()==1?"0"+registerForm.getBirthMonth3child():registerForm.getBirthMonth3child();
                thirdChild.setItem(
                        month +"-"+
                        registerForm.getBirthYear3child());
            }
            // The count is passed as a numeral. For example, "2" shows the heading and the first
            // two child pickers.
            updateChildFields(""+childCount);
        }
        else
        {
            updateChildFields("");
        }
    }

    /**
     * Takes a country key or its display name. Null is treated as Hong Kong. The Hong Kong branch
     * reads registerForm.getTown(), so registerForm must be non-null; a null town checks no town.
     * This includes calls that come from onEvent.
     */
    public void handleRegion (String region)
    {
        // Both log lines read registerForm.getTown(), so registerForm must be non-null before this
        // method runs.
        LogUtils.log("NewMemberRegistrationFragment","handleRegion:"+region);
        LogUtils.log("NewMemberRegistrationFragment","getTown:"+registerForm.getTown());
        // The country picker is set from the region before branching, whatever the region is.
        country_picker.setDataByKey(region);

        // The region is compared, ignoring case, with both the Hong Kong display name and its key.
        if (region == null || region.equalsIgnoreCase(getString(R.string.hong_kong)) || region.equalsIgnoreCase(getString(R.string.hong_kong_key)))
        {
            LogUtils.log("NewMemberRegistrationFragment", "handleRegion1");
            customCheckBoxView.setCheckboxArray(getResources().getStringArray(R.array.address_town));
            customCheckBoxView.setKeyArray(getResources().getStringArray(R.array.address_town_key));
            // The region group allows a single choice, and -1 means no box is exclusive.
            customCheckBoxView.setMaxCheckedCount(1);
            customCheckBoxView.handleExclusiveCheckbox(-1);
            customCheckBoxView.setVisibility(View.VISIBLE);
            ll_china_address.setVisibility(View.GONE);
            // Map every known spelling of the town to its key
            String town = "";
            // A non-null town that matches none of the three known spellings leaves town as "".
            // checkByKey("") then finds no box to check.
            if (registerForm.getTown() == null)
            {
                town = "";
            }
            else if (registerForm.getTown().equalsIgnoreCase(getString(R.string.hong_kong_key))||registerForm.getTown().equalsIgnoreCase(getString(R.string.hong_kong_island_key))||registerForm.getTown().equalsIgnoreCase(getString(R.string.hong_kong))||registerForm.getTown().equalsIgnoreCase(getString(R.string.hong_kong_island)))
            {
                town = getString(R.string.hong_kong_island_key);
            }
            else if (registerForm.getTown().equalsIgnoreCase(getString(R.string.kowloon_key))|| registerForm.getTown().equalsIgnoreCase(getString(R.string.kowloon_key_short)) || registerForm.getTown().equalsIgnoreCase(getString(R.string.kowloon)))
            {
                town = getString(R.string.kowloon_key);
            }
            else if (registerForm.getTown().equalsIgnoreCase(getString(R.string.new_territories_key)) || registerForm.getTown().equalsIgnoreCase(getString(R.string.new_territories_key_short))|| registerForm.getTown().equalsIgnoreCase(getString(R.string.new_territories)))
            {
                town = getString(R.string.new_territories_key);
            }
            LogUtils.log("NewMemberRegistrationFragment","town:"+town);
            customCheckBoxView.checkByKey(town);
        }
        else if (region.equalsIgnoreCase(getString(R.string.macau)) || region.equalsIgnoreCase(getString(R.string.macau_key)))
        {
            LogUtils.log("NewMemberRegistrationFragment", "handleRegion2");
            customCheckBoxView.setCheckboxArray(getResources().getStringArray(R.array.macau_address_town));
            customCheckBoxView.setKeyArray(getResources().getStringArray(R.array.macau_address_town_key));
            customCheckBoxView.setMaxCheckedCount(1);
            customCheckBoxView.handleExclusiveCheckbox(-1);
            customCheckBoxView.setVisibility(View.VISIBLE);
            ll_china_address.setVisibility(View.GONE);
            // Macau towns are passed to checkByKey unchanged, with no spelling mapping.
            customCheckBoxView.checkByKey(registerForm.getTown());
        }
        else
        {
            // Any other country hides the region group and shows the China address block. This
            // visibility is what validateInputs and collectFormData check.
            customCheckBoxView.setVisibility(View.GONE);
            ll_china_address.setVisibility(View.VISIBLE);
        }
    }

    public void updateChildFields (String position)
    {

        // position can be a numeral or one of the register_children labels. Label index n matches
        // numeral "n".
        if (position.equals("0") || position.equals(getResources().getStringArray(R.array.register_children)[0]))
        {
            date_of_children_birth.setVisibility(View.GONE);
            firstChild.setVisibility(View.GONE);
            secondChild.setVisibility(View.GONE);
            thirdChild.setVisibility(View.GONE);
        }
        else if (position.equals("1") || position.equals(getResources().getStringArray(R.array.register_children)[1]))
        {
            date_of_children_birth.setVisibility(View.VISIBLE);
            firstChild.setVisibility(View.VISIBLE);
            secondChild.setVisibility(View.GONE);
            thirdChild.setVisibility(View.GONE);
        }
        else if (position.equals("2") || position.equals(getResources().getStringArray(R.array.register_children)[2]))
        {
            date_of_children_birth.setVisibility(View.VISIBLE);
            firstChild.setVisibility(View.VISIBLE);
            secondChild.setVisibility(View.VISIBLE);
            thirdChild.setVisibility(View.GONE);
        }

        else if (position.equals("3") || position.equals("4") || position.equals(getResources().getStringArray(R.array.register_children)[3]))
        {
            date_of_children_birth.setVisibility(View.VISIBLE);
            firstChild.setVisibility(View.VISIBLE);
            secondChild.setVisibility(View.VISIBLE);
            thirdChild.setVisibility(View.VISIBLE);
        }
        else
        {
            // Only this branch, reached for "" or any unrecognised text, switches the child
            // pickers to month-year mode. It leaves the heading's visibility unchanged.
            firstChild.setMonthYearPicker(true);
            secondChild.setMonthYearPicker(true);
            thirdChild.setMonthYearPicker(true);


            firstChild.setVisibility(View.GONE);
            secondChild.setVisibility(View.GONE);
            thirdChild.setVisibility(View.GONE);
        }
    }
    // ---------------- START HANDLER OF SENDING EVENT RECEIVER ---------------- //

    public void onEvent (StringPickerAdapterOnItemClickEvent event)
    {
        // Every picker is checked in its own if, not in an else chain. An event's success code is
        // compared with each picker's hashCode to find which picker sent it.
        if (event.getSuccessCode() == country_picker.hashCode())
        {
            // The event position indexes the country key array, so handleRegion receives a key and
            // not a display name.
            handleRegion(getResources().getStringArray(R.array.address_country_key)[event.getPosition()]);
        }
        if (event.getSuccessCode() == title_picker.hashCode())
        {
            title_picker.setText(event.getText());
        }
        if (event.getSuccessCode() == language.hashCode())
        {
            language.setText(event.getText());
        }
        if (event.getSuccessCode() == contact_post_code.hashCode())
        {
            contact_post_code.setText(event.getText());
            // The chosen code is shown in the picker and then applied to the matching number field
            // through FieldUtils.
            FieldUtils.applyCountryCode(contact_no, event.getText());
        }
        if (event.getSuccessCode() == business_post_code.hashCode())
        {
            business_post_code.setText(event.getText());
            FieldUtils.applyCountryCode(business_contact, event.getText());
        }
        if (event.getSuccessCode() == noOfChildrenPicker.hashCode())
        {
            noOfChildrenPicker.setText(event.getText());
            // The picker's new text goes straight to updateChildFields, which accepts either a
            // numeral or a register_children label.
            updateChildFields(noOfChildrenPicker.getText());
        }
    }

    // -----------------------------------------------
    // Logic End
    // -----------------------------------------------

    /** Nothing beyond what the layout and onCreateView set. */
    private void initViews() {
    }
}
