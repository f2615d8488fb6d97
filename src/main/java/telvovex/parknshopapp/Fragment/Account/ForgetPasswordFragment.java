/*
 * Drives the forgot-password screen, where the user asks for a reset by email or by phone number
 * through a single input field. The accountType string, "email" or "phone", is the shared state.
 * change_page flips it, and applyMode and setPhoneMode restyle the field, hint, title and prefix
 * spinner to match. btnSend validates the input and sends the request through Navigator, and
 * onEvent reads the reply and picks the next screen or dialog by the same mode. phonePrefix is set
 * in btnSend and read again in onEvent, so a phone reply relies on the send path having run first.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Contacts.ContactUsFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.ForgetPasswordEvent;
import telvovex.parknshopapp.Utils.FieldUtils;
import telvovex.parknshopapp.View.CustomEditText;
import telvovex.parknshopapp.View.CustomSpinner;
import telvovex.parknshopapp.session.AppSession;

public class ForgetPasswordFragment extends BaseFragment {

    @Bind(R.id.edtEmail)
    CustomEditText edtEmail;
    @Bind(R.id.change_page)
    TextView changePage;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.view_div_line)
    View line;
    @Bind(R.id.spinner_phone)
    CustomSpinner spinnerCode;
    @Bind(R.id.img_et_clear)
    ImageView imgClearInput;
    @Bind(R.id.rl_customspinner)
    RelativeLayout rl_customspinner;

    /**
     * Only "email" and "phone" are handled, always compared ignoring case; change_page toggles
     * between them and onResume reapplies the current one.
     */
    String accountType = "email";
    String phonePrefix;
    /**
     * Mirrors the last setPhoneMode call; the spinner listener ignores selections while it is
     * false.
     */
    private boolean phoneMode = false;
    /**
     * Index of the chosen prefix, handed to FieldUtils.setInputMode whenever phone mode is
     * switched on.
     */
    private int selectedCodeIndex = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        AnalyticsTracker t =  AnalyticsTracker.getInstance(getActivity());
        t.trackScreen("log-in/forgot-password/reset-password");

        // bind must follow inflation and come before the setup calls and the edtEmail and
        // spinnerCode calls below, which all use the bound fields.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.forget_password_fragment_layout, container, false);
        ButterKnife.bind(this, rootView);

        setupNavigation();
        setupViews();
        setupListeners();
        setToolbarTitle(getString(R.string.forget_password_page_title));
        setupToolbar();
        setupBackButton();
        setupAnalytics();
        edtEmail.setHint(getResources().getString(R.string.forget_password_page_email_hint));
        // Index 0 is selected by default, so btnSend uses "+852" until the user picks another
        // entry.
        spinnerCode.setSpinnerData(getResources().getStringArray(R.array.forget_password_phone_prefix_string_array));
        spinnerCode.setDefaultItem(0);
        spinnerCode.setmSpinnerChange(new CustomSpinner.SpinnerChange() {
            @Override
            public void selected(int i, int selectedPosition) {
                // Selections made in email mode are dropped, so selectedCodeIndex keeps the last
                // phone-mode choice.
                if (phoneMode) {
                    selectedCodeIndex = selectedPosition;
                    FieldUtils.setInputMode(edtEmail, selectedCodeIndex);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the current mode each time the fragment resumes, so the input type, texts and
        // spinner visibility match accountType after coming back from a pushed screen.
        applyMode(accountType);

        if (accountType.equalsIgnoreCase("email")) {
            setPhoneMode(false);
        } else if (accountType.equalsIgnoreCase("phone")) {
            setPhoneMode(true);
        }
    }

    @OnClick
    public void btnSend() {

        final SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
        f.dialPhone = false;
        f.showCancelButton = false;
        f.confirmButtonText = getString(R.string.dismiss_sp_cap);

        // Email mode: an empty field and a malformed address both show the same invalid-email
        // message and return before anything is sent.
        if (accountType.equalsIgnoreCase("email")) {
            if(TextUtils.isEmpty(edtEmail.getText().toString())) {
                f.message = getString(R.string.forget_password_page_error_invalid_email_desc);
                f.show(getBaseActivity().getSupportFragmentManager(), "");
                return;
            }

            if (!isValidEmail(edtEmail.getText().toString())){
                f.message = getString(R.string.forget_password_page_error_invalid_email_desc);
                f.show(getBaseActivity().getSupportFragmentManager(), "");
                return;
            }
        } else if (accountType.equalsIgnoreCase("phone")) {
            if (TextUtils.isEmpty(edtEmail.getText().toString())) {
                f.message = getString(R.string.forget_password_page_error_phone_empty);
                f.show(getBaseActivity().getSupportFragmentManager(), "");
                return;
            }

            // Phone mode checks only emptiness and a minimum of six characters: "12345" is
            // rejected with the invalid-phone message, while "123456" passes.
            if (edtEmail.getText().toString().length() < 6) {
                f.message = getString(R.string.forget_password_page_error_phone_invalid);
                f.show(getBaseActivity().getSupportFragmentManager(), "");
                return;
            }
        }

        AnalyticsTracker.getInstance(getActivity()).trackEvent("Forgot Password", "submit-forgot-password", "log-in/forgot-password/reset-password");

        // The loading indicator stays up until onEvent hides it when the reply arrives.
        showLoading();
        if (accountType.equalsIgnoreCase("email"))
        {
            Navigator.getInstance(getActivity()).sendResetEmail(edtEmail.getText().toString());
        }
        else if (accountType.equalsIgnoreCase("phone"))
        {
            // Maps the spinner index to a dialling prefix: index 1 gives "+853" and any other
            // index gives "+852". With index 1 and input "61234567", the SMS request goes to
            // "+85361234567". The prefix stays in phonePrefix for onEvent.
            switch (spinnerCode.getSelectedItemIndex()) {
                case 1:
                    phonePrefix = "+853";
                    break;
                default:
                    phonePrefix = "+852";
                    break;
            }

            Navigator.getInstance(getActivity()).sendResetSms(phonePrefix  + edtEmail.getText().toString());
        }
    }




    @OnClick
    public void forget_reg_page() {
        pushFragment(new ForgetRegisteredEmailFragment());
    }

    @OnClick
    public void change_page() {

        // Toggles between the two modes and clears the field, since text typed for one mode does
        // not fit the other.
        if (accountType.equalsIgnoreCase("email")) {
            accountType = "phone";
            edtEmail.setText("");
            applyMode(accountType);
        } else if (accountType.equalsIgnoreCase("phone")) {
            accountType = "email";
            edtEmail.setText("");
            applyMode(accountType);
        }
    }




    @OnClick
    public void forget_car_number() {
        // Hides any loading indicator before opening the card-number page in a web view built from
        // AppConfig.baseUrl.
        hideLoading();

        WebViewFragment f  = WebViewFragment.newInstance("" + AppConfig.baseUrl + "/forgottenCardNumber/search?uiel=Mobile&hideBorder=true");
        f.title = "Forget Card Number";
        f.hideBorder = true;
        pushFragment(f);
    }

    @OnClick
    public void contact_us() {
        ContactUsFragment f = new ContactUsFragment();
        f.useAlternateLayout = true;
        pushFragment(f);
    }


    /**
     * Restyles the shared input for the given mode. Phone mode shows the prefix spinner and
     * divider and uses a phone input type; email mode hides them and uses plain text. Any other
     * mode string changes nothing.
     */
    public void applyMode(String mode) {
        if (mode.equalsIgnoreCase("email")) {
            setPhoneMode(false);
            edtEmail.setInputType(InputType.TYPE_CLASS_TEXT);
            edtEmail.setHint(getResources().getString(R.string.forget_password_page_email_hint));
            txtTitle.setText(getResources().getString(R.string.forget_password_page_email_msg));
            changePage.setText(getResources().getString(R.string.forget_password_page_email_change_page_title));

        } else if (mode.equalsIgnoreCase("phone")) {
            setPhoneMode(true);
            edtEmail.setInputType(InputType.TYPE_CLASS_PHONE);
            edtEmail.setHint(getResources().getString(R.string.forget_password_page_phone_hint));
            txtTitle.setText(getResources().getString(R.string.forget_password_page_phone_msg));
            changePage.setText(getResources().getString(R.string.forget_password_page_phone_change_page_title));
        }
    }

    /**
     * Hides the loading shown by btnSend. The reply counts as success only if its success flag is
     * set and either the result or the return string equals "success" ignoring case; otherwise a
     * try-again dialog with the current mode's not-match message is shown.
     */
    public void onEvent(ForgetPasswordEvent response) {
        hideLoading();
        if (response.getSuccess() && (
                        (response.getForgetPasswordResponse().getResult()!=null && response.getForgetPasswordResponse().getResult().equalsIgnoreCase("success"))
                        ||
                        (response.getForgetPasswordResponse().getReturnString()!=null && response.getForgetPasswordResponse().getReturnString().equalsIgnoreCase("success")))){
            // Email success: a customer whose iwaMemberPhase is "MBHK 2.0" goes on to
            // EmailVerificationFragment with the typed address, and anyone else gets a success
            // dialog.
            if(accountType.equals("email")){

                if(response.getForgetPasswordResponse().customer.iwaMemberPhase!=null && response.getForgetPasswordResponse().customer.iwaMemberPhase.equalsIgnoreCase("MBHK 2.0")){
                    pushFragment(new EmailVerificationFragment(edtEmail.getText().toString(), "00000000", 1));

                }else{

                    final SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
                    f.dialPhone = false;
                    f.showCancelButton = false;
                    f.confirmButtonText = getString(R.string.btn_close_cap);
                    f.message = getString(R.string.forget_password_page_success);
                    f.show(getFragmentManagerSafe(), "");
                }


            }else if(accountType.equals("phone")){
                // Phone success: the verification screen gets the number both through the
                // constructor and the argument bundle, and the prefix btnSend chose for this
                // request through the bundle.
                SMSVerificationFragment f =  new SMSVerificationFragment(edtEmail.getText().toString(), "00000000", 1);
                Bundle args = new Bundle();

                args.putString("postCode" , phonePrefix);
                args.putString("mobilePhone", edtEmail.getText().toString());
                args.putString("memberNum", "00000000");
                args.putInt("isLinkCard", 1);
                f.setArguments(args);

                pushFragment(f);
            }
        }
        else {
                final SimpleConfirmDialogFragment f = new SimpleConfirmDialogFragment();
                f.dialPhone = false;
                f.showCancelButton = false;
                f.confirmButtonText = getString(R.string.try_again);
                if(accountType.equals("email")){
                    f.message = getString(R.string.forget_password_page_not_match);
                }else if(accountType.equals("phone")){
                    f.message=getString(R.string.forget_password_page_phone_not_match);
                }
                f.show(getFragmentManagerSafe(), "");

        }
    }

    /**
     * Shows or hides the prefix spinner's container and the divider together, and switches the
     * field between FieldUtils' prefix-specific input mode and its reset mode.
     */
    private void setPhoneMode(boolean phoneMode)
    {
        this.phoneMode = phoneMode;

        if (phoneMode) {
            rl_customspinner.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            FieldUtils.setInputMode(edtEmail, selectedCodeIndex);
        } else {
            rl_customspinner.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            FieldUtils.resetInputMode(edtEmail);
        }
    }

    /**
     * Besides emptying the field, resets the AppSession search keyword and sets the filter index
     * to -1.
     */
    @OnClick
    public void clearInput() {
        edtEmail.setText("");
        AppSession.setSearchKeyword("");
        AppSession.setFilterIndex(-1);
    }

    /** Nothing beyond what the layout and onCreateView set. */
    private void setupViews() {
    }
}
