/*
 * Shows a read-only summary of a filled-in registration form, makes the user accept the terms,
 * submits the registration and reports the server's answer. A caller sets registerData before the
 * fragment is created. onCreate inflates and binds the layout and fills each summary row from
 * registerData.registerForm, then onCreateView turns two phrases of the terms text into links and
 * returns the view built in onCreate. The confirm view calls join, which either submits through
 * Navigator or asks the user to accept the terms, and onEvent receives the RegisterEvent result
 * and shows success or the matching error text.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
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

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.RegisterData;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutItem;

public class BasicRegisterConfirmationFragment extends BaseFragment {

    @Bind(R.id.email)
    CheckoutItem email;

    @Bind(R.id.password)
    CheckoutItem password;

    @Bind(android.support.v4.R.id.title)
    CheckoutItem title;

    @Bind(R.id.last_name)
    CheckoutItem last_name;

    @Bind(R.id.first_name)
    CheckoutItem first_name;

    @Bind(R.id.chinese_first_name)
    CheckoutItem chinese_first_name;

    @Bind(R.id.chinese_name)
    CheckoutItem chinese_name;

    @Bind(R.id.mobile_number)
    CheckoutItem mobile_number;

    @Bind(R.id.home_business_number)
    CheckoutItem home_business_number;

    @Bind(R.id.prefered_language)
    CheckoutItem prefered_language;

    @Bind(R.id.consent)
    TextView consent;

    @Bind(R.id.switch_email)
    CheckoutItem switch_email;

    @Bind(R.id.switch_sms)
    CheckoutItem switch_sms;

    @Bind(R.id.switch_post)
    CheckoutItem switch_post;

    @Bind(R.id.terms_check_box)
    CheckoutCheckBoxWithText terms_check_box;

    /**
     * Built once in onCreate and returned from onCreateView, so the bound fields and filled rows
     * exist before the view is requested.
     */
    View rootView;

    /**
     * Must be set by the caller before onCreate; populateForm reads it and leaves every row as
     * laid out when it is null.
     */
    public RegisterData registerData;
    /**
     * Taken from registerData in populateForm; onEvent later reads its email and password for the
     * home screen after success, so it must be non-null by then.
     */
    public RegisterForm registerForm;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated here with no parent rather than in onCreateView, so populateForm can fill rows
        // during onCreate; the inflater and container passed to onCreateView go unused.
        rootView = getBaseActivity().getLayoutInflater().inflate(R.layout.basic_register_confirmation, null);
        ButterKnife.bind(this, rootView);
        setToolbarTitle(getResources().getString(R.string.register_page_confirm_title));
        // Replaces the consent text from the layout with its HTML-rendered form, so markup in that
        // string shows as styling.
        consent.setText(Html.fromHtml(consent.getText().toString()));
        populateForm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated in onCreate; here the terms text gets its links


        final String tandcString = terms_check_box.contentTextView.getText().toString();

        // toString drops any spans already on the text, so each call to onCreateView builds fresh
        // link spans instead of stacking them on old ones.
        Spannable tandcSpannable = new SpannableString(tandcString);
        Log.i("tandcString", "tandcstring" + tandcString + tandcString.indexOf(getString(R.string.reg_page_reg_t_and_c)) + " " + (tandcString.indexOf(getString(R.string.reg_page_reg_t_and_c)) + getString(R.string.reg_page_reg_t_and_c).length()));
        // The span runs from the phrase's first index to that index plus its length, end
        // exclusive: a phrase found at 10 with length 8 spans 10 to 18. The phrase must occur in
        // the text, because a missing one gives indexOf -1 and setSpan rejects that start with an
        // IndexOutOfBoundsException.
        tandcSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String termAndCondURL = "http://www.store.example/termsConditions?uiel=Mobile&hideBorder=true";
                // Only the language code zt puts zt in the URL; every other language requests the
                // en page.
                if (AppConfig2.language.equals("zt")) {
                    termAndCondURL += "&lang=" + "zt";
                } else {
                    termAndCondURL += "&lang=" + "en";
                }

                WebViewFragment webViewFragment = WebViewFragment.newInstance(termAndCondURL);
                webViewFragment.pageTitle =  getString(R.string.reg_terms_con);
                webViewFragment.useCustomTitle = true;
                openFragment(webViewFragment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The colour is set before the reflective call, so the link text is green even
                // when the call fails and only a plain underline is drawn.
                ds.setColor(getResources().getColor(R.color.watson_main_green));

                // Hidden API for a coloured underline; plain underline when unavailable
                try {
                    Class c = Class.forName("android.text.TextPaint");
                    Method m = c.getMethod("setUnderlineText", new Class[]{int.class, float.class});
                    m.invoke(ds, new Object[]{getResources().getColor(R.color.watson_main_green), 1f});
                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, tandcString.indexOf(getString(R.string.reg_page_reg_t_and_c)), tandcString.indexOf(getString(R.string.reg_page_reg_t_and_c)) + getString(R.string.reg_page_reg_t_and_c).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Second link, over the privacy policy phrase, built the same way as the terms link; that
        // phrase must also occur in the text or setSpan throws.
        tandcSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String privacyPolicyURL = "http://www.store.example/PrivacyPolicy?uiel=Mobile&hideBorder=true";
                if (AppConfig2.language.equals("zt")) {
                    privacyPolicyURL += "&lang=" + "zt";
                } else {
                    privacyPolicyURL += "&lang=" + "en";
                }


                WebViewFragment webViewFragment = WebViewFragment.newInstance(privacyPolicyURL);
                webViewFragment.pageTitle =  getString(R.string.reg_terms_privacy_policy);
                webViewFragment.useCustomTitle = true;
                openFragment(webViewFragment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.watson_main_green));

                // Hidden API for a coloured underline; plain underline when unavailable
                try {
                    Class c = Class.forName("android.text.TextPaint");
                    Method m = c.getMethod("setUnderlineText", new Class[]{int.class, float.class});
                    m.invoke(ds, new Object[]{getResources().getColor(R.color.watson_main_green), 1f});

                } catch (Exception e) {
                    ds.setUnderlineText(true);
                }
            }
        }, tandcString.indexOf(getString(R.string.setting_privacy_policy)), tandcString.indexOf(getString(R.string.setting_privacy_policy)) + getString(R.string.setting_privacy_policy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms_check_box.contentTextView.setText(tandcSpannable);
        // LinkMovementMethod passes taps on the text to the spans' onClick; without it the links
        // would draw but not respond.
        terms_check_box.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        terms_check_box.isOnClickDisable = true;
        terms_check_box.isCheckBoxDisable = true;
        terms_check_box.setSelected(true);
        terms_check_box.isTAndC = true;
        return rootView;
    }

    public void populateForm() {
        // Nothing is filled when registerData or its form is null, which leaves the layout's own
        // text in every row.
        if (registerData != null) {
            registerForm = registerData.registerForm;
            if (registerForm != null) {
                email.setItem(registerForm.getEmail());
                // Shows one asterisk per password character rather than the password itself.
                password.setItem(maskPassword(registerForm.getPwd()));

                // The key and label arrays are parallel: the title key found at index i is shown
                // as the label at index i, and a title matching no key shows "-". getTitle() must
                // be non-null, since equals is called on it.
                String[] titleCodes = getResources().getStringArray(R.array.register_name_title_key);
                title.setItem("-");
                for (int i = 0; i < titleCodes.length; i++) {
                    if (registerForm.getTitle().equals(titleCodes[i])) {
                        title.setItem(getResources().getStringArray(R.array.register_name_title)[i]);
                        break;
                    }
                }
                last_name.setItem(registerForm.getLastName());
                first_name.setItem(registerForm.getFirstName());
                // For language zt the first name moves into the Chinese first-name row and the
                // plain row is hidden; other languages keep the rows as laid out.
                if (AppConfig2.language.equals("zt")) {
                    first_name.setVisibility(View.GONE);
                    chinese_first_name.setVisibility(View.VISIBLE);
                    chinese_first_name.setItem(registerForm.getFirstName());
                }
                chinese_name.setItem(registerForm.getChineseName());

                mobile_number.setItem(registerForm.getMobileCountryCode() + " " + registerForm.getMobile());

                // Unlike the mobile number, this optional number shows "-" when it is null or
                // empty, and its country code appears only alongside a number.
                if (registerForm.getHomeBusinessNumber() == null || registerForm.getHomeBusinessNumber().isEmpty()) {
                    home_business_number.setItem("-");
                } else {
                    home_business_number.setItem(registerForm.getHomeBusinessNumberCountryCode() + " " + registerForm.getHomeBusinessNumber());
                }


                // Same parallel-array lookup as the title, mapping language keys to labels with
                // "-" when none matches; getLanguage() must be non-null.
                String[] languageCodes = getResources().getStringArray(R.array.register_language_key);
                prefered_language.setItem("-");
                for (int i = 0; i < languageCodes.length; i++) {
                    if (registerForm.getLanguage().equals(languageCodes[i])) {
                        prefered_language.setItem(getResources().getStringArray(R.array.register_language)[i]);
                        break;
                    }
                }


                switch_email.setItem(registerForm.getEmailFlag());
                switch_sms.setItem(registerForm.getSmsFlag());
                switch_post.setItem(registerForm.getMailFlag());
            }
        }
    }

    /**
     * Has no id of its own; the ViewBinder attaches it to the confirm view.
     */
    @OnClick
    public void join() {
        // Submits only when the terms checkbox is selected; otherwise it shows a one-button dialog
        // asking for acceptance and sends nothing.
        if (terms_check_box.isSelected) {
            submitRegistration();
        } else {
            SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            simpleConfirmDialogFragment.dialPhone = false;
            simpleConfirmDialogFragment.message = getString(R.string.please_agree_t_and_c);
            simpleConfirmDialogFragment.showCancelButton = false;
            simpleConfirmDialogFragment.show(obtainFragmentManager(), "");
        }
    }


    public void submitRegistration() {
        // Stores null under the registerForm key before sending, then shows loading until onEvent
        // hides it.
        Hawk.put("registerForm", null);
        Navigator.getInstance(getBaseActivity()).register(getActivity(), registerData, "memberreg");
        showLoading();
    }

    /**
     * Builds a string of asterisks as long as str: "abc" gives "***" and "" gives "". str must be
     * non-null.
     */
    public String maskPassword(String str) {
        String strAfter = "";
        for (int i = 0; i < str.length(); i++) {
            strAfter += "*";
        }
        return strAfter;
    }

    /**
     * Handles the registration result; loading is hidden first on both branches.
     */
    public void onEvent(RegisterEvent registerEvent) {
        hideLoading();
        if (registerEvent.getSuccess()) {

            // On success the dialog's button runs the runnable, which puts a new root HomeFragment
            // in place with the email as ac and the password as pwd in its arguments.
            getBaseActivity().showAlertDialog(
                    "",
                    getString(R.string.register_page_register_success),
                    new PassableRunnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();

                            bundle.putString("ac", registerForm.getEmail());
                            bundle.putString("pwd", registerForm.getPwd());
                            HomeFragment homeFragment = new HomeFragment();
                            homeFragment.setArguments(bundle);
                            getBaseActivity().replaceRootFragment(homeFragment);
                        }
                    }, getResources().getString(R.string.register_page_register_success_btn));
            hideLoading();
        } else {
            hideLoading();
            SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            // contains lets one error-code string carry several codes, and each known code found
            // adds its message on a new line. With E110003 and E180002 both present, the message
            // is the invalid-password text, a newline, then the email-already-registered text.
            if (registerEvent.getErrorCode() != null && registerEvent.getErrorCode().contains("E110003")) {
                simpleConfirmDialogFragment.dialPhone = false;
                if (simpleConfirmDialogFragment.message == null) {
                    simpleConfirmDialogFragment.message = "";
                } else {
                    simpleConfirmDialogFragment.message += "\n";
                }
                simpleConfirmDialogFragment.message += getResources().getString(R.string.register_page_register_fail_invalid_password);
                simpleConfirmDialogFragment.showCancelButton = false;
                simpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again);
            }

            if (registerEvent.getErrorCode() != null && registerEvent.getErrorCode().contains("E180002")) {
                simpleConfirmDialogFragment.dialPhone = false;
                if (simpleConfirmDialogFragment.message == null) {
                    simpleConfirmDialogFragment.message = "";
                } else {
                    simpleConfirmDialogFragment.message += "\n";
                }
                simpleConfirmDialogFragment.message += getResources().getString(R.string.register_page_register_fail_email_already_regiser);
                simpleConfirmDialogFragment.showCancelButton = false;
                simpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again);
            }

            if (registerEvent.getErrorCode() != null && registerEvent.getErrorCode().contains("E190002")) {
                simpleConfirmDialogFragment.dialPhone = false;
                if (simpleConfirmDialogFragment.message == null) {
                    simpleConfirmDialogFragment.message = "";
                } else {
                    simpleConfirmDialogFragment.message += "\n";
                }
                simpleConfirmDialogFragment.message += getResources().getString(R.string.register_page_invalid_mobile);
                simpleConfirmDialogFragment.showCancelButton = false;
                simpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again);
            }

            // A non-null message goes to a dialog; when it is still null, the event's field error
            // list is shown instead.
            if (simpleConfirmDialogFragment.message != null) {
                simpleConfirmDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
            } else {
                showErrorMessages(registerEvent.getFieldErrorList());
            }
        }
    }

    /**
     * Joins the error strings with newlines, so ["A", "B"] gives "A\nB", and a null or empty list
     * shows a fixed retry message instead. The text is logged, then shown in a one-button dialog
     * with an empty title.
     */
    private void showErrorMessages(ArrayList<String> errorCodes) {
        String errorMessage = "";
        if (errorCodes != null && errorCodes.size() > 0) {
            for (int i = 0; i < errorCodes.size(); i++) {
                if (i == 0)
                    errorMessage = errorCodes.get(i);
                else
                    errorMessage += "\n" + errorCodes.get(i);
            }
        } else {
            errorMessage = "No response ,Please try again.";
        }
        LogUtils.log("RegisterDebug", "errorMessage  = " + errorMessage);
        SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
        simpleConfirmDialogFragment.title = "";
        simpleConfirmDialogFragment.dialPhone = false;
        simpleConfirmDialogFragment.message = errorMessage;
        simpleConfirmDialogFragment.showCancelButton = false;
        simpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again);
        simpleConfirmDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
    }
}
