/*
 * Shows the SMS verification step of buying a purchase card and submits the entered code.
 * onCreateView binds views, loads the shared form from PurchaseCardFormStore and builds the resend
 * line, whose tail is a clickable span. The next button wraps the form in PurchaseCardData and
 * sends it, with the code, through Navigator. Progress shown on submit or resend is hidden when a
 * RegisterEvent or EmptyJsonEvent arrives, and a successful RegisterEvent moves on to the delivery
 * address fragment.
 */
package telvovex.parknshopapp.Fragment.PurchaseCard;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.Model.PurchaseCardData;
import telvovex.parknshopapp.Model.PurchaseCardForm;
import telvovex.parknshopapp.Model.RegisterData;
import telvovex.parknshopapp.Model.RegisterForm;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.PurchaseCardFormStore;
import telvovex.parknshopapp.RegisterFormStore;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Rest.event.RegisterEvent;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Base.BaseFragment;

public class PurchaseCardSMSFragment extends BaseFragment {
    @Bind(R.id.tv_phone_number)
    TextView phoneNumberTV;
    @Bind(R.id.et_verification_code)
    EditText verificationCodeET;
    @Bind(R.id.txt_resend_sms)
    TextView txtResendSms;
    PurchaseCardForm purchaseCardForm;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.purchase_card_sms_fragment, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        purchaseCardForm = PurchaseCardFormStore.get();
        // The tracker is initialised with the main activity before the screen name is recorded.
        AnalyticsTracker.init(getMainActivity());
        AnalyticsTracker.trackScreen("member-card/purchase-card/sms-verification");
        // The whole "Send Again" text becomes one clickable span. Its listener shows progress and
        // reads the form held by RegisterFormStore, not the purchase card form.
        SpannableString resendString = createClickableText(
                "Send Again",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        showProgress();
                        RegisterForm form= RegisterFormStore.get();
                        new RegisterData(form);
                    }
                });
        // setText followed by append keeps the prompt as plain text, so only the appended span
        // reacts to taps once makeLinksClickable has set a link movement method.
        txtResendSms.setText(getString(R.string.purchase_card_sms_resend));
        txtResendSms.append(resendString);
        makeLinksClickable(txtResendSms);
        return rootView;
    }

    private void setupViews() {
        setupToolbar();
        setupDrawer();
        setupBackButton();
        setupSearchBar();
        setupCartIcon();

        setTitle(getString(R.string.home_activity_sliding_menu_purchase_card));

        setupSlidingMenu();
        setupSwipeRefresh();
    }

    @OnClick(R.id.btn_next)
    public void goToDeliveryFragment() {
        showProgress();
        PurchaseCardData purchaseCardData = new PurchaseCardData(purchaseCardForm);
        // The code text is read at click time and passed unchanged alongside the form data.
        Navigator.getInstance(getActivity()).submitPurchaseCard(purchaseCardData, verificationCodeET.getText().toString());
    }

    /**
     * Progress from the submit is cleared in both outcomes. On failure the event's message is
     * shown and the user stays on this screen.
     */
    public void onEvent(RegisterEvent event) {
        hideProgress();
        if (event.getSuccess()) {
            navigateTo(new PurchaseCardDeliveryAddressFragment());
        } else {
            DialogUtils.showMessage(getActivity(), event.getMessage());
        }
    }

    /**
     * A ClickableSpan receives taps only when the TextView uses LinkMovementMethod. The method is
     * installed only when the current one is not already a LinkMovementMethod and the view allows
     * link clicks; otherwise the view is left as it is.
     */
    private void makeLinksClickable(TextView tv) {
        MovementMethod m = tv.getMovementMethod();
        if ((m == null || !(m instanceof LinkMovementMethod))
                && tv.getLinksClickable()) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Adapts a plain View.OnClickListener to a ClickableSpan, so a tap on the span is forwarded to
     * the listener with the TextView as the widget.
     */
    private static class ClickListenerSpan extends ClickableSpan {
        private View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener=listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }

    private SpannableString createClickableText(CharSequence text, View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        // The span covers index 0 to text.length(). SPAN_INCLUSIVE_EXCLUSIVE means text inserted
        // at the start would join the span, while text added at the end would not.
        span.setSpan(new ClickListenerSpan(listener), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Only hides progress; nothing from the event is used.
     */
    public void onEvent(EmptyJsonEvent event) {
        hideProgress();
    }
}
