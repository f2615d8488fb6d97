/*
 * Collects a phone prefix and number, asks the Navigator to send a one-time code for the stored
 * reference, and waits for the result in onEvent. A successful send pushes the code-entry screen.
 * Three listed error codes either push a failure screen with a configured or server message, or
 * show the inline error label. Any other code only removes the loading indicator. A one-shot
 * layout check hides the bottom bar if the keyboard already covers much of the screen when the
 * view is first laid out.
 */
package telvovex.parknshopapp.Fragment.Checkout.CitiBank;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.Model.ConfigInfoResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.GetCitiBankSendOTPEvent;

public class CitiBankEnterMobileFragment extends BaseFragment {
    @Bind(R.id.etPrefix)
    EditText etPrefix;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.btnContinue)
    Button btnContinue;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.tvErrorMessage)
    TextView tvErrorMessage;

    /**
     * Counts successful sends since the view was last created; each value is passed to the
     * code-entry screen before being incremented.
     */
    private int otpAttemptCount;
    String referenceId;
    public String cardNumber;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = getActivity().getLayoutInflater().inflate(R.layout.fragment_citi_bank_enter_mobile_layout, container, false);
        ButterKnife.bind(this, rootview);

        // Reset on every view creation, so returning to this screen with a new view starts the
        // count at zero again.
        otpAttemptCount = 0;

        final View activityRootView = rootview;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener removes itself on the first layout, so the keyboard check runs
                // once; opening or closing the keyboard later does not change the bottom bar.
                activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);

                int screenHeight = activityRootView.getRootView().getHeight();
                // The height hidden below the visible frame; e.g. a 1920-pixel root with visible
                // bottom at 1100 gives 820, above 288, so the bar is hidden.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.

                    llBottom.setVisibility(View.GONE);
                    // keyboard is opened up..
                }else{
                    llBottom.setVisibility(View.VISIBLE);

                }
            }
        });
        return rootview;
    }

    @Override public void onResume() {
        super.onResume();
    }
    private void showErrorMessage() {

        tvErrorMessage.setVisibility(View.VISIBLE);
    }

    private void hideErrorMessage() {
        tvErrorMessage.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnContinue)
    public void btnContinueOnClick()  {
        // Clears any earlier inline error before a new attempt. With an empty number the tap only
        // does this and sends nothing.
        hideErrorMessage();
        if (!TextUtils.isEmpty(etMobile.getText())) {
            if (TextUtils.isEmpty(etPrefix.getText())) {
                // The default prefix is written into the field so the user sees it and the request
                // below reads it from the field.
                etPrefix.setText("852");
            }
            // The loading indicator stays up until onEvent receives the result and hides it.
            showLoading();
            Navigator.getInstance(getActivity()).citiBankSendOtp(getActivity(),referenceId,etPrefix.getText().toString(),etMobile.getText().toString());
        }
    }

    @OnClick(R.id.btnNotNow)
    public void btnNotNowOnClick()  {
        goBack();
    }


    public void onEvent(GetCitiBankSendOTPEvent event)  {
        hideLoading();
        // Both the call and the bank's send flag must be true; a call that succeeds but reports no
        // send goes to the error branches.
        if(event.getSuccess() && event.getResponse().isSendSuccess())  {
            CitiBankEnterOTPFragment f = new CitiBankEnterOTPFragment();
            f.reference = referenceId;
            f.sessionId = cardNumber;
            // Post-increment: the first code screen gets 0 and the counter becomes 1, so the next
            // send passes 1.
            f.attemptCount = (otpAttemptCount++);
            pushFragment(f);
        } else {
            if (event.getErrorCode().equalsIgnoreCase("E190323")) {
                CitiBankRedeemFailFragment f = new CitiBankRedeemFailFragment();
                // The configured text is looked up under the code with an "RC_" prefix, e.g.
                // "RC_E190323"; if that is missing or empty, the server's messages are used.
                ConfigInfoResponse.ConfigInfo configInfo = ErrorMessageLookup.getConfigInfo(getActivity(),"RC_"+event.getErrorCode());
                String errorMsg = configInfo!=null?configInfo.getValue():null;
                if(errorMsg==null || TextUtils.isEmpty(errorMsg)) {
                    errorMsg = event.getErrorMessages();
                }
                f.message =  errorMsg;
                pushFragment(f);
            } else if (event.getErrorCode().equalsIgnoreCase("E190321")) {
                // This code keeps the user on this screen with the inline error label so the
                // number can be corrected.
                showErrorMessage();
            } else if (event.getErrorCode().equalsIgnoreCase("E190329")) {
                CitiBankRedeemFailFragment f = new CitiBankRedeemFailFragment();
                ConfigInfoResponse.ConfigInfo configInfo = ErrorMessageLookup.getConfigInfo(getActivity(),"RC_"+event.getErrorCode());
                String errorMsg = configInfo!=null?configInfo.getValue():null;
                if(errorMsg==null || TextUtils.isEmpty(errorMsg)) {
                    errorMsg = event.getErrorMessages();
                }
                // Unlike the first failure branch, this one also falls back to a local string when
                // both the configured and server messages are empty.
                if(errorMsg==null || TextUtils.isEmpty(errorMsg)) {
                    errorMsg = getString(R.string.citi_bank_page_mobile_verify_fail_three_times);
                }
                f.message =  errorMsg;
                pushFragment(f);
            }
        }
    }



}
