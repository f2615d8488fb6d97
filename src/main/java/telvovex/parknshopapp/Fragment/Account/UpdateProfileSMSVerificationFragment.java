/*
 * Screen for entering the SMS code sent to a +852 mobile number. onCreateView shows the number and
 * a tappable "send again" text whose click resends the code with the update-profile form stored
 * under "updateProfile". The submit button checks the typed code locally, then sends it with that
 * same stored form. Both requests show a loading indicator, which the onEvent handlers hide when
 * their event arrives before they show result dialogs and, on success, move to HomeFragment.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.RegisterData;
import telvovex.parknshopapp.Model.UpdateProfile;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.RegisterFormStore;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Rest.event.UpdateProfileEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.View.FixedFontStyleEditText;

public class UpdateProfileSMSVerificationFragment extends BaseFragment{

    @Bind(R.id.mobilePhone)
    TextView tvMobilePhone;

    @Bind(R.id.ver_code)
    FixedFontStyleEditText ver_code;

    @Bind(R.id.submit)
    Button submit;

    @Bind(R.id.textView)
    TextView send_again;

    /**
     * Picks the HomeFragment arguments after a successful RegisterEvent. A value of 0 passes the
     * registered email and password, and any other value asks for the member card page instead.
     */
    int registrationType;

    /**
     * Read in onCreateView after the "+852 " prefix, so it must be set before the view is created.
     * The resend request also goes to this number.
     */
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.sms_verif_layout, container, false);

        AnalyticsTracker.getInstance(getActivity()).trackScreen("join-now/activate-card/sms-verification");
        // Binding must come before any use of the view fields below; the generated binder also
        // attaches the submit click.
        ButterKnife.bind(this, v);
        showToolbar();
        showBackButton();

        hideMenuButtons();
        setToolbarTitle("SMS VERIFICATION");


        tvMobilePhone.setText("+852 " + phoneNumber);

        // tapping the "send again" link asks for a new SMS code
        SpannableString formatted = createClickableSpan(getResources().getString(R.string.sms_send_again_2), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();

                // Falls back to a fresh UpdateProfile when nothing is saved under the
                // "updateProfile" key.
                UpdateProfile updateProfile = Hawk.get("updateProfile", new UpdateProfile());
                Log.i("UpdateProfileForm", "UpdateProfileForm:" + new Gson().toJson(updateProfile.getUpdateProfileForm()));
                Navigator.getInstance(getContext()).resendSmsVerification(phoneNumber, updateProfile.getUpdateProfileForm());
            }
        });
        // Only the appended second string carries the clickable span, so taps on the first part do
        // nothing.
        send_again.setText(getResources().getString(R.string.sms_send_again_1));
        send_again.append(formatted);
        enableLinkMovement(send_again);



        return v;
    }

    /**
     * Hides the loading indicator and logs the resend in analytics; the handler reads nothing from
     * the event.
     */
    public void onEvent(EmptyJsonEvent event) {
        hideLoading();
        AnalyticsTracker.getInstance(getActivity()).trackEvent("Card Activation", "resend-sms-verification", "join-now/activate-card/sms-verification");
    }

    /**
     * Checks the trimmed code before any request. Empty input shows the not-filled dialog, and
     * more than six characters shows the wrong-code dialog. One to six characters are submitted.
     * For example, " 1234567 " trims to seven characters and is rejected locally, while "123456"
     * is sent.
     */
    @OnClick(R.id.submit)
    public void verification() {
        if (TextUtils.isEmpty(ver_code.getText().toString().trim())) {

            SimpleConfirmDialogFragment noFilledDialog = new SimpleConfirmDialogFragment();
            noFilledDialog.dialPhone = false;
            noFilledDialog.showCancelButton = false;
            noFilledDialog.title = getString(R.string.register_verification_code_failed_popup1_title);
            noFilledDialog.message = getString(R.string.register_verification_code_failed_popup1_message);
            noFilledDialog.confirmButtonText = getString(R.string.try_again);
            noFilledDialog.show(getBaseActivity().getSupportFragmentManager(), "");
        } else if (ver_code.getText().toString().trim().length() > 6){
            SimpleConfirmDialogFragment wrongDialog = new SimpleConfirmDialogFragment();
            wrongDialog.dialPhone = false;
            wrongDialog.showCancelButton = false;
            wrongDialog.title = getString(R.string.register_verification_code_failed_popup2_title);
            wrongDialog.message = getString(R.string.register_verification_code_failed_popup2_message);
            wrongDialog.confirmButtonText = getString(R.string.try_again);
            wrongDialog.show(getBaseActivity().getSupportFragmentManager(), "");
        }else {
            new RegisterData(RegisterFormStore.getRegisterForm());


                hideKeyboard();
                showLoading();
                // The code is trimmed for the checks and here. Loading stays visible until a
                // result event hides it.
                Navigator.getInstance(getActivity()).submitSmsVerification(getBaseActivity(), ver_code.getText().toString().trim(), Hawk.get("updateProfile", new UpdateProfile()));



        }
    }

    /**
     * Hides loading first. On success with type "sms", it shows the success dialog, whose button
     * replaces the screen with a plain HomeFragment. Success with any other type does nothing
     * more, and failure shows the event's message.
     */
    public void onEvent(UpdateProfileEvent event) {
        hideLoading();
        if (event.getSuccess()) {
            if (event.getType().length() > 0 && event.getType().equals("sms")) {
                getBaseActivity().showMessageDialog("", getString(R.string.reg_successful), new PassableRunnable() {
                    @Override
                    public void run() {
                        HomeFragment homeFragment = new HomeFragment();
                        getBaseActivity().replaceFragment(homeFragment);
                    }
                });
            }
        } else {
            DialogUtils.showMessage(getBaseActivity(), event.getMessage());
        }
    }


    /**
     * On success, logs analytics and shows the success dialog leading to HomeFragment with
     * arguments chosen by registrationType, then clears the register form. On failure, shows the
     * same wrong-code dialog as the local length check.
     */
    public void onEvent(RegisterEvent event) {
        hideLoading();

        if (event.getSuccess()) {
            AnalyticsTracker.getInstance(getActivity()).trackEvent("Card Activation", "sms-verified", "join-now/activate-card/sms-verification");
            // The values are copied into final locals because the dialog runnable uses them, while
            // RegisterFormStore is cleared at the end of this branch.
            final String email = RegisterFormStore.getRegisterForm().getEmail();
            final String pwd = RegisterFormStore.getRegisterForm().getPwd();
            if (registrationType == 0) {
                getBaseActivity().showMessageDialog("", getString(R.string.reg_successful), new PassableRunnable() {
                    @Override
                    public void run() {
                        HomeFragment homeFragment = new HomeFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("autoLogin", false);
                        args.putString("ac", email);
                        args.putString("pwd", pwd);
                        homeFragment.setArguments(args);
                        getBaseActivity().replaceFragment(homeFragment);
                    }
                });
            } else {
                getBaseActivity().showMessageDialog("", getString(R.string.reg_successful), new PassableRunnable() {
                    @Override
                    public void run() {
                        HomeFragment homeFragment = new HomeFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("isGoToMemberCardPage", true);
                        args.putBoolean("autoLogin", false);
                        homeFragment.setArguments(args);
                        getBaseActivity().replaceFragment(homeFragment);
                    }
                });
            }

            // Runs right after the dialog is requested, not inside its runnable, so the form is
            // cleared whether or not the dialog button is tapped.
            RegisterFormStore.clear();

        } else {

            SimpleConfirmDialogFragment wrongDialog = new SimpleConfirmDialogFragment();
            wrongDialog.dialPhone = false;
            wrongDialog.showCancelButton = false;
            wrongDialog.title = getString(R.string.register_verification_code_failed_popup2_title);
            wrongDialog.message = getString(R.string.register_verification_code_failed_popup2_message);
            wrongDialog.confirmButtonText = getString(R.string.try_again);
            wrongDialog.show(getBaseActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Wraps the whole text, from 0 to its length, in one span that forwards clicks to the
     * listener. The span does nothing until the TextView has a link movement method.
     */
    private SpannableString createClickableSpan(CharSequence sourceText, View.OnClickListener onClickListener) {
        SpannableString spannableString = new SpannableString(sourceText);
        spannableString.setSpan(new ClickListenerSpan(onClickListener), 0, sourceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Installs LinkMovementMethod only when the view lacks one and its links are clickable,
     * because ClickableSpan taps reach onClick only through that movement method.
     */
    private void enableLinkMovement(TextView textView) {
        MovementMethod method = textView.getMovementMethod();
        if ((method == null || !(method instanceof LinkMovementMethod))
                && textView.getLinksClickable()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan. The listener is called directly, so it
     * must not be null when the span is tapped.
     */
    private static class ClickListenerSpan extends ClickableSpan {
        private View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }
}
