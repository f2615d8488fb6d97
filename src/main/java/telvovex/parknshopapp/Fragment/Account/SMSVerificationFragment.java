/*
 * Verifies the SMS code sent to a mobile number, either to finish registration or to continue a
 * password reset. onCreate reads the arguments set by the three-argument constructor, plus an
 * optional "postCode". onCreateView then shows the masked number, starts a five-minute resend lock
 * and builds the clickable "send again" text. verification() checks the code and calls
 * Navigator.verifySmsCode, while resend taps call resendSmsCode with the form kept in
 * RegisterFormStore. Results come back through the onEvent methods, which hide the loader and,
 * depending on linkCard, show a dialog, reset to HomeFragment or open ResetPwdFragment in phone
 * mode.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Base.TwoTaskDialogFragment;
import telvovex.parknshopapp.Fragment.Contacts.ContactUsFragment;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.RegisterData;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.RegisterFormStore;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.View.FixedFontStyleEditText;

/**
 * this fragment is a UI Class
 */
public class SMSVerificationFragment extends BaseFragment {
    /**
     * Set by the view binder during ButterKnife.bind in onCreateView and set back to null by its
     * unbind.
     */
    @Bind(R.id.mobilePhone) TextView tvMobilePhone;
    @Bind(R.id.ver_code) FixedFontStyleEditText ver_code;
    @Bind(R.id.submit) Button submit;
    @Bind(R.id.textView) TextView send_again;

    /**
     * Read from the "isLinkCard" argument. 0 takes the registration path after a successful
     * verification, and any other value takes the password-reset path.
     */
    int linkCard;
    String mobilePhone, memberNum;
    /**
     * Gate for the resend link. onCreateView sets it to false and only a resend timer's onFinish
     * sets it back to true, so the initial true is replaced before any tap.
     */
    boolean canResend = true;
    /**
     * Counts resend requests actually sent; once it reaches 2, further taps show the contact-us
     * dialog instead.
     */
    int resendCount = 0;
    /**
     * Prefix shown before the masked number and joined in front of mobilePhone when verifying; it
     * stays "" unless the arguments carry "postCode".
     */
    public String postCode = "";
    /**
     * Kept so onDestroyView can cancel the countdown that is running.
     */
    CountDownTimer resendTimer;

    public SMSVerificationFragment() {

    }

    /**
     * Puts the values into the argument bundle instead of fields, and onCreate reads them back
     * from there. postCode is not set here.
     */
    @SuppressLint("ValidFragment")
    public SMSVerificationFragment(String mobilePhone, String memberNum, int linkCard) {
        Bundle args = getArguments();
        if(args == null) args = new Bundle();
        args.putString("mobilePhone", mobilePhone);
        args.putString("memberNum", memberNum);
        args.putInt("isLinkCard", linkCard);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are required here; postCode is overwritten only when that key is present.
        Bundle args = getArguments();
        if(args.getString("postCode")!= null)
            postCode = args.getString("postCode");
        this.mobilePhone = args.getString("mobilePhone");
        this.memberNum = args.getString("memberNum");
        this.linkCard = args.getInt("isLinkCard");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = getActivity().getLayoutInflater().inflate(R.layout.sms_verif_layout, container, false);
        AnalyticsTracker.getInstance(getActivity());
        AnalyticsTracker.trackScreen("join-now/activate-card/sms-verification");
        ButterKnife.bind(this, view);
        hideToolbarLogo();
        showBackButton();
        lockDrawer();
        setToolbarTitle(getString(R.string.sms_send_again_title));
        String phone = "";

        Bundle args = getArguments();
        phone = mobilePhone;
        String lastPhone = phone;
        // For "12345678" the last four characters "5678" are kept and maskDigits(4) gives "****",
        // so the label shows postCode, "****" and "5678" separated by spaces. With four or fewer
        // characters the whole number is shown, and maskDigits gets zero or a negative count,
        // which gives an empty string.
        if (phone.length() > 4) {
            String firstPhones = phone.substring(0, phone.length() - 5);
            lastPhone = phone.substring(phone.length() - 4);
        }
        // only the last four digits stay visible
        tvMobilePhone.setText(postCode + " " + maskDigits(phone.length()-4) + " " + lastPhone);

        // Locks resending at once, so the first resend is possible only after the timer below
        // finishes.
        canResend = false;
        // 5 * 60 * 1000 ms is 300000 ms, or five minutes, with a tick each second. onTick does
        // nothing; only onFinish matters, because it reopens the resend gate.
        resendTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                canResend = true;
            }
        }.start();

        SpannableString span2 = createClickableText(getResources().getString(R.string.sms_send_again_2), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cap is checked before the timer, so after two resends every tap shows this
                // dialog, even once the countdown has ended.
                if(resendCount >= 2){
                    TwoTaskDialogFragment fragment = new TwoTaskDialogFragment();

                    Bundle args = new Bundle();
                    args.putString("message", getString(R.string.register_verification_code_resend_disable_message));
                    args.putString("top", getString(R.string.register_verification_code_resend_disable_top_btn));
                    args.putString("bottom", getString(R.string.dismiss_sp_cap));
                    // task opens ContactUsFragment in its alternate layout; task2 has an empty
                    // body.
                    args.putSerializable("task", new PassableRunnable() {
                        @Override
                        public void run() {
                            // go to contact us
                            ContactUsFragment fragment = new ContactUsFragment();
                            fragment.useAlternateLayout = true;
                            openFragment(fragment);
                        }
                    });
                    args.putSerializable("task2", new PassableRunnable() {
                        @Override
                        public void run() {
                            // dismiss (do nothing)
                        }
                    });

                    fragment.setArguments(args);
                    fragment.show(getDialogFragmentManager(), "");

                }else{
                    Log.i("smsdev", "isCounterFinish1" + canResend);
                    if(canResend){
                        Log.i("smsdev", "isCounterFinish2" + canResend);
                        // The gate closes before the request goes out, so a second tap while the
                        // resend is in flight gets the countdown dialog.
                        canResend = false;

                        // resend sms
                        resendCount++;
                        showLoading();
                        // The resend builds RegisterData from the form in RegisterFormStore and
                        // uses that form's mobile number, not the mobilePhone argument.
                        RegisterForm formData = RegisterFormStore.getForm();
                        RegisterData registerData = new RegisterData(formData);
                        Navigator.getInstance(getContext()).resendSmsCode(formData.getMobile(), registerData);
                        // reset counter
                        resendTimer = new CountDownTimer(5 * 60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }
                            @Override
                            public void onFinish() {
                                canResend = true;
                            }
                        }.start();
                    } else {
                        Log.i("smsdev", "isCounterFinish3" + canResend);
                        // Shown while the five-minute lock from the latest timer is still running.
                        SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
                        fragment.dialPhone = false;
                        fragment.message = getString(R.string.register_verification_code_resend_countdown_message);
                        fragment.showCancelButton = false;
                        fragment.confirmButtonText = getString(R.string.dismiss_sp_cap);
                        fragment.show(getDialogFragmentManager(), "");
                    }
                }
            }
        });

        // The plain text and a trailing space are set first and the clickable span is appended
        // after, so only the appended part reacts to taps.
        send_again.setText(getResources().getString(R.string.sms_send_again_1) + " ");
        send_again.append(span2);

        // Without a LinkMovementMethod, the ClickableSpan in send_again would not receive taps.
        enableLinkMovement(send_again);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a pending onFinish from changing the gate after the view is gone; the
        // next onCreateView starts a fresh timer.
        if (resendTimer != null) resendTimer.cancel();
    }

    /**
     * show dialog after resend done
     */
    public void onEvent(EmptyJsonEvent event) {

        // Hides the loader, confirms the resend in a dialog, then records the resend as a Card
        // Activation analytics event.
        hideLoading();

        SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
        fragment.dialPhone = false;
        fragment.showCancelButton = false;
        fragment.message = getString(R.string.register_verification_code_resend_message);
        fragment.confirmButtonText = getString(R.string.dismiss_sp_cap);
        fragment.show(getBaseActivity().getSupportFragmentManager(), "");

        AnalyticsTracker.getInstance(getActivity())
                .trackEvent("Card Activation",
                        "resend-sms-verification",
                        "join-now/activate-card/sms-verification");
    }

    /**
     * Submits the entered verification code
     */
    @OnClick(R.id.submit)
    public void verification() {

        // Empty input and wrong length get separate messages. The length check uses the untrimmed
        // text, so " 12345" with a leading space passes it and is trimmed to five characters
        // before it is sent.
        if (TextUtils.isEmpty(ver_code.getText().toString())) {
            SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
            fragment.dialPhone = false;
            fragment.showCancelButton = false;
            fragment.message = getString(R.string.forget_password_code_empty);
            fragment.confirmButtonText = getString(R.string.try_again_sp);
            fragment.show(getBaseActivity().getSupportFragmentManager(), "");

        } else if (ver_code.getText().toString().length() != 6) {
            SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
            fragment.dialPhone = false;
            fragment.showCancelButton = false;
            fragment.message = getString(R.string.forget_password_code_invalid);
            fragment.confirmButtonText = getString(R.string.try_again_sp);
            fragment.show(getBaseActivity().getSupportFragmentManager(), "");

        } else {
            RegisterData registerData;
            RegisterForm formData = RegisterFormStore.getForm();
            registerData = new RegisterData(formData);
            hideKeyboard();
            showLoading();
            // The number is postCode joined directly to mobilePhone; for example "44" and
            // "12345678" give "4412345678".
            Navigator.getInstance(getActivity())
                    .verifySmsCode(1, postCode + mobilePhone, ver_code.getText().toString().trim());
        }
    }

    /**
     * Handles the verification result
     */
    public void onEvent(RegisterEvent event) {
        hideLoading();
        // A failed event shows the verification-failed dialog; on success, linkCard decides which
        // path follows.
        if (event.getSuccess() == true) {
            AnalyticsTracker.getInstance(getActivity())
                    .trackEvent("Card Activation",
                            "sms-verified",
                            "join-now/activate-card/sms-verification");
            // Email and password are read from the stored form now and captured by the runnable,
            // which later passes them to HomeFragment as "ac" and "pwd" with autoLogin false.
            String email = RegisterFormStore.getForm().getEmail();
            String pwd = RegisterFormStore.getForm().getPwd();
            if(linkCard == 0){
                getBaseActivity().showMessageDialog("", getString(R.string.reg_successful_message), new PassableRunnable() {
                    @Override public void run() {
                        HomeFragment fragment = new HomeFragment();
                        Bundle args = new Bundle();
                        args.putBoolean("autoLogin", false);
                        args.putString("ac", email);
                        args.putString("pwd", pwd);
                        fragment.setArguments(args);
                        getBaseActivity().resetToFragment(fragment);
                    }
                });
            } else {
                // On the reset path the return string must also equal "success" ignoring case;
                // otherwise the code is reported as invalid. On success ResetPwdFragment gets
                // contactType "phone" and the same joined number used for verification, which
                // makes it use the contact-based reset.
                if (event.getMemberProfile().getReturnString().equalsIgnoreCase("success")) {
                    ResetPwdFragment fragment = new ResetPwdFragment();
                    fragment.contactType = "phone";
                    fragment.contactValue = postCode + mobilePhone;
                    getBaseActivity().switchFragment(fragment);
                } else {
                    SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
                    fragment.dialPhone = false;
                    fragment.showCancelButton = false;
                    fragment.message = getString(R.string.forget_password_code_invalid);
                    fragment.confirmButtonText = getString(R.string.try_again);
                    fragment.show(getBaseActivity().getSupportFragmentManager(), "");
                }
            }
        }else {

            SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
            fragment.dialPhone = false;
            fragment.showCancelButton = false;
            fragment.title = getString(R.string.register_verification_code_failed_popup2_title);
            fragment.message = getString(R.string.register_verification_code_failed_popup2_message);
            fragment.confirmButtonText = getString(R.string.try_again);
            fragment.show(getBaseActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Covers the whole text with one ListenerClickableSpan, so a tap anywhere on it calls the
     * listener. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start join the span, while
     * text added at the end stays outside it.
     */
    private SpannableString createClickableText(CharSequence sourceText, View.OnClickListener listener) {
        SpannableString ss = new SpannableString(sourceText);
        ss.setSpan(new ListenerClickableSpan(listener), 0, sourceText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Installs LinkMovementMethod only when no movement method or a different one is set and the
     * view allows clickable links; an existing LinkMovementMethod is left in place.
     */
    private void enableLinkMovement(TextView textView) {
        MovementMethod movementMethod = textView.getMovementMethod();
        if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod))
                && textView.getLinksClickable()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Adapts a View.OnClickListener to ClickableSpan, so taps on the span go straight to the
     * listener.
     */
    private static class ListenerClickableSpan extends ClickableSpan {
        private View.OnClickListener listener;

        public ListenerClickableSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }

    /**
     * Builds a string of len asterisks by repeated concatenation; 4 gives "****", and zero or a
     * negative len gives an empty string.
     */
    public String maskDigits(int len){
        String digitString = "";
        for(int i = 0; i < len; i++){
            digitString += "*";
        }
        return digitString;
    }
}
