/*
 * Runs the CitiBank OTP step: typed digits go into etOTP and are mirrored one per box into six
 * TextViews, while a 90 second countdown is shown on btnContinue. A full six-digit entry is sent
 * with reference through Navigator, and the answer comes back in onEvent as a
 * GetVerifyCitiBankOTPEvent. A passed check moves on to CitiBankPointsRedemptionFragment. A failed
 * check shows an error. A failed request either re-enables resending or opens
 * CitiBankRedeemFailFragment. The countdown, the expired flag and the handler are shared between
 * the timer, the text watcher and onEvent, and the timer is stopped on resend, on success, on the
 * retry error and on destroy.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.GetVerifyCitiBankOTPEvent;
import telvovex.parknshopapp.Utils.LogUtils;

public class CitiBankEnterOTPFragment extends BaseFragment {

    /**
     * Neither value is set in this class; the caller must assign both before the user finishes
     * typing, since reference is sent with the OTP and both are handed to the redemption screen as
     * orderId and orderAmount.
     */
    public String reference;
    public String sessionId;

    @Bind(R.id.etOTP)
    EditText etOTP;

    @Bind(R.id.tvOTP1)
    TextView tvOTP1;

    @Bind(R.id.tvOTP2)
    TextView tvOTP2;

    @Bind(R.id.tvOTP3)
    TextView tvOTP3;

    @Bind(R.id.tvOTP4)
    TextView tvOTP4;

    @Bind(R.id.tvOTP5)
    TextView tvOTP5;

    @Bind(R.id.tvOTP6)
    TextView tvOTP6;

    @Bind(R.id.btnContinue)
    TextView btnContinue;

    @Bind(R.id.llBottom)
    LinearLayout llBottom;

    @Bind(R.id.tvErrorMsg)
    TextView tvErrorMsg;

    /**
     * Set to true only when the countdown runs past zero; from then on a sixth digit no longer
     * submits. Nothing in this class sets it back to false.
     */
    boolean expired;

    /**
     * Seconds still shown on btnContinue; each timer tick takes one off.
     */
    int secondsLeft = 90;
    /**
     * The handler runs its posts on the looper of the thread that builds the fragment, and those
     * posts touch views, so that has to be the main thread.
     */
    Handler handler = new Handler();
    Runnable countdownRunnable;

    /**
     * Read in onEvent for the retry error: 0 or 1 allows another try, and 2 or more sends the user
     * to the failure screen.
     */
    public int attemptCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's host adds the returned view to container
        // itself.
        final View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_citi_bank_enter_otp_layout, container, false);
        ButterKnife.bind(this, v);


        // Called after every layout pass, including the one caused when the soft keyboard resizes
        // the visible frame, so the bottom bar follows the keyboard state.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                v.getWindowVisibleDisplayFrame(r);
                int screenHeight = v.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // Example: a root height of 1920 gives a threshold of 288; a keyboard leaving
                // r.bottom at 1120 gives 800, which is over 288, so the bar is hidden, while a 144
                // px button bar stays under the threshold and keeps it visible.
                if (keypadHeight > screenHeight * 0.15) {
                    // keyboard is opened
                    llBottom.setVisibility(View.GONE);
                }
                else {
                    // keyboard is closed
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        // While the timer runs the button only shows the time, so a tap cannot resend early; it
        // becomes clickable on expiry or on the retry error.
        btnContinue.setClickable(false);
        // The string resource holds the placeholder xxx, replaced by the seconds, so the first
        // label carries 90.
        btnContinue.setText(getString(R.string.citi_bank_page_otp_expire_in).replace("xxx", secondsLeft + ""));

        // counts down once a second until the OTP expires
        countdownRunnable = new Runnable() {
            @Override
            public void run() {

                // The first tick at about 1 s shows 89, and 0 is shown at about 90 s; the tick at
                // about 91 s makes the count -1 and takes the expiry branch.
                secondsLeft --;

                if (secondsLeft >= 0) {
                    btnContinue.setText(getString(R.string.citi_bank_page_otp_expire_in).replace("xxx", secondsLeft +""));
                    // The runnable re-posts itself, so exactly one copy is queued at a time while
                    // the count is 0 or more.
                    handler.postDelayed(this, 1000);
                }
                else {
                    // The current run is not re-posted on this branch; removeCallbacks also clears
                    // any other queued copy of the same runnable.
                    handler.removeCallbacks(this);
                    expired = true;
                    // Once expired, the button turns green, offers sending a new code and accepts
                    // clicks, which lead to btnContinueOnClick.
                    btnContinue.setBackgroundColor(getResources().getColor(R.color.watson_plp_green));
                    btnContinue.setText(getString(R.string.citi_bank_page_otp_expire_send_again));
                    btnContinue.setClickable(true);

                    tvErrorMsg.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(getString(R.string.citi_bank_page_auth_fail));
                }
            }
        };
        // The first tick comes one second later, so the initial 90 stays on screen for a full
        // second.
        handler.postDelayed(countdownRunnable, 1000);

        etOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The text length picks how many boxes get a digit, and every case blanks the
                // boxes after it, so deleting a character empties its box; for example "1234"
                // fills boxes one to four and clears five and six.
                switch (s.toString().length()) {
                    case 1:
                        tvOTP1.setText(s.toString().substring(0, 1));
                        tvOTP2.setText("");
                        tvOTP3.setText("");
                        tvOTP4.setText("");
                        tvOTP5.setText("");
                        tvOTP6.setText("");
                        break;
                    case 2:
                        tvOTP1.setText(s.toString().substring(0, 1));
                        tvOTP2.setText(s.toString().substring(1, 2));
                        tvOTP3.setText("");
                        tvOTP4.setText("");
                        tvOTP5.setText("");
                        tvOTP6.setText("");
                        break;
                    case 3:
                        tvOTP1.setText(s.toString().substring(0, 1));
                        tvOTP2.setText(s.toString().substring(1, 2));
                        tvOTP3.setText(s.toString().substring(2, 3));
                        tvOTP4.setText("");
                        tvOTP5.setText("");
                        tvOTP6.setText("");
                        break;
                    case 4:
                        tvOTP1.setText(s.toString().substring(0, 1));
                        tvOTP2.setText(s.toString().substring(1, 2));
                        tvOTP3.setText(s.toString().substring(2, 3));
                        tvOTP4.setText(s.toString().substring(3, 4));
                        tvOTP5.setText("");
                        tvOTP6.setText("");
                        break;
                    case 5:
                        tvOTP1.setText(s.toString().substring(0, 1));
                        tvOTP2.setText(s.toString().substring(1, 2));
                        tvOTP3.setText(s.toString().substring(2, 3));
                        tvOTP4.setText(s.toString().substring(3, 4));
                        tvOTP5.setText(s.toString().substring(4, 5));
                        tvOTP6.setText("");
                        break;
                    case 6:
                        tvOTP1.setText(s.toString().substring(0, 1));
                        tvOTP2.setText(s.toString().substring(1, 2));
                        tvOTP3.setText(s.toString().substring(2, 3));
                        tvOTP4.setText(s.toString().substring(3, 4));
                        tvOTP5.setText(s.toString().substring(4, 5));
                        tvOTP6.setText(s.toString().substring(5, 6));

                        // Only a six-character entry typed before expiry is submitted; after
                        // expiry the digits are shown but nothing is sent.
                        if (!expired) {
                            // The loading state shown here is ended by hideLoading in onEvent when
                            // the result arrives.
                            showLoading();
                            hideKeyboard();
                            Navigator.getInstance(getActivity()).verifyCitiBankOtp(getActivity(), reference, etOTP.getText().toString());
                        }
                        break;
                    // Covers both an empty field and more than six characters, so a seventh
                    // character blanks all six boxes.
                    default:
                        tvOTP1.setText("");
                        tvOTP2.setText("");
                        tvOTP3.setText("");
                        tvOTP4.setText("");
                        tvOTP5.setText("");
                        tvOTP6.setText("");
                        break;
                }
            }
        });

        return v;
    }

    /**
     * Called after onEvent has already emptied etOTP; disabling it stops new digits until the user
     * takes another path.
     */
    private void clearOtpFields() {
        etOTP.setEnabled(false);
        tvOTP1.setText("");
        tvOTP2.setText("");
        tvOTP3.setText("");
        tvOTP4.setText("");
        tvOTP5.setText("");
        tvOTP6.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy that comes without onCreateView having built the
        // runnable; removing it stops ticks from touching views after the fragment is gone.
        if (countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    @OnClick(R.id.tvOTP1)
    public void tvOTP1OnClick() {
        // Each box only displays a digit, so a tap on any box focuses the single EditText and asks
        // the input method to show the keyboard for it.
        etOTP.requestFocus();
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etOTP, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.tvOTP2)
    public void tvOTP2OnClick() {
        etOTP.requestFocus();
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etOTP, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.tvOTP3)
    public void tvOTP3OnClick() {
        etOTP.requestFocus();
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etOTP, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.tvOTP4)
    public void tvOTP4OnClick() {
        etOTP.requestFocus();
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etOTP, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.tvOTP5)
    public void tvOTP5OnClick() {
        etOTP.requestFocus();
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etOTP, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.tvOTP6)
    public void tvOTP6OnClick() {
        etOTP.requestFocus();
        ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etOTP, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.btnContinue)
    public void btnContinueOnClick() {
        // The countdown is stopped before resendOtp so the old runnable does not keep ticking on
        // the button afterwards.
        handler.removeCallbacks(countdownRunnable);
        resendOtp();
    }

    @OnClick(R.id.btnNotNow)
    public void btnNotNowOnClick() {

        exitFlow();
    }

    /**
     * The result of submitting the OTP; clearing etOTP first fires the text watcher with length 0,
     * which blanks all six boxes before any outcome is shown.
     */
    public void onEvent(GetVerifyCitiBankOTPEvent event) {

        // The flow after user entered OTP

        etOTP.setText("");
        // Ends the loading state begun when the sixth digit was entered.
        hideLoading();
        if (event.getSuccess()) {

            // getSuccess reports whether the request itself succeeded, and isVerifySuccess whether
            // the code was accepted; only both together move on.
            if (event.getResponse().isVerifySuccess()) {
                // The timer is stopped before leaving, so it cannot keep updating this fragment's
                // button in the background.
                handler.removeCallbacks(countdownRunnable);
                CitiBankPointsRedemptionFragment fragment = new CitiBankPointsRedemptionFragment();
                fragment.orderId = reference;
                fragment.orderAmount = sessionId;
                navigateTo(fragment);
            }
            else {
                // On a wrong code the countdown keeps running and etOTP stays enabled, so the user
                // can type again until time runs out.
                tvErrorMsg.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(getString(R.string.citi_bank_page_auth_fail_try_again));
            }

        }
        else {
            LogUtils.error("ERROR CODE", event.getErrorCode());
            // Only this error code can lead to a retry; every other error code goes straight to
            // the failure screen.
            if (event.getErrorCode().equals("E190330")) {
                if (attemptCount < 2) {
                    handler.removeCallbacks(countdownRunnable);
                    // Same button state as on expiry: green, labelled for sending again and
                    // clickable, so the user can ask for a new code.
                    btnContinue.setBackgroundColor(getResources().getColor(R.color.watson_plp_green));
                    btnContinue.setText(getString(R.string.citi_bank_page_otp_expire_send_again));
                    btnContinue.setClickable(true);

                    tvErrorMsg.setVisibility(View.VISIBLE);
                    tvErrorMsg.setText(getString(R.string.citi_bank_page_auth_fail));

                    // disable input and clear the entered digits
                    clearOtpFields();
                }
                else {
                    CitiBankRedeemFailFragment fragment = new CitiBankRedeemFailFragment();
                    // The event's message is passed on for the failure screen to show.
                    fragment.message = event.getMessage();
                    navigateTo(fragment);
                }
            }
            else {
                CitiBankRedeemFailFragment fragment = new CitiBankRedeemFailFragment();
                fragment.message = event.getMessage();
                navigateTo(fragment);
            }
        }
    }
}
