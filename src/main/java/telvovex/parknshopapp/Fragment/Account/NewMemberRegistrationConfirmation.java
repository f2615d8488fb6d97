/*
 * Shows a read-only summary of a filled-in membership registration form and submits it. The caller
 * sets registerForm before onCreate. onCreate inflates the layout, binds its views, copies the
 * form into them with fillForm and turns the terms phrases into links. Tapping confirm checks the
 * terms box, nulls several form fields and calls submitRegistration, which shows a spinner and
 * passes a RegisterData to Navigator. onEvent then either opens a home screen with the login
 * details or turns the returned error codes into a dialog.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.RegisterData;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutItem;

public class NewMemberRegistrationConfirmation extends BaseFragment {

    @Bind(R.id.email)
    CheckoutItem email;

    @Bind(R.id.password)
    CheckoutItem password;

    @Bind(R.id.title)
    CheckoutItem title;

    @Bind(R.id.last_name)
    CheckoutItem last_name;

    @Bind(R.id.first_name)
    CheckoutItem first_name;

    @Bind(R.id.chinese_name)
    CheckoutItem chinese_name;

    @Bind(R.id.day_of_birth)
    CheckoutItem day_of_birth;

    @Bind(R.id.mobile_number)
    CheckoutItem mobile_number;

    @Bind(R.id.home_business_number)
    CheckoutItem home_business_number;

    @Bind(R.id.prefered_language)
    CheckoutItem prefered_language;

    /**
     * onCreate reads this view's text as HTML and replaces it with the rendered result, so markup
     * in the layout string shows as formatting.
     */
    @Bind(R.id.consent)
    TextView consent;

    @Bind(R.id.switch_email)
    CheckoutItem switch_email;

    @Bind(R.id.switch_sms)
    CheckoutItem switch_sms;

    @Bind(R.id.switch_post)
    CheckoutItem switch_post;

    @Bind(R.id.country)
    CheckoutItem country;

    @Bind(R.id.flat)
    CheckoutItem flat;

    @Bind(R.id.block)
    CheckoutItem block;

    @Bind(R.id.floor)
    CheckoutItem floor;

    @Bind(R.id.building)
    CheckoutItem building;

    @Bind(R.id.estate_name)
    CheckoutItem estate_name;

    @Bind(R.id.street_no)
    CheckoutItem street_no;

    @Bind(R.id.street_name)
    CheckoutItem street_name;

    @Bind(R.id.district)
    CheckoutItem district;

    @Bind(R.id.area)
    CheckoutItem area;

    @Bind(R.id.postcode)
    CheckoutItem postcode;

    @Bind(R.id.city)
    CheckoutItem city;

    @Bind(R.id.province)
    CheckoutItem province;

    /**
     * Holds the terms and privacy text; setupTermsLinks makes parts of it clickable and sets the
     * box selected.
     */
    @Bind(R.id.terms_check_box)
    CheckoutCheckBoxWithText terms_check_box;

    @Bind(R.id.education)
    CheckoutItem education;

    @Bind(R.id.occupation)
    CheckoutItem occupation;

    @Bind(R.id.householdSize)
    CheckoutItem householdSize;

    @Bind(R.id.householdIncome)
    CheckoutItem householdIncome;

    @Bind(R.id.numberOfChildren)
    CheckoutItem numberOfChildren;

    @Bind(R.id.ownCar)
    CheckoutItem ownCar;

    @Bind(R.id.ownPet)
    CheckoutItem ownPet;

    /**
     * Inflated once in onCreate and returned by each onCreateView, so every call hands back the
     * same bound and filled views.
     */
    View rootView;

    /**
     * Must be set before onCreate: fillForm skips everything while it is null, and confirm and
     * onEvent read it without a check.
     */
    public RegisterForm registerForm;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating here rather than in onCreateView lets fillForm and setupTermsLinks work on
        // bound views before any view is requested; the null parent means no container supplies
        // layout params.
        rootView = getBaseActivity().getLayoutInflater().inflate(R.layout.link_card_confirmation, null);
        ButterKnife.bind(this, rootView);
        consent.setText(Html.fromHtml(consent.getText().toString()));
        fillForm();
        setupTermsLinks();
    }

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        initView();
        // Returns the view inflated in onCreate instead of inflating a new one.
        return rootView;
    }

    /**
     * Writes each form value to its row. Optional values show '-' when null or empty, the country
     * row shows a display name instead of the stored value, and which address rows are visible
     * depends on the country.
     */
    public void fillForm() {
        if (registerForm != null) {
            email.setItem(registerForm.getEmail());
            password.setItem(maskPassword(registerForm.getPwd()));
            title.setItem(registerForm.getTitleString());
            last_name.setItem(registerForm.getLastName());
            first_name.setItem(registerForm.getFirstName());
            chinese_name.setItem(registerForm.getChineseName());
            // The date row needs both month and year, otherwise it shows '-'; no day is shown.
            if (registerForm.getDateOfBirth() != null && registerForm.getDateOfBirth().month != null && registerForm.getDateOfBirth().year != null) {
                String month;
                // One-digit months get a leading zero, so month '3' and year '1990' give '03 /
                // 1990'.
                if (registerForm.getDateOfBirth().month.length() == 1) {
                    month = "0" + registerForm.getDateOfBirth().month;
                } else {
                    month = registerForm.getDateOfBirth().month;
                }
                day_of_birth.setItem(month + " / " + registerForm.getDateOfBirth().year);
            } else {
                day_of_birth.setItem("-");
            }

            // Country code and number are joined with a space, e.g. '852' and '12345678' give '852
            // 12345678'.
            mobile_number.setItem(registerForm.getMobileCountryCode() + " " + registerForm.getMobile());
            // The home or business number is optional; its country code is shown only when the
            // number itself is present.
            if (registerForm.getHomeBusinessNumber() != null && !TextUtils.isEmpty(registerForm.getHomeBusinessNumber())) {
                home_business_number.setItem(registerForm.getHomeBusinessNumberCountryCode() + " " + registerForm.getHomeBusinessNumber());
            } else {
                home_business_number.setItem("-");
            }

            education.setItem(registerForm.getEducation());
            occupation.setItem(registerForm.getOccupation());
            householdIncome.setItem(registerForm.getHouseholdIncome());
            householdSize.setItem(registerForm.getHouseholdSize());
            numberOfChildren.setItem(registerForm.getNumberOfChildren());
            prefered_language.setItem(registerForm.getLanguageString());


            // address_country_key and address_country are parallel arrays: the index of the
            // matching key picks the display name from the second array. With no match, the row
            // stays empty rather than showing '-'.
            String[] addressKeyCountry = getResources().getStringArray(R.array.address_country_key);
            country.setItem("");
            for (int i = 0; i < addressKeyCountry.length; i++) {
                if (registerForm.getCountry().equals(addressKeyCountry[i])) {
                    country.setItem(getResources().getStringArray(R.array.address_country)[i]);
                    break;
                }
            }
            // Each address part falls back to '-' when null or empty; the area row uses the form's
            // town display text.
            flat.setItem(registerForm.getRoom() != null && registerForm.getRoom().length() != 0 ? registerForm.getRoom() : "-");
            floor.setItem(registerForm.getFloor() != null && registerForm.getFloor().length() != 0 ? registerForm.getFloor() : "-");
            block.setItem(registerForm.getBlock() != null && registerForm.getBlock().length() != 0 ? registerForm.getBlock() : "-");
            building.setItem(registerForm.getBuilding() != null && registerForm.getBuilding().length() != 0 ? registerForm.getBuilding() : "-");
            estate_name.setItem(registerForm.getEstate() != null && registerForm.getEstate().length() != 0 ? registerForm.getEstate() : "-");
            street_no.setItem(registerForm.getStreetNumber() != null && registerForm.getStreetNumber().length() != 0 ? registerForm.getStreetNumber() : "-");
            street_name.setItem(registerForm.getStreetName() != null && registerForm.getStreetName().length() != 0 ? registerForm.getStreetName() : "-");
            district.setItem(registerForm.getDistrict() != null && registerForm.getDistrict().length() != 0 ? registerForm.getDistrict() : "-");
            area.setItem(registerForm.getTownDisplay() != null && registerForm.getTownDisplay().length() != 0 ? registerForm.getTownDisplay() : "-");
            postcode.setItem(registerForm.getPostCode() != null && registerForm.getPostCode().length() != 0 ? registerForm.getPostCode() : "-");
            city.setItem(registerForm.getCity() != null && registerForm.getCity().length() != 0 ? registerForm.getCity() : "-");
            province.setItem(registerForm.getProvince() != null && registerForm.getProvince().length() != 0 ? registerForm.getProvince() : "-");

            // Hong Kong and Macau addresses use the area row, and any other country uses postcode,
            // city and province. The country may match either a name or a key; only the Macau name
            // is compared ignoring case. A null country leaves the layout's own visibility.
            if (registerForm.getCountry() != null) {
                if (registerForm.getCountry().equals(getString(R.string.hong_kong))
                        || registerForm.getCountry().equals(getString(R.string.hong_kong_key))
                        || registerForm.getCountry().equalsIgnoreCase(getString(R.string.macau))
                        || registerForm.getCountry().equals(getString(R.string.macau_key))) {
                    area.setVisibility(View.VISIBLE);
                    postcode.setVisibility(View.GONE);
                    city.setVisibility(View.GONE);
                    province.setVisibility(View.GONE);
                } else {
                    area.setVisibility(View.GONE);
                    postcode.setVisibility(View.VISIBLE);
                    city.setVisibility(View.VISIBLE);
                    province.setVisibility(View.VISIBLE);
                }
            }

            ownCar.setItem(registerForm.getOwnCar());

            // For a pet owner, the row lists the chosen kinds from pet_array joined with ', ',
            // e.g. cat and others give items[0] + ', ' + items[2]; with no kind chosen it is
            // empty. Without the owner flag, the form's own ownPet text is shown.
            if (registerForm.isOwnPet()) {
                String petString = "";
                String items[] = getResources().getStringArray(R.array.pet_array);
                if (registerForm.isPetCat()) {
                    petString += items[0];
                }
                if (registerForm.isPetDog()) {
                    // A separator is added only after an earlier name has been appended.
                    if (petString != "") {
                        petString += ", ";
                    }
                    petString += items[1];

                }
                if (registerForm.isPetOthers()) {
                    if (petString != "") {
                        petString += ", ";
                    }
                    petString += items[2];
                }
                ownPet.setItem(petString);
            } else {
                ownPet.setItem(registerForm.getOwnPet());
            }

            switch_email.setItem(registerForm.getEmailFlag());
            switch_sms.setItem(registerForm.getSmsFlag());
            switch_post.setItem(registerForm.getMailFlag());
        }
    }

    /**
     * The spinner stays up until onEvent hides it when a RegisterEvent arrives. The register type
     * passed here matches the one confirm sets on the form.
     */
    public void submitRegistration() {
        showLoading();
        Navigator.getInstance(this.getBaseActivity()).register(getBaseActivity(), new RegisterData(registerForm), "4");
    }

    /**
     * Builds one '*' per character so only the length shows, e.g. 'abc12' gives '*****'; an empty
     * password gives an empty row.
     */
    public String maskPassword(String s) {
        String mask = "";
        for (int i = 0; i < s.length(); i++) {
            mask = mask + "*";
        }
        return mask;
    }

    /**
     * The binder attaches this method to the confirm view through a debounced listener rather than
     * by an id in the annotation.
     */
    @OnClick
    public void confirm() {
        // Without agreement, only a dialog with a single button is shown and nothing is submitted.
        if (!terms_check_box.isSelected) {
            SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
            dialog.dialPhone = false;
            dialog.message = getString(R.string.please_agree_t_and_c);
            dialog.showCancelButton = false;
            dialog.show(getDialogFragmentManager(), "");
        } else {
            // These fields are set to null on the form before it is wrapped in RegisterData;
            // titleString, languageString and townDisplay were read only for display in fillForm.
            registerForm.setTitleString(null);
            registerForm.setLanguageString(null);
            registerForm.setTownDisplay(null);
            registerForm.setProvince(null);
            registerForm.setLane(null);
            registerForm.setLine3(null);
            registerForm.setPostCode(null);
            registerForm.setProvince(null);
            registerForm.setRegisterType("4");
            submitRegistration();

        }
    }

    /**
     * Hides the spinner first. On success it picks the login password and shows a thank-you dialog
     * with a login button that opens the home screen; on failure it hands the error code to
     * showError.
     */
    public void onEvent(RegisterEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            final String emailAddress = registerForm.getEmail();
            String passwordToUse;
            // Member numbers starting with 53 or 57 sign in with the mobile number
            if (registerForm.getMemberNumber().startsWith("53") || registerForm.getMemberNumber().startsWith("57")) {
                passwordToUse = registerForm.getMobile();
            } else {
                passwordToUse = registerForm.getPwd();
            }

            final String pwdToSend = passwordToUse;
            LogUtils.debug("NewMemberRegistrationConfirmation", "reg1 debug ac:" + emailAddress);
            // The runnable passed with the login label uses the final copies emailAddress and
            // pwdToSend, because the anonymous class can only capture final locals.
            getBaseActivity().showMessageDialog("", getString(R.string.thank_you_for_registration), new PassableRunnable() {
                @Override
                public void run() {
                    HomeFragment h = new HomeFragment();
                    Bundle bundle = new Bundle();
                    LogUtils.debug("NewMemberRegistrationConfirmation", "reg2 debug ac:" + emailAddress);
                    // HomeFragment receives the account under 'ac' and the password under 'pwd' in
                    // its arguments before it replaces this fragment.
                    bundle.putString("ac", emailAddress);
                    bundle.putString("pwd", pwdToSend);
                    h.setArguments(bundle);
                    NewMemberRegistrationConfirmation.this.getBaseActivity().replaceFragment(h);
                }
            }, getString(R.string.login));
            hideLoading();
        } else {
            hideLoading();
            showError(event.getErrorCode(), event);
        }
    }

    /**
     * Handles two shapes of errorCode. A comma-separated list is split and de-duplicated through a
     * HashSet, so '101,101,205' yields two lines, in the set's order rather than the received
     * order; each code is looked up as 'RC_' plus the code, and its value and title are appended
     * one per line. A single code uses its lookup entry if found, else the first field error, else
     * a fixed retry message.
     */
    private void showError(String errorCode, BaseEvent event) {
        if (errorCode.contains(",")) {
            String[] errorArray = errorCode.split(",");
            Set<String> set = new HashSet<String>();
            List<String> al = new ArrayList<String>();
            for (int i = 0; i < errorArray.length; i++) {
                set.add(errorArray[i]);
            }
            al.addAll(set);
            String errorMessage = "";
            String title = "";

            for (int i = 0; i < al.size(); i++) {
                errorMessage = errorMessage + ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + al.get(i)).getValue() + "\n";
                title = title + ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + al.get(i)).getTitle() + "\n";
                Log.i("errorMessage", "errorMessage RC_" + al.get(i) + " " + errorMessage);
            }

            SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
            dialog.title = title;
            dialog.dialPhone = false;
            dialog.message = errorMessage;
            dialog.showCancelButton = false;
            dialog.confirmButtonText = getString(R.string.try_again);
            dialog.show(getBaseActivity().getSupportFragmentManager(), "");


        } else {
            String message = "";
            String title = "";
            if (ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode) != null) {
                message = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode).getValue() + "\n";
                title = ErrorMessageLookup.lookup(getBaseActivity(), "RC_" + errorCode).getTitle() + "\n";
            } else if (event.getFieldErrorList().size() > 0) {
                message = (String) event.getFieldErrorList().get(0);
            } else {
                message = "No response ,Please try again.";
            }
            SimpleConfirmDialogFragment dialog = new SimpleConfirmDialogFragment();
            dialog.title = title;
            dialog.dialPhone = false;
            dialog.message = message;
            dialog.showCancelButton = false;
            dialog.confirmButtonText = getString(R.string.try_again);
            dialog.show(getBaseActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Each phrase is found in the checkbox text by indexOf and spanned from its start to start
     * plus its length; e.g. a phrase at index 20 with length 18 covers 20 to 38.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its edges.
     */
    private void setupTermsLinks() {
        String tandcString = terms_check_box.contentTextView.getText().toString();
        SpannableString ss = new SpannableString(tandcString);
        Log.i("tandcString", "tandcstring" + tandcString + tandcString.indexOf(getString(R.string.reg_page_reg_t_and_c)) + " " + (tandcString.indexOf(getString(R.string.reg_page_reg_t_and_c)) + getString(R.string.reg_page_reg_t_and_c).length()));
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page language is 'zt' only when the app's language code is 'zt'; every other
                // code falls back to 'en'.
                String url = "http://www.shop.example/termsConditions?uiel=Mobile&hideBorder=true" + "&lang=" + (AppConfig2.languageCode.equals("zt") ? "zt" : "en");
                WebViewFragment fragment = WebViewFragment.newInstance(url);
                fragment.title = getString(R.string.reg_terms_con);
                fragment.useCustomTitle = true;
                openFragment(fragment);
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                // Coloured underline where the hidden API exists, plain underline otherwise
                try {
                    TextPaint.class.getMethod("setUnderlineText", new Class[]{Integer.TYPE, Float.TYPE}).invoke(ds, new Object[]{Integer.valueOf(getResources().getColor(R.color.watson_main_green)), Float.valueOf(1.0F)});
                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, tandcString.indexOf(getString(R.string.reg_page_reg_t_and_c)), tandcString.indexOf(getString(R.string.reg_page_reg_t_and_c)) + getString(R.string.reg_page_reg_t_and_c).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Uses the same link styling as the terms span, but covers the setting_privacy_policy
        // phrase and opens the privacy policy page.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "http://www.shop.example/PrivacyPolicy?uiel=Mobile&hideBorder=true" + "&lang=" + (AppConfig2.languageCode.equals("zt") ? "zt" : "en");
                WebViewFragment fragment = WebViewFragment.newInstance(url);
                fragment.title = getString(R.string.reg_terms_privacy_policy);
                fragment.useCustomTitle = true;
                openFragment(fragment);
            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));
                try {
                    TextPaint.class.getMethod("setUnderlineText", new Class[]{Integer.TYPE, Float.TYPE}).invoke(ds, new Object[]{Integer.valueOf(getResources().getColor(R.color.watson_main_green)), Float.valueOf(1.0F)});
                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, tandcString.indexOf(getString(R.string.setting_privacy_policy)), tandcString.indexOf(getString(R.string.setting_privacy_policy)) + getString(R.string.setting_privacy_policy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        terms_check_box.contentTextView.setText(ss);
        // Without LinkMovementMethod, the TextView would not route taps to the ClickableSpans.
        terms_check_box.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        terms_check_box.isOnClickDisable = true;
        terms_check_box.isCheckBoxDisable = true;
        // Setting the box selected here, after the text is in place, means the page opens with the
        // terms already selected.
        terms_check_box.setSelected(true);
        terms_check_box.isTAndC = true;
    }
}
