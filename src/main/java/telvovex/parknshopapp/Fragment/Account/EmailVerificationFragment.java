/*
 * Shows the address a verification code was mailed to, with its local part partly masked, and
 * checks that the entered code has six characters before passing it with the email to
 * Navigator.verifyCode. A "send again" link is locked by a five-minute CountDownTimer and replaced
 * by a contact-us dialog after two resends. The email, member number and link-card flag travel in
 * the arguments Bundle and are read in onCreate, before onCreateView needs them. Results arrive
 * through the onEvent overloads: a RegisterEvent decides between going home after registration and
 * opening the password-reset screen, and the other two hide the loading indicator. canResend,
 * resendCount and lockTimer are shared by the resend link, the timers and onDestroyView.
 */
package telvovex.parknshopapp.Fragment.Account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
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
import telvovex.parknshopapp.Rest.event.ForgetPasswordEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.View.FixedFontStyleEditText;

public class EmailVerificationFragment extends BaseFragment {
    String verifyEmail;
    String memberNum;
    /**
     * Zero takes the registration path in onEvent(RegisterEvent), which ends on the home screen;
     * any other value takes the password-reset path.
     */
    int isLinkCard;

    @Bind(R.id.verifyEmail)
    TextView tvVerifyEmail;

    @Bind(R.id.ver_code)
    FixedFontStyleEditText ver_code;

    @Bind(R.id.submit)
    Button submit;

    @Bind(R.id.textView)
    TextView send_again;

    /**
     * False while a lock timer runs; only a timer's onFinish sets it back to true.
     */
    boolean canResend = true;

    /**
     * Counts resend requests made by this instance; onCreateView does not reset it, so the limit
     * of two holds across view recreation.
     */
    int resendCount = 0;

    /**
     * Holds the most recently started lock timer so onDestroyView can cancel it.
     */
    CountDownTimer lockTimer;

    public EmailVerificationFragment() {

    }

    /**
     * The values go into the arguments Bundle, not straight into fields, so that onCreate can read
     * them back even when the framework recreates the fragment through the no-argument
     * constructor.
     */
    @SuppressLint("ValidFragment")
    public EmailVerificationFragment(String verifyEmail, String memberNum, int isLinkCard) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }

        arguments.putString("verifyEmail", verifyEmail);
        arguments.putString("memberNum", memberNum);
        arguments.putInt("isLinkCard", isLinkCard);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // onCreateView splits this string, so it must be non-null.
        verifyEmail = args.getString("verifyEmail");
        memberNum = args.getString("memberNum");
        isLinkCard = args.getInt("isLinkCard");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.email_verif_layout, container, false);

        AnalyticsTracker.getInstance(getActivity());
        AnalyticsTracker.trackScreen("join-now/activate-card/sms-verification");

        ButterKnife.bind(this, rootView);

        setupHeader();
        showBackButton();
        hideHeaderIcons();

        setHeaderTitle(getString(R.string.email_send_again_title));

        getArguments();

        // With no "@" the split yields one element, and with more than one "@" it yields more than
        // two; both cases leave the label empty below.
        String[] arrayOfEmail = verifyEmail.split("@");

        // Mask all but the first three characters of the local part
        String star="";
        // Local parts of three or fewer characters are shown unmasked. For "abcdef", three stars
        // are built and the label reads "abc***".
        if (arrayOfEmail[0].length()>=4) {

            for (int i = 0; i < arrayOfEmail[0].length()-3; i++) {
                star += "*";
            }

            arrayOfEmail[0] = arrayOfEmail[0].substring(0, 3) + star;

        }

        if (arrayOfEmail.length == 2)
            tvVerifyEmail.setText(arrayOfEmail[0] + "@"+arrayOfEmail[1]);
        else
            tvVerifyEmail.setText("");
        // Resending is blocked from the moment the screen opens, so the first resend is possible
        // only after this timer finishes.
        canResend = false;

        // Resending is blocked until the timer finishes
        CountDownTimer countDownTimer_1 = new CountDownTimer(300000L, 1000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                canResend = true;
            }
        };
        countDownTimer_1.start();
        // Stored so onDestroyView can cancel it before onFinish touches a fragment whose view is
        // gone.
        lockTimer = countDownTimer_1;


        SpannableString termsAndCondClick = createClickableText(getResources().getString(R.string.sms_send_again_2), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked before the lock, so once two resends have been made this
                // dialog appears even when canResend is true. Trace: count 0 gives a resend and
                // becomes 1, then 1 gives a resend and becomes 2, and the third tap lands here.
                if(resendCount >= 2) {
                    TwoTaskDialogFragment twoTaskDialogFragment = new TwoTaskDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("message", getString(R.string.register_verification_code_resend_disable_message));
                    args.putString("top", getString(R.string.register_verification_code_resend_disable_top_btn));
                    args.putString("bottom", getString(R.string.dismiss_sp_cap));

                    // The "task" runnable backs the top button and opens the alternate contact-us
                    // layout; "task2" backs the dismiss button and does nothing.
                    args.putSerializable("task", new PassableRunnable(){
                        @Override
                        public void run() {
                            ContactUsFragment fragment = new ContactUsFragment();
                            fragment.useAlternateLayout = true;
                            openFragment(fragment);
                        }
                    });

                    args.putSerializable("task2", new PassableRunnable(){
                        @Override
                        public void run() {

                        }
                    });

                    twoTaskDialogFragment.setArguments(args);
                    twoTaskDialogFragment.show(getActivityFragmentManager(), "");
                }
                else if(canResend){
                    // The lock is taken before the request goes out, so a second tap during the
                    // same five minutes falls to the countdown dialog below.
                    canResend = false;
                    resendCount++;
                    showLoading();
                    final RegisterForm registerForm = RegisterFormStore.getForm();
                    final RegisterData data = new RegisterData(registerForm);
                    // Only the email is sent; the loading indicator shown above is hidden when an
                    // EmptyJsonEvent or ForgetPasswordEvent arrives.
                    Navigator.getInstance(getActivity()).resendVerificationEmail(verifyEmail);

                    CountDownTimer countDownTimer = new CountDownTimer(300000L, 1000L) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            canResend = true;
                        }
                    };
                    countDownTimer.start();
                    // Replacing the reference is enough: canResend was true, so the previous timer
                    // had already finished.
                    lockTimer = countDownTimer;
                }
                else{
                    SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
                    simpleConfirmDialogFragment.dialPhone = false;
                    simpleConfirmDialogFragment.message = getString(R.string.register_verification_code_resend_countdown_message);
                    simpleConfirmDialogFragment.showCancelButton = false;
                    simpleConfirmDialogFragment.confirmButtonText = getString(R.string.dismiss_sp_cap);
                    simpleConfirmDialogFragment.show(getActivityFragmentManager(), "");
                }

            }
        });


        send_again.setText(getResources().getString(R.string.sms_send_again_1) + " ");
        send_again.append(termsAndCondClick);
        // Without a LinkMovementMethod the ClickableSpan appended above would not receive taps.
        enableLinkMovement(send_again);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling prevents onFinish from running after the view is gone; clearing the reference
        // lets a later onCreateView start fresh.
        if (lockTimer != null) {
            lockTimer.cancel();
            lockTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Records the resend in analytics; no dialog is shown here.
     */
    public void onEvent(EmptyJsonEvent event) {
        hideLoading();
        AnalyticsTracker.getInstance(getActivity()).trackEvent("Card Activation", "resend-sms-verification", "join-now/activate-card/sms-verification");
    }

    @OnClick(R.id.submit)
    public void verification() {
        SimpleConfirmDialogFragment simpleConfirmDialogFragment;
        // Empty input and wrong length get different messages, and no request is sent for either.
        if (TextUtils.isEmpty(ver_code.getText().toString())) {
            simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            simpleConfirmDialogFragment.dialPhone = false;
            simpleConfirmDialogFragment.showCancelButton = false;
            simpleConfirmDialogFragment.message = getString(R.string.forget_password_code_empty);
            simpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again_sp);
            simpleConfirmDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
        } else if (!(ver_code.getText().toString().length() == 6)) {
            simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            simpleConfirmDialogFragment.dialPhone = false;
            simpleConfirmDialogFragment.showCancelButton = false;
            simpleConfirmDialogFragment.message = getString(R.string.forget_password_code_invalid);
            simpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again_sp);
            simpleConfirmDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
        } else {
            final RegisterForm registerForm = RegisterFormStore.getForm();
            final RegisterData data = new RegisterData(registerForm);
            hideKeyboard();
            showLoading();
            // The code is trimmed before sending; the first argument, 0, is passed as it stands.
            Navigator.getInstance(getActivity()).verifyCode(0, verifyEmail, ver_code.getText().toString().trim());
        }

    }

    public void onEvent(RegisterEvent event) {

        hideLoading();

        if (event.getSuccess()) {

            AnalyticsTracker.getInstance(getActivity())
                    .trackEvent("Card Activation", "sms-verified", "join-now/activate-card/sms-verification");

            SimpleConfirmDialogFragment simpleConfirmDialogFragment;
            // Email and password are copied into locals before RegisterFormStore.clear() below,
            // because the dialog's runnable may run after the store is cleared.
            final String email = RegisterFormStore.getForm().getEmail();
            final String pwd = RegisterFormStore.getForm().getPwd();

            // The home screen receives the email and password with autoLogin set to false.
            if (isLinkCard == 0) {
                getBaseActivity().showMessageDialog("", getString(R.string.reg_successful_message), new PassableRunnable() {
                    @Override
                    public void run() {
                        HomeFragment fragment = new HomeFragment();
                        Bundle b = new Bundle();
                        b.putBoolean("autoLogin", false);
                        b.putString("ac", email);
                        b.putString("pwd", pwd);
                        fragment.setArguments(b);
                        getBaseActivity().replaceRootFragment(fragment);
                    }
                });

            } else {
                // In the link-card path a successful event still needs returnString "success" (any
                // case) before the reset screen opens with this email as its contact.
                if (event.getMemberProfile().getReturnString().equalsIgnoreCase("success")) {
                    ResetPwdFragment fragment = new ResetPwdFragment();
                    fragment.contactType = "email";
                    fragment.contactValue = verifyEmail;
                    getBaseActivity().pushFragment(fragment);
                } else {
                    simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
                    simpleConfirmDialogFragment.dialPhone = false;
                    simpleConfirmDialogFragment.showCancelButton = false;
                    simpleConfirmDialogFragment.message = getString(R.string.forget_password_code_invalid);
                    simpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again);
                    simpleConfirmDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
                }
            }

            // Runs for every successful event, including when the link-card check above fails.
            RegisterFormStore.clear();

        } else {

            SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            simpleConfirmDialogFragment.dialPhone = false;
            simpleConfirmDialogFragment.showCancelButton = false;
            simpleConfirmDialogFragment.message = getString(R.string.forget_password_code_invalid);
            simpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again);
            simpleConfirmDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");

        }

    }

    public void onEvent(ForgetPasswordEvent event) {
        hideLoading();
        // Success needs the event flag plus "success" (any case) in either result or returnString;
        // each is null-checked before comparing, so a response carrying only one of the two still
        // counts.
        if (event.getSuccess() && ((event.getForgetPasswordResponse().getResult() != null && event.getForgetPasswordResponse().getResult().equalsIgnoreCase("success")) || (event.getForgetPasswordResponse().getReturnString() != null && event.getForgetPasswordResponse().getReturnString().equalsIgnoreCase("success")))) {
            final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            simpleConfirmDialogFragment.dialPhone = false;
            simpleConfirmDialogFragment.showCancelButton = false;
            simpleConfirmDialogFragment.message = getString(R.string.register_verification_code_resend_message);
            simpleConfirmDialogFragment.confirmButtonText = getString(R.string.dismiss_sp_cap);
            simpleConfirmDialogFragment.show(getBaseActivity().getSupportFragmentManager(), "");
        } else {
            final SimpleConfirmDialogFragment simpleConfirmDialogFragment = new SimpleConfirmDialogFragment();
            simpleConfirmDialogFragment.dialPhone = false;
            simpleConfirmDialogFragment.showCancelButton = false;
            simpleConfirmDialogFragment.confirmButtonText = getString(R.string.try_again);
            simpleConfirmDialogFragment.message = getString(R.string.forget_password_page_not_match);
            simpleConfirmDialogFragment.show(getActivityFragmentManager(), "");
        }
    }

    /**
     * The span covers the whole text, so a tap anywhere on the "send again" part calls the
     * listener.
     */
    private SpannableString createClickableText(CharSequence sequence, View.OnClickListener listener) {
        SpannableString ss = new SpannableString(sequence);

        ss.setSpan(new ListenerClickableSpan(listener), 0, sequence.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return ss;
    }

    private void enableLinkMovement(TextView view) {
        MovementMethod m = view.getMovementMethod();
        // The movement method is set only when none is set yet or it is not a LinkMovementMethod,
        // and only if the view allows link clicks.
        if ((m == null || !(m instanceof LinkMovementMethod))) {
            if (view.getLinksClickable()) {
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Adapts a plain OnClickListener to a ClickableSpan, so the resend logic can be written as an
     * ordinary click handler.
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
}
