/*
 * Shows the reset-password form and submits the new password. onCreateView binds the views and
 * sets up the toolbar. send() checks the inputs and stops at the first failure with a dialog; when
 * every check passes it shows the loader and calls Navigator. contactType picks the request: once
 * SMSVerificationFragment sets it to "phone" along with contactValue, the contact-based reset is
 * used, and otherwise the request is built from accountEmail and encodedAccount, which are set
 * through the two setters. Replies come back through the two onEvent methods, which hide the
 * loader and report the result in a dialog.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.oblenor.android.lorrevo.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Pattern;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.ForgetEmailEvent;
import telvovex.parknshopapp.Rest.event.LogoutEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;

/**
 * this fragment is a UI Class
 */
public class ResetPwdFragment extends BaseFragment {

    /**
     * Set by the view binder during ButterKnife.bind in onCreateView; the binder's unbind sets
     * them back to null.
     */
    @Bind(R.id.new_pwd) EditText new_pwd;
    @Bind(R.id.confirm_pwd) EditText confirm_pwd;
    @Bind(R.id.new_pwd_dec) TextView new_pwd_dec;
    /**
     * Read only by the non-SMS reset request; it stays null unless setAccountEmail is called
     * before send.
     */
    private String accountEmail;
    /**
     * URL-encoded form of the account from setEncodedAccount; it is sent together with
     * accountEmail.
     */
    private String encodedAccount;
    /**
     * The email-account flow keeps the default literal "". Any other value, such as the "phone"
     * set by SMSVerificationFragment, switches onCreateView and send to the SMS flow.
     */
    public String contactType = "";
    /**
     * Phone number or email passed to resetPasswordByContact; for the phone flow
     * SMSVerificationFragment fills it with postCode followed by the mobile number.
     */
    public String contactValue = "";  //phone or email

    public ResetPwdFragment() {
    }

    public void setEncodedAccount(String account) {
        String encodedAccount = "";

        try {
            encodedAccount = URLEncoder.encode(account, "UTF-8");

        } catch (UnsupportedEncodingException exception) {
            Log.e("error", exception.getMessage());
        }

        this.encodedAccount = encodedAccount;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.reset_password_fragment, container, false);
        // Binding has to happen before new_pwd_dec is used below, because the fields are null
        // until then.
        ButterKnife.bind(this, view);
        showBackButton();
        hideToolbarLogo();
        hideSearchIcon();
        setToolbarTitle(getResources().getString(R.string.reset_password_title));
        hideCartIcon();
        hideBottomNavigation();
        lockDrawer();
        hideScanIcon();

        // check if SMS flow, change desc
        if (contactType != "") {
            // The SMS flow swaps in the OTP password description; otherwise the description stays
            // as inflated.
            new_pwd_dec.setText(getString(R.string.register_page_password_desc_OTP));
        }

        return view;
    }

    /**
     * Checks the inputs in order and returns at the first one that fails, each failure showing a
     * dialog. Only when every check passes does it show the loader and send a request. The SMS
     * flow has no separate empty-confirmation check, so a blank confirmation with a valid password
     * fails the match test instead.
     */
    @OnClick
    public void send() {
        // do validation
        SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
        // These two settings are made once here and apply to every validation dialog below.
        fragment.dialPhone = false;
        fragment.showCancelButton = false;

        // check SMS flow
        if (contactType != "") {
            // If password is empty
            if (TextUtils.isEmpty(new_pwd.getText().toString())) {
                fragment.message = getString(R.string.forget_password_reset_password_empty);
                fragment.confirmButtonText = getString(R.string.try_again_sp);
                fragment.show(getDialogFragmentManager(), "");
                return;
                // If password is not valid
            }  else if (!Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,20}$").matcher(new_pwd.getText().toString()).matches()) {
                //Password must be between 8-20 case sensitive letters/numbers only
                fragment.message = getString(R.string.forget_password_reset_password_invalid);
                // The pattern above needs at least one lowercase letter, one uppercase letter and
                // one digit, and allows only ASCII letters and digits, 8 to 20 of them. "Abcdef12"
                // passes, "abcdef12" fails for lack of an uppercase letter, and "Abcdef1!" fails
                // on the symbol.
                fragment.confirmButtonText = getString(R.string.try_again_sp);
                fragment.show(getDialogFragmentManager(), "");
                return;
                // If password and confirm password not matched
            } else if (!new_pwd.getText().toString().equals(confirm_pwd.getText().toString())) {
                // Reached only after the password matched the pattern, so an empty confirmation
                // field ends up here as a mismatch.
                fragment.message = getString(R.string.forget_password_reset_password_not_match);
                fragment.confirmButtonText = getString(R.string.try_again_sp);
                fragment.show(getDialogFragmentManager(), "");
                return;
            }
        } else {
            // If password is empty
            if (TextUtils.isEmpty(new_pwd.getText().toString())) {
                // The email flow gives each failure a title as well as a message and uses the
                // try_again button text, unlike the SMS branch.
                fragment.title = getString(R.string.login_password_empty_title);
                fragment.message = getString(R.string.reset_password_popup4_message);
                fragment.confirmButtonText = getString(R.string.try_again);
                fragment.show(getDialogFragmentManager(), "");
                return;
                // If password is not valid
            }  else if (!Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,20}$").matcher(new_pwd.getText().toString()).matches()) {
                //Password must be between 8-20 case sensitive letters/numbers only
                fragment.title = getString(R.string.password_not_match);
                fragment.message = getString(R.string.reset_password_popup3_message);
                fragment.confirmButtonText = getString(R.string.try_again);
                fragment.show(getDialogFragmentManager(), "");
                return;
                // If confirm password is empty
            } else if (TextUtils.isEmpty(confirm_pwd.getText().toString())) {
                // Checked only after the password is valid, so an empty confirmation gets its own
                // dialog here instead of the mismatch one.
                fragment.title = getString(R.string.reset_password_popup4_title);
                fragment.message = getString(R.string.reset_password_popup4_message);
                fragment.confirmButtonText = getString(R.string.try_again);
                fragment.show(getDialogFragmentManager(), "");
                return;
                // If password and confirm password not matched
            } else if (!new_pwd.getText().toString().equals(confirm_pwd.getText().toString())) {
                fragment.title = getString(R.string.reset_password_popup2_title);
                fragment.message = getString(R.string.reset_password_popup2_message);
                fragment.confirmButtonText = getString(R.string.try_again);
                fragment.show(getDialogFragmentManager(), "");
                return;
            }
        }

        // Reached only when every check passed; the loader stays up until an onEvent handler calls
        // hideLoading.
        showLoading();

        // The request is chosen by comparing contactType with "email" and "phone" ignoring case; a
        // value that is neither sends no request.
        if (contactType != "") {
            if (contactType.equalsIgnoreCase("email")) {
                // contactValue goes in the second argument for email and in the first for phone,
                // with the other argument left empty.
                Navigator.getInstance(getActivity())
                        .resetPasswordByContact("", contactValue, new_pwd.getText().toString());
            } else if(contactType.equalsIgnoreCase("phone")) {
                Navigator.getInstance(getActivity())
                        .resetPasswordByContact(contactValue, "", new_pwd.getText().toString());
            }
        } else {
            // The email flow sends the plain and URL-encoded account together with both the
            // password and its confirmation.
            Navigator.getInstance(getActivity())
                    .resetPassword(accountEmail, encodedAccount, new_pwd.getText().toString(), confirm_pwd.getText().toString());
        }
    }

    /**
     * Result of the forget password request
     */
    public void onEvent(ForgetEmailEvent event) {
        // The loader is hidden before any dialog is shown.
        hideLoading();


        // Success needs both the event flag and a response result equal to "success"; anything
        // else goes to the error branch.
        if (event.getSuccess()  && event.getResponse().getResult().equals("success")) {

            SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
            fragment.dialPhone = false;
            fragment.title = getString(R.string.forget_registered_email_popup_title);
            fragment.message = getString(R.string.forget_registered_email_popup_message);
            fragment.showCancelButton = false;
            fragment.show(getDialogFragmentManager(), "");

            // Go to Login Page
            fragment.confirmAction = new Runnable() {
                @Override
                public void run() {
                    // The flag is stored before the LogoutEvent is posted, so it is already in
                    // Hawk when the logout is handled.
                    Hawk.put("logoutToLogin", true);
                    MyApplication.getInstance().eventBus.post(new LogoutEvent());
                }
            };

        } else {

            // Uses the first server description as the dialog message; when that list is null or
            // empty, it falls back to the event's own message.
            if(event.getResponse().getDescriptions() != null && !event.getResponse().getDescriptions().isEmpty()){
                Log.e("!!!!!!!! error", (String) event.getResponse().getDescriptions().get(0));

                SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
                fragment.dialPhone = false;
                fragment.message = (String) event.getResponse().getDescriptions().get(0);
                fragment.show(getDialogFragmentManager(), "");

            }else{
                Log.e("!!!!!!!! error", "no msg");

                SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
                fragment.dialPhone = false;
                fragment.message = event.getMessage();
                fragment.show(getDialogFragmentManager(), "");

            }
        }
    }

    /**
     * Sms update password
     */
    public void onEvent(RegisterEvent event) {

        // Success needs the flag, a member profile, and a return string equal to "success"
        // ignoring case. The checks are ordered so that each getter is called only when the value
        // before it exists.
        hideLoading();
        SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
        fragment.dialPhone = false;
        fragment.showCancelButton = false;

        if (event.getSuccess() == true && event.getMemberProfile() != null && event.getMemberProfile().getReturnString() != null && event.getMemberProfile().getReturnString().equalsIgnoreCase("success")) {
            // success
            fragment.title = getString(R.string.update_password_success_title);
            fragment.message = getString(R.string.update_password_success_msg);
            fragment.confirmButtonText = getString(R.string.dismiss_sp_cap);
            fragment.confirmAction = new Runnable() {
                @Override
                public void run() {
                    // go to home page
                    HomeFragment fragment = new HomeFragment();
                    Bundle args = new Bundle();
                    // HomeFragment gets isGoToLoginPage set to true in its arguments before the
                    // switch.
                    args.putBoolean("isGoToLoginPage", true);
                    fragment.setArguments(args);
                    switchFragment(fragment);

                }

            };
            // Dialogs in this handler use the activity's support fragment manager, not the
            // getDialogFragmentManager used in send.
            fragment.show(getBaseActivity().getSupportFragmentManager(), "");

        } else {
            // Every failure, including a missing profile or return string, shows the same
            // verification-failed dialog.
            fragment.title = getString(R.string.register_verification_code_failed_popup2_title);
            fragment.message = getString(R.string.register_verification_code_failed_popup2_message);
            fragment.confirmButtonText = getString(R.string.try_again);
            fragment.show(getBaseActivity().getSupportFragmentManager(), "");
        }
    }
}
