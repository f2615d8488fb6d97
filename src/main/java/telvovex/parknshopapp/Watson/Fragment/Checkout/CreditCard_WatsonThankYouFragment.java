/*
 * Shows the order confirmation after a card payment and sends the user onward. Nothing in this
 * class assigns orderId, deliveryDate, isSubscriptionOrder, isCitiPayment or orderAmount, so they
 * must be set before onCreateView runs. onCreateView binds the layout, logs purchase, screen and
 * payment analytics, clears AppConfig2.pendingOrderId and calls updateViews, which chooses texts
 * and visibilities from those fields and the AppConfig2 Lorrevo Go flags. The click handlers go
 * back to HomeFragment, open subscription history, show a reminder dialog, or start the Citi
 * points payment, whose result also leads to HomeFragment.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Base.TwoTaskDialogFragment;
import telvovex.parknshopapp.Fragment.Checkout.CitiBank.PaymentCitiBankActivity;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Fragment.subscription.SubscriptionOrderHistoryFragment;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;
import telvovex.parknshopapp.Utils.DateUtils;
import telvovex.parknshopapp.Utils.LogUtils;

public class CreditCard_WatsonThankYouFragment extends BaseFragment {

    /**
     * When this stays null, the analytics calls and the order-number text are skipped, and
     * btnPayWithPoints sends no orderId extra.
     */
    String orderId;
    /**
     * Three states matter. Null leaves the delivery row as the layout has it, and "" hides the
     * row. Any other value is formatted by DateUtils into the expected-date text, and
     * preOrderLabel also uses it to pick the dialog message.
     */
    String deliveryDate;

    @Nullable
    @Bind(R.id._orderId)
    TextView _orderId;

    @Nullable
    @Bind(R.id.credit)
    TextView credit;

    @Nullable
    @Bind(R.id.pre_order_delivery_date_dec)
    LinearLayout pre_order_delivery_date_dec;


    @Nullable
    @Bind(R.id.delivery_date)
    TextView delivery_date;

    @Nullable
    @Bind(R.id.pre_order_label)
    TextView pre_order_label;

    @Nullable
    @Bind(R.id.delivery_date_reminder)
    ImageView delivery_date_reminder;

    @Nullable
    @Bind(R.id.history)
    TextView history;

    @Nullable
    @Bind(R.id.tvSubscriptionMsg)
    TextView tvSubscriptionMsg;



    @Nullable
    @Bind(R.id.btnSubscriptionHistory)
    TextView btnSubscriptionHistory;

    //Citi Bank
    @Nullable
    @Bind(R.id.tv_thank_you_for_your_order)
    TextView tv_thank_you_for_your_order;

    @Nullable
    @Bind(R.id.tv_transacation_amount)
    TextView tv_transacation_amount;

    @Nullable
    @Bind(R.id.tv_citi_bank)
    TextView tv_citi_bank;

    @Nullable
    @Bind(R.id.ll_bottom_citi)
    LinearLayout ll_bottom_citi;

    @Nullable
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * 订阅
     */
    public boolean isSubscriptionOrder = false;
    /**
     * Switches updateViews to the Citi thank-you text, transaction amount and bottom bar, and
     * takes the order-number text from a string resource instead of the layout.
     */
    public boolean isCitiPayment = false;
    /**
     * A decimal string, parsed with Float.valueOf in updateViews when isCitiPayment is true, and
     * also sent as an extra to the points payment activity.
     */
    public String orderAmount = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.watson_checkout_thankyou_fragment_layout_credit_card, container, false);
        ButterKnife.bind(this, view);
        hideBackButton();
        hideMenuButton();
        hideSearchButton();
        hideShareButton();
        showTitleBar();
        setToolbarTitle(getString(R.string.watson_checkout_title_1));

        // Three separate null checks guard purchase tracking, then the screen name, then the
        // payment event. The last two strip "sguat" from the id, as on the bank-transfer page.
        if (orderId != null) {
            AnalyticsTracker.getInstance(getBaseActivity()).trackPurchase(orderId);
        }

        if (orderId != null) {
            AnalyticsTracker.getInstance(getActivity());
            AnalyticsTracker.trackScreen("my-cart/thank-you/" + orderId.replace("sguat", ""));
        }

        if (orderId != null) {
            AnalyticsTracker.getInstance(getActivity()).trackEvent("payment/" + orderId.replace("sguat", ""), "");
        }
        AppConfig2.pendingOrderId = "";
        // Runs after binding, so the @Nullable view fields are set wherever the layout has the
        // matching ids.
        updateViews();
        return view;
    }

    private void updateViews(){
        if (orderId != null) {
            if (isCitiPayment){
                // Citi orders substitute by replacing the literal "%s" in a string resource, so no
                // other format specifiers in it are processed.
                _orderId.setText(getString(R.string.watson_check_out_order_citi).replace("%s", orderId));
            }else {
                // Uses the text that the freshly inflated layout put in _orderId as the
                // String.format pattern, with orderId filling its placeholder.
                _orderId.setText(String.format(_orderId.getText().toString(), orderId));
            }
        }

        if (null != deliveryDate) {

            if (deliveryDate.equals("")) {
                pre_order_delivery_date_dec.setVisibility(View.GONE);
            } else {
                pre_order_delivery_date_dec.setVisibility(View.VISIBLE);
                // The expected-date resource gets the DateUtils-formatted date by replacing the
                // literal "%s".
                delivery_date.setText(getString(R.string.home_activity_sliding_menu_delivery_date_expetected).replace("%s", DateUtils.formatDeliveryDate(getContext(), deliveryDate)));
            }
        }
        // Lorrevo Go overrides the delivery-date visibility chosen just above.
        if (AppConfig2.lorrevoGoEnabled && AppConfig2.lorrevoGoSelected) {
            pre_order_delivery_date_dec.setVisibility(View.GONE);
            credit.setText(getString(R.string.lorrevo_go_thank_you_msg));
        }else {
            credit.setText(getString(R.string.confirmation_message));
        }

        // Subscription orders hide the confirmation text, delivery row and order-history link, and
        // show the subscription message and its history button instead.
        if(isSubscriptionOrder){
            credit.setVisibility(View.GONE);
            pre_order_delivery_date_dec.setVisibility(View.GONE);
            history.setVisibility(View.GONE);
            btnSubscriptionHistory.setVisibility(View.VISIBLE);
            tvSubscriptionMsg.setVisibility(View.VISIBLE);
        }

        // This block runs last, so its visibility settings for credit and delivery_date win over
        // the Lorrevo Go and subscription blocks above.
        if (isCitiPayment){
            tv_thank_you_for_your_order.setText(R.string.thank_you_for_your_order_citi);
            tv_transacation_amount.setVisibility(View.VISIBLE);
            tv_citi_bank.setVisibility(View.VISIBLE);
            credit.setVisibility(View.GONE);
            delivery_date.setVisibility(View.GONE);
            if (orderAmount != null) {
                // Example: orderAmount "99.9" becomes Float 99.9 and prints as "99.90", which
                // replaces "%s" in the transaction-amount resource. A non-numeric amount throws
                // NumberFormatException here.
                tv_transacation_amount.setText(getString(R.string.watson_check_out_transaction_amount).replace("%s", String.format("%.02f", Float.valueOf(orderAmount))));
            }

            ll_bottom_citi.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        }else {
            tv_thank_you_for_your_order.setText(R.string.thank_you_for_your_order);
            tv_transacation_amount.setVisibility(View.GONE);
            tv_citi_bank.setVisibility(View.GONE);
            credit.setVisibility(View.VISIBLE);
            delivery_date.setVisibility(View.VISIBLE);
            ll_bottom_citi.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows a two-button dialog whose message depends on whether deliveryDate is non-empty. Only
     * the first button's task does any work.
     */
    @Nullable
    @OnClick
    public void preOrderLabel() {

        TwoTaskDialogFragment dialog = new TwoTaskDialogFragment();
        Bundle bundle = new Bundle();
        if (deliveryDate != null && !deliveryDate.equals("")) {
            bundle.putString("message", getString(R.string.thank_you_page_delivery_date_reminder));
        } else {
            bundle.putString("message", getString(R.string.thank_you_page_without_delivery_date_reminder));
        }
        bundle.putString("top", getString(R.string.thank_you_reminder_task1));
        bundle.putString("bottom", getString(R.string.dismiss_sp_cap));
        // Runs when the top task is chosen. It requires the "prestigeService" response cached in
        // Hawk, dismisses the dialog, and finds the first entry with id 5. It then opens that
        // entry's English content in a WebViewFragment added on top, with a back button and no
        // bottom bar. If the cache is empty or no entry matches, nothing opens.
        bundle.putSerializable("task", new PassableRunnable() {
            @Override
            public void run() {
                if (Hawk.get("prestigeService") != null) {
                    PharmacyAdviceItemResponse prestigeResponse = (PharmacyAdviceItemResponse) Hawk.get("prestigeService");

                    getBaseActivity().dismissDialog();

                    if (prestigeResponse.data != null && prestigeResponse.data.size() >= 0) {

                        boolean isFound = false;
                        int pos = 0;

                        // Look for the entry with id 5
                        for (int x = 0; x < prestigeResponse.data.size(); x++) {
                            if (prestigeResponse.data.get(x).getId() == 5) {
                                isFound = true;
                                pos = x;
                                break;
                            }
                        }

                        if (isFound) {
                            WebViewFragment f = null;

                            // A content type of "html" loads getContentEn() as markup; any other
                            // type treats it as a URL.
                            if ("html".equals(prestigeResponse.data.get(pos).getContentType())) {
                                f = WebViewFragment.newHtmlInstance(prestigeResponse.data.get(pos).getContentEn(), false);
                            } else {
                                f = WebViewFragment.newUrlInstance(prestigeResponse.data.get(pos).getContentEn());
                            }
                            f.title = prestigeResponse.data.get(pos).getTitleEn();
                            f.showBackButton = true;
                            f.hideBottomBar = true;
                            addFragment(f);
                        }
                    }
                }
            }
        });
        // An empty task, so the second button runs no code of its own.
        bundle.putSerializable("task2", new PassableRunnable() {
            @Override
            public void run() {

            }
        });
        dialog.setArguments(bundle);
        dialog.show(getDialogFragmentManager(), "");
    }

    @OnClick
    public void shopping() {
        // Replaces this page with HomeFragment without clearing the back stack. The history_citi
        // button also calls this method.
        replaceFragment(new HomeFragment());
    }

    @OnClick
    public void history() {
        // The same as shopping(), but with isGoToOrderPage=true in HomeFragment's arguments.
        HomeFragment homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGoToOrderPage", true);
        homeFragment.setArguments(bundle);
        replaceFragment(homeFragment);
    }

    @OnClick
    public void btnSubscriptionHistory(){
        // Adds the subscription history on top of this page instead of replacing it.
        addFragment(new SubscriptionOrderHistoryFragment());
    }

    @OnClick
    public void btnPayWithPoints(){
        // Starts the points payment with request code 111. orderId and orderAmount are passed as
        // extras only when they are non-null, and onActivityResult matches on that code.
        Intent intent = new Intent(getActivity(), PaymentCitiBankActivity.class);
        if (orderId != null) {
            intent.putExtra("orderId", orderId);
        }

        if (orderAmount != null){
            intent.putExtra("orderAmount", orderAmount);
        }
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.log("onActivityResult", "onActivityResult:" + requestCode);
        // Any result for request 111 moves to HomeFragment, whatever the resultCode or data. Other
        // request codes are only logged.
        if (requestCode == 111) {
            replaceFragment(new HomeFragment());
        }
    }
}
