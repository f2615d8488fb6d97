/*
 * Renders the last checkout step from the cart, requires accepted terms, and starts payment.
 * onCreateView binds the views and, for the cn country code, requests static content; that reply
 * shows cross-border terms and asks for a levy check, which can add a second required checkbox.
 * Each CartEvent stores cartResponse and redraws coupons and details. next() maps the chosen
 * payment label to a gateway code and sends it. The SetPaymentGatewayEvent reply either opens a
 * gateway page or runs PayTask on a worker thread; alipayHandler then starts verification, whose
 * verify reply opens a success or failure page.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Base.TwoTaskDialogFragment;
import telvovex.parknshopapp.EventUpdate.LanguageUpdateEvent;
import telvovex.parknshopapp.Fragment.Checkout.View.CheckoutHeaderPanel;
import telvovex.parknshopapp.Fragment.Product.ProductList.ProductListFragment;
import telvovex.parknshopapp.Fragment.WebView.WebViewFragment;
import telvovex.parknshopapp.Model.AddressData;
import telvovex.parknshopapp.Model.AlipayResultData;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Model.PassableRunnable;
import telvovex.parknshopapp.Model.PaymentResponse;
import telvovex.parknshopapp.Model.PharmacyAdviceItemResponse;
import telvovex.parknshopapp.Model.wirecardRequest;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.BaseEvent;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Rest.event.CheckChinaLevyEvent;
import telvovex.parknshopapp.Rest.event.SetPaymentGatewayEvent;
import telvovex.parknshopapp.Rest.event.StaticContentEvent;
import telvovex.parknshopapp.Utils.AppInitializer;
import telvovex.parknshopapp.Utils.DateUtils;
import telvovex.parknshopapp.Utils.LocaleUtils;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Utils.ValidationUtils;
import telvovex.parknshopapp.Utils.alipay.OrderUtils1_0;
import telvovex.parknshopapp.View.CheckoutAddress;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutCheckBoxWithText;
import telvovex.parknshopapp.View.CheckoutCouponListItemView;
import telvovex.parknshopapp.View.CheckoutHeaderItemGroup;
import telvovex.parknshopapp.View.CheckoutItem;
import telvovex.parknshopapp.View.ShoppingCartProductItem;
import telvovex.parknshopapp.Watson.rest.event.BankTransferEvent;
import telvovex.parknshopapp.session.AppSession;

public class WatsonConfirmationFragment extends BaseFragment {
    /**
     * Marked as the confirmation step in onCreateView, behind a null check.
     */
    @Bind(R.id.checkout_header_panel)
    CheckoutHeaderPanel checkoutHeaderPanel;

    @Bind(R.id.delivery_method)
    CheckoutItem delivery_method;

    @Bind(R.id.delivery_details)
    CheckoutHeaderItemGroup delivery_details;

    @Bind(R.id.delivery_header_group)
    CheckoutHeaderItemGroup delivery_header_group;

    /**
     * Made visible only when the cart is flagged as a pre-order; otherwise it keeps the visibility
     * the layout gives it.
     */
    @Bind(R.id.pre_order_delivery_date)
    LinearLayout preOrderDeliveryDate;

    @Bind(R.id.delivery_date_item)
    TextView delivery_date_item;

    @Bind(R.id.delivery_address)
    CheckoutAddress delivery_address;

    @Bind(R.id.first_name)
    CheckoutItem first_name;

    @Bind(R.id.last_name)
    CheckoutItem last_name;

    @Bind(R.id.email)
    CheckoutItem email;

    @Bind(R.id.contact_no)
    CheckoutItem contact_no;

    @Bind(R.id.points_redeemed)
    CheckoutItem points_redeemed;

    @Bind(R.id.tax)
    CheckoutItem tax;

    @Bind(R.id.payment)
    CheckoutItem payment;

    @Bind(R.id.total_earn_point)
    CheckoutItem total_earn_point;

    @Bind(R.id.ll_coupon_code)
    LinearLayout ll_coupon_code;

    /**
     * Holds the coupon rows. On each CartEvent, showIwaCoupons empties it and adds the
     * getIwaCouponInfos entries, and then showOrderDetails appends one row per voucher, always in
     * that order.
     */
    @Bind(R.id.discount_wrapper)
    LinearLayout discount_wrapper;

    @Bind(R.id.total_items)
    CheckoutItem total_items;
    @Bind(R.id.subtotal)
    CheckoutItem subtotal;

    @Bind(R.id.discounts)
    CheckoutItem discounts;

    @Bind(R.id.rounding)
    CheckoutItem rounding;

    @Bind(R.id.ecoupon)
    CheckoutItem ecoupon;

    @Bind(R.id.evoucher)
    CheckoutItem evoucher;

    @Bind(R.id.evoucher_code)
    CheckoutItem evoucher_code;

    @Bind(R.id.ecoupon_code)
    CheckoutItem ecoupon_code;

    @Bind(R.id.ecoupon_code_confirm)
    CheckoutItem ecoupon_code_confirm;

    @Bind(R.id.delivery_fee)
    CheckoutItem delivery_fee;

    @Bind(R.id.order_total)
    CheckoutItem order_total;


    /**
     * Holds the first three cart entries. The remaining entries go to
     * productListExcludeTopThreeLinearLayout, which stays hidden until viewAllItemsViewBtn is
     * tapped.
     */
    @Bind(R.id.products_lists_top_three_in_cart)
    LinearLayout productListTopThreeLinearLayout;
    @Bind(R.id.products_lists_view_all_itmes)
    View viewAllItemsViewBtn;
    @Bind(R.id.products_lists_exclude_three_in_cart)
    LinearLayout productListExcludeTopThreeLinearLayout;

    @Bind(R.id.ll_watson_go_detail)
    LinearLayout ll_watson_go_detail;

    @Bind(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;

    @Bind(R.id.tvRemark)
    TextView tvRemark;

    @Bind(R.id.terms_check_box)
    CheckoutCheckBoxWithText terms_check_box;

    /**
     * Its visibility switches the levy terms on. Once CheckChinaLevyEvent makes it visible, next()
     * and the BaseEvent handler also require china_levy_tnc to be selected.
     */
    @Bind(R.id.china_levy_terms_check_box)
    LinearLayout china_levy_terms_check_box;

    @Bind(R.id.china_levy_tnc)
    CheckoutCheckBoxWithText china_levy_tnc;

    @Bind(R.id.cross_border_terms_check_box)
    LinearLayout cross_border_terms_check_box;

    @Bind(R.id.cross_border_tnc)
    CheckoutCheckBoxWithText cross_border_tnc;

    @Bind(R.id.sv_main)
    ScrollView sv_main;


    @Bind(R.id.btnCon)
    CheckoutButton btnCon;

    /**
     * Set by showOrderDetails only for pre-order carts; it is true when the cart carries a
     * non-empty delivery date. The reminder dialog reads it to pick its message, and the gateway
     * reply reads it to pass the date to the payment page.
     */
    public boolean hasPreOrderDate;
    /**
     * onResume rebuilds the terms text from what is already displayed, so a notice appended
     * earlier survives the rebuild. This flag stops a second append. It is set even in the
     * LorrevoGo modes, so the notice is never added later for this instance.
     */
    public boolean poisonsNoticeAdded;
    public final int pageMode = 1;
    /**
     * Gateway code from resolvePaymentRequestCode; it stays null until next() runs. While it is
     * Alipay or DirectAlipay, showOrderDetails leaves the delivery method text and the product
     * list untouched. onResume refreshes it only once it has been set.
     */
    private String paymentRequestCode;
    /**
     * The last cart received successfully. A failed CartEvent keeps the previous value and redraws
     * from it.
     */
    CartResponse cartResponse;

    @Bind(R.id.alipay_loading)
    RelativeLayout alipay_loading;

    /**
     * Counter for countProgressStep; it returns to 0 whenever it reaches the requested step.
     */
    int progressCount = 0;

    /**
     * Selects the subscription cart request, turns a Wirecard code into GlobalPay in next(), and
     * is passed to the gateway page as isCitiPwp.
     */
    public boolean isSubscription = false;
    /**
     * Set on the worker thread once PayTask returns, and cleared at the end of each CartEvent.
     * While true, showOrderDetails skips the delivery method text and the product list.
     */
    boolean returnedFromWebView = false;

    /**
     * URL from the latest non-verify gateway reply, handed to WatsonPaymentGatewayFragment.
     */
    private String paymentUrl = "";
    /**
     * While true, LanguageUpdateEvent does not reload the cart. It becomes true on the worker
     * thread after PayTask returns. It becomes false on a non-success result or when a verify
     * reply arrives.
     */
    private boolean alipayInProgress = false;

    /**
     * A single worker thread for PayTask.pay, which blocks. This keeps the payment call off the
     * main thread and runs two payments one after the other.
     */
    private Executor executor = Executors.newSingleThreadExecutor();

    public WatsonConfirmationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.watson_checkout_confirmation_layout, container, false);
        // Binding must happen before any bound field is touched; the ViewBinder throws here if the
        // layout lacks a required id.
        ButterKnife.bind(this, view);

        // Tracked only when a payment method is set. An unrecognised method is tracked with an
        // empty label, because getPaymentMethodLabel returns an empty string for it.
        if (AppConfig2.paymentMethod != null) {
            AnalyticsTracker.getInstance(getActivity()).track(
                    3, getPaymentMethodLabel(AppConfig2.paymentMethod.toString()),
                    "my-cart/order-confirmation");
        }

        showBackButton();
        hideSearchButton();
        hideCartButton();
        hideMenuButton();
        hideBottomBar();
        lockDrawer();
        setHeaderTitle(getString(R.string.watson_checkout_title_1));
        showHeader();

        // For the cn country code, static content is requested here. Its StaticContentEvent later
        // shows the cross-border terms and triggers the levy check.
        if (LocaleUtils.getCountryCode().equalsIgnoreCase("cn")) {
            Navigator.getInstance(getActivity()).requestStaticContent();
        }

        if (checkoutHeaderPanel != null) {
            checkoutHeaderPanel.isConfirmationStep = true;
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Rebuilds the clickable links in the terms text on every resume, appends the notice once, and
     * reapplies the app locale.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Starts from the text already shown, taken as plain characters. Spans from an earlier
        // resume are dropped here and rebuilt below.
        String tandcString = "";
        if (terms_check_box != null && terms_check_box.contentTextView != null && terms_check_box.contentTextView.getText() != null) {
            tandcString = terms_check_box.contentTextView.getText().toString();
        }

        if (tandcString != null || tandcString != "") {

            Spannable raw = new SpannableString(tandcString);

            Log.i("tandcString", "tandcstring" + tandcString + tandcString.indexOf(getString(R.string.reg_terms_con)) + " " + (tandcString.indexOf(getString(R.string.reg_terms_con)) + getString(R.string.reg_terms_con).length()));

            // Each link is set in its own try block. If a phrase is missing, indexOf gives -1: a
            // 12-character phrase gives the range -1 to 11, setSpan throws, and only this one link
            // is skipped.
            try {
                raw.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    AnalyticsTracker.getInstance(getActivity());
                                    AnalyticsTracker.trackScreen("my-cart/order-confirmation/" + "terms-and-condition");
                                    // Any language other than en is sent as zt.
                                    WebViewFragment fragment = WebViewFragment.newInstance("http://www.shop.example/termsConditions" + "?uiel=Mobile&hideBorder=true" + ("&lang=" + (AppConfig2.language.equals("en") ? "en" : "zt")));
                                    fragment.title = getString(R.string.reg_terms_con);
                                    fragment.isSubPage = true;
                                    addFragment(fragment);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(getResources().getColor(R.color.watson_main_green));
                                    try {
                                        // hidden API for a coloured underline; falls back to the default underline
                                        TextPaint.class.getMethod("setUnderlineText", int.class, float.class)
                                                .invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0f);
                                    } catch (Exception ex) {
                                        ds.setUnderlineText(true);
                                    }
                                }
                            }
                        , tandcString.indexOf(getString(R.string.reg_terms_con)), tandcString.indexOf(getString(R.string.reg_terms_con)) + getString(R.string.reg_terms_con).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ex) {
            }

            try {
                raw.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    AnalyticsTracker.getInstance(getActivity());
                                    AnalyticsTracker.trackScreen("my-cart/order-confirmation/" + "PrivacyPolicy");
                                    WebViewFragment fragment = WebViewFragment.newInstance("http://www.shop.example/PrivacyPolicy" + "?uiel=Mobile&hideBorder=true" + ("&lang=" + (AppConfig2.language.equals("en") ? "en" : "zt")));
                                    fragment.title = getString(R.string.privacy_policy_reg);
                                    fragment.isSubPage = true;
                                    addFragment(fragment);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(getResources().getColor(R.color.watson_main_green));
                                    try {
                                        // hidden API for a coloured underline; falls back to the default underline
                                        TextPaint.class.getMethod("setUnderlineText", int.class, float.class)
                                                .invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0f);
                                    } catch (Exception ex) {
                                        ds.setUnderlineText(true);
                                    }
                                }
                            }
                        , tandcString.indexOf(getString(R.string.privacy_policy_reg)), tandcString.indexOf(getString(R.string.privacy_policy_reg)) + getString(R.string.privacy_policy_reg).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ex) {
            }

            try {
                raw.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    AnalyticsTracker.getInstance(getActivity());
                                    AnalyticsTracker.trackScreen("my-cart/order-confirmation/" + "delivery-notice");
                                    WebViewFragment fragment = WebViewFragment.newInstance("http://www.shop.example/deliverynotice" + "?uiel=Mobile&hideBorder=true" + ("&lang=" + (AppConfig2.language.equals("en") ? "en" : "zt")));
                                    fragment.title = getString(R.string.latest_delivery_arragement);
                                    fragment.isSubPage = true;
                                    addFragment(fragment);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(getResources().getColor(R.color.watson_main_green));
                                    try {
                                        // hidden API for a coloured underline; falls back to the default underline
                                        TextPaint.class.getMethod("setUnderlineText", int.class, float.class)
                                                .invoke(ds, getResources().getColor(R.color.watson_main_green), 1.0f);
                                    } catch (Exception ex) {
                                        ds.setUnderlineText(true);
                                    }
                                }
                            }
                        , tandcString.indexOf(getString(R.string.latest_delivery_arragement)), tandcString.indexOf(getString(R.string.latest_delivery_arragement)) + getString(R.string.latest_delivery_arragement).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ex) {
            }

            // Replaces the text with the spanned copy. The notice appended below is plain text and
            // carries no link.
            terms_check_box.contentTextView.setText(raw);

            // The notice is added only outside both LorrevoGo modes and only once per instance,
            // because the next resume reads it back as part of tandcString.
            if (!AppConfig2.currentDeliveryMode.equals(AppConfig2.deliveryModeLorrevoGo) && !AppConfig2.currentDeliveryMode.equals(AppConfig2.deliveryModeLorrevoGoExpress)) { //do not show poisons notice in WatsonGo
                if (!poisonsNoticeAdded) {
                    terms_check_box.contentTextView.append("\n" + getResources().getString(R.string.poisons_usage));
                }
            }
            // LinkMovementMethod routes taps to the ClickableSpans; without it the links are drawn
            // but do nothing.
            terms_check_box.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            terms_check_box.isOnClickDisable = true;
            terms_check_box.isTAndC = true;
            poisonsNoticeAdded = true;
        }

        LogUtils.log("WatsonConfirmationFragment", "language:" + AppConfig2.language);

        // Reapplies AppConfig2.language on each resume; the PayTask worker does the same after
        // paying.
        AppInitializer.setLocale(getContext(), AppConfig2.language);

        // Refreshed only after next() has set it, so a null value, meaning no payment has been
        // started, survives for showOrderDetails.
        if(paymentRequestCode != null) {
            paymentRequestCode = resolvePaymentRequestCode();
        }
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range and with the same flags. Tapping
     * the link then opens its URL in an in-app WebViewFragment sub page instead of the span's
     * default handling.
     */
    protected void replaceUrlSpan(SpannableStringBuilder ssb, final URLSpan urlSpan) {
        int spanStart = ssb.getSpanStart(urlSpan);
        int spanEnd = ssb.getSpanEnd(urlSpan);
        int spanFlags = ssb.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtils.log("getURL", urlSpan.getURL());
                WebViewFragment f = WebViewFragment.newInstance(urlSpan.getURL());
                f.isSubPage = true;
                addFragment(f);
            }
        };
        ssb.setSpan(clickableSpan, spanStart, spanEnd, spanFlags);
        ssb.removeSpan(urlSpan);
    }

    /**
     * Handles two kinds of gateway reply. A verify reply comes from the check that alipayHandler
     * starts and ends on a thank-you or failure page. Any other reply carries the payment URL or
     * parameters and starts the payment itself.
     */
    public void onEvent(SetPaymentGatewayEvent event) {
        // The verification overlay shown by alipayHandler is hidden on every reply.
        alipay_loading.setVisibility(View.GONE);

        if ((event.type != "") && (event.type.equals("verify"))) {
            alipayInProgress = false;
        }

        // A failed non-verify request shows the returned error code and then falls through to the
        // final hideProgressDialog.
        if (!event.getSuccess()) {
            LogUtils.log("WatsonConfirmationFragment", "type:" + event.type);
            if ((event.type != "") && (event.type.equals("verify"))) {
                Log.i("alex", "WatsonPaymentFailed!!");
                LogUtils.log("WatsonConfirmationFragment", "go WatsonPaymentFailedFragment");
                hideProgressDialog();
                WatsonPaymentFailedFragment fragment = new WatsonPaymentFailedFragment();
                addFragment(fragment);
                return;
            }
            getMainActivity().showErrorMessage(event.getErrorCode());
        } else {
            // A verify reply can succeed as a request and still report the status failed, compared
            // ignoring case. That case also ends on the failure page.
            if ((event.type != "") && (event.type.equals("verify"))) {
                if (event.getPaymentResponse().getStatus().equalsIgnoreCase("failed")) {
                    hideProgressDialog();
                    WatsonPaymentFailedFragment fragment = new WatsonPaymentFailedFragment();
                    addFragment(fragment);
                    return;
                }

                Log.i("alex", "SetPaymentGatewayEvent !!WatsonThankYou!!");
                hideProgressDialog();
                String orderId = event.getPaymentResponse().getOrderId();
                // Pre-order carts pass their delivery date to the thank-you page; other carts pass
                // an empty date.
                if (cartResponse.isPreOrderFlag()) {
                    CreditCard_WatsonThankYouFragment fragment = new CreditCard_WatsonThankYouFragment();
                    fragment.orderId = orderId;
                    fragment.deliveryDate = cartResponse.getPreOrderDeliveryDate();
                    addFragment(fragment);
                } else {
                    CreditCard_WatsonThankYouFragment fragment = new CreditCard_WatsonThankYouFragment();
                    fragment.orderId = orderId;
                    fragment.deliveryDate = "";
                    addFragment(fragment);
                }
                return;
            }

            // Stays empty unless showOrderDetails found a pre-order date.
            String deliveryDate = "";
            if (hasPreOrderDate) {
                deliveryDate = cartResponse.getPreOrderDeliveryDate();
            }

            paymentUrl = event.getPaymentResponse().getUrl();

            // Only the aliPay_hk and aliPay_china labels take the in-app PayTask route. The plain
            // aliPay label and every other method go to the gateway page with paymentUrl.
            if (AppConfig2.paymentMethod != "" && (AppConfig2.paymentMethod.equals(getResources().getString(R.string.purchase_card_payment_method_aliPay_hk))
                    || AppConfig2.paymentMethod.equals(getResources().getString(R.string.purchase_card_payment_method_aliPay_china)))) {


                // The order is not started when any of the three OrderUtils1_0 settings is empty;
                // instead a dialog is shown and the method returns.
                if (TextUtils.isEmpty(OrderUtils1_0.PARTNER)
                        || TextUtils.isEmpty(OrderUtils1_0.SELLER)
                        || TextUtils.isEmpty(OrderUtils1_0.RSA_PRIVATE)) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("警告")
                            .setMessage("需要配置 OrderUtils1_0.PARTNER | " + "SELLER | RSA_PRIVATE")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int which) {
                                }
                            }).show();
                    return;
                }

                // The gateway's parameter list becomes the order string handed to PayTask.
                final String orderInfo = buildOrderInfo(event.getPaymentResponse().getParams());
                Log.i("alex", "orderInfo:" + orderInfo);
                LogUtils.log("WatsonConfirmationFragment", "orderInfo:" + orderInfo);

                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // Marked before paying, so the cart redraw that follows keeps the delivery
                        // method text and the product list.
                        returnedFromWebView = true;

                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(getMainActivity().getHostActivity());
                        // 调用支付接口，获取支付结果
                        final String result = alipay.pay(orderInfo, true);

                        AppInitializer.setLocale(getContext(), AppConfig2.language);
                        LogUtils.log("WatsonConfirmationFragment", "result:" + result);
                        LogUtils.log("WatsonConfirmationFragment", "language2:" + AppConfig2.language);
                        // Set before the result is posted, so a LanguageUpdateEvent arriving in
                        // the meantime does not reload the cart. alipayHandler clears it again for
                        // a non-success result.
                        alipayInProgress = true;

                        // The result goes through alipayHandler, so toasts and navigation run on
                        // the thread that created the fragment rather than on this worker.
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        alipayHandler.sendMessage(msg);

                        getMainActivity().runOnUiThread(new Runnable() {
                                              @Override
                                              public void run() {
                                                  Log.i("alex", "result:" + result);
                                              }
                                          }
                        );
                    }
                };

                // 必须异步调用
                executor.execute(payRunnable);
            } else {
                // The gateway page gets the current payment label, or an empty one when none is
                // set, plus the pre-order date.
                if (AppConfig2.paymentMethod != "") {
                    //跳转支付URL
                    WatsonPaymentGatewayFragment fragment = new WatsonPaymentGatewayFragment(paymentUrl, AppConfig2.paymentMethod.toString(), deliveryDate);
                    fragment.isCitiPwp = isSubscription;
                    addFragment(fragment);
                } else {
                    WatsonPaymentGatewayFragment fragment = new WatsonPaymentGatewayFragment(paymentUrl, "", deliveryDate);
                    fragment.isCitiPwp = isSubscription;
                    addFragment(fragment);
                }
            }
        }

        if ((event.type != "") && (event.type.equals("verify"))) {
            alipayInProgress = false;
            MyApplication.getInstance().eventBus.post(new LanguageUpdateEvent());
        }

        // Hides the progress dialog opened by next() for replies that did not return earlier.
        hideProgressDialog();
    }

    /**
     * Joins the parameters as key="value" pairs separated by &, in list order and without
     * encoding. For example, (a, 1) and (b, 2) give a="1"&b="2". A null or empty list gives an
     * empty string.
     */
    public String buildOrderInfo(ArrayList<PaymentResponse.myParams> params) {
        String postParams = "";
        if (params != null) {
            for (int i = 0; i < params.size(); i++) {
                postParams += params.get(i).getKey()
                        + "=" + "\"" + params.get(i).getValue() + "\"";
                if (i != params.size() - 1) {
                    postParams += "&";
                }
            }
        }
        return postParams;
    }

    /**
     * Bank transfer reply. Success opens the thank-you page with the returned data; failure
     * re-enables the confirm button, found through the activity's view tree.
     */
    public void onEvent(BankTransferEvent event) {
        hideProgressDialog();
        if (event.getSuccess()) {
            BankTransfer_WatsonThankYouFragment fragment = new BankTransfer_WatsonThankYouFragment(event.getData());

            addFragment(fragment);
        } else {
            getActivity().findViewById(R.id.btnCon).setEnabled(true);
        }
    }

    /**
     * Called for each cart reply. The screen is drawn whenever a cart is known, even after a
     * failed reply. With no cart yet, it requests one again (the subscription cart when
     * isSubscription is set), which leads back here.
     */
    @Override
    public void onEvent(CartEvent event) {
        if (event.getSuccess()) {
            cartResponse = event.getCartResponse();
        }

        if (cartResponse != null) {
            // showIwaCoupons must run before showOrderDetails, because it empties
            // discount_wrapper, and showOrderDetails then appends the voucher rows to it.
            showIwaCoupons(cartResponse);
            // With step 1, this hides the progress dialog on every cart reply.
            countProgressStep(1);
            showOrderDetails(cartResponse);
        } else {
            if (isSubscription) {
                Navigator.getInstance(getMainActivity()).requestSubscriptionCart(getMainActivity(), "Subscription", "subscription_checkout");
            } else {
                Navigator.getInstance(getMainActivity()).requestCart(getMainActivity());
            }
        }

        // Cleared after drawing, so only the first redraw after a PayTask payment keeps the old
        // delivery method text and product list.
        returnedFromWebView = false;
    }

    /**
     * Opens a two-button dialog whose message depends on hasPreOrderDate. The first task closes
     * dialogs and looks in the stored prestigeService response for the entry with id 5. If found,
     * it opens that entry's English content in a WebViewFragment; otherwise it does nothing more.
     * The second task is empty.
     */
    @OnClick(R.id.delivery_date_reminder)
    public void onDeliveryDateReminderClicked() {
        TwoTaskDialogFragment fragment = new TwoTaskDialogFragment();
        Bundle bundle = new Bundle();
        if (hasPreOrderDate) {
            bundle.putString("message", getString(R.string.delivery_date_msg));
        } else {
            bundle.putString("message", getString(R.string.delivery_date_msg_without_date));
        }
        bundle.putString("top", getString(R.string.delivery_date_msg_btn1));
        bundle.putString("bottom", getString(R.string.dismiss_sp_cap));
        bundle.putSerializable("task", new PassableRunnable() {
            public void run() {
                PharmacyAdviceItemResponse response = (PharmacyAdviceItemResponse) Hawk.get("prestigeService");
                getMainActivity().dismissDialogs();

                int index = -1;

                boolean found = false;

                for (int i = 0; i < response.data.size(); i++) {
                    if (response.data.get(i).getId() == 5) {
                        found = true;
                        index = i;
                        break;
                    }
                }

                if (found)

                {
                    WebViewFragment fragment;

                    // Content typed html is loaded as markup; any other content type is treated as
                    // a URL.
                    if ("html".equals(response.data.get(index).getContentType())) {
                        fragment = WebViewFragment.newHtmlInstance(response.data.get(index).getContentEn(), false);
                    } else {
                        fragment = WebViewFragment.newInstance(response.data.get(index).getContentEn());
                    }
                    fragment.title = response.data.get(index).getTitleEn();
                    fragment.isStaticContent = true;
                    fragment.isSubPage = true;
                    addFragment(fragment);
                }
            }
        }
        );
        bundle.putSerializable("task2", new PassableRunnable() {
            public void run() {

            }
        }
        );
        fragment.setArguments(bundle);
        fragment.show(getDialogFragmentManager(), "");
    }

    /**
     * Runs on a confirm tap. Nothing happens unless the terms are accepted, and the levy checkbox
     * also counts while its container is visible. Once accepted, it shows a loading dialog, sends
     * the gateway request, and deletes the saved-card keys so a later attempt does not reuse them.
     */
    @OnClick(R.id.btnCon)
    public void next() {
        // Recomputed from the current payment label on every tap. An unrecognised label gives
        // wrongSelect, which is sent unchanged.
        paymentRequestCode = resolvePaymentRequestCode();
        LogUtils.log("WatsonConfirmationFragment", "next:" + paymentRequestCode);
        LogUtils.log("WatsonConfirmationFragment", "isSelected:" + terms_check_box.isSelected);
        boolean isTermsandCondsAccepted = false;
        if (china_levy_terms_check_box.getVisibility() == View.VISIBLE) {
            isTermsandCondsAccepted = (terms_check_box.isSelected && china_levy_tnc.isSelected);
        } else {
            isTermsandCondsAccepted = (terms_check_box.isSelected);
        }
        if (isTermsandCondsAccepted) {
            showLoadingDialog(false);
            Boolean saveCard = Hawk.get("saveBtn", Boolean.valueOf(false));
            String referenceId = Hawk.get("cbxBtnSaveCard", "");

            // A stored card reference forces the card route, whatever method was chosen.
            if (!TextUtils.isEmpty(referenceId))
                paymentRequestCode = "Wirecard";

            if (paymentRequestCode.equals("Wirecard")) {
                // Subscriptions send the card request under the GlobalPay code instead of
                // Wirecard, with the same card details.
                if (isSubscription) {
                    paymentRequestCode = "GlobalPay";
                    Navigator.getInstance(getMainActivity()).setCardPaymentGateway(getMainActivity(), paymentRequestCode, new wirecardRequest(referenceId, saveCard.booleanValue()));
                } else {
                    Navigator.getInstance(getMainActivity()).setCardPaymentGateway(getMainActivity(), paymentRequestCode, new wirecardRequest(referenceId, saveCard.booleanValue()));
                }
            } else {
                // Every other code goes through the plain gateway request; the reply arrives as a
                // SetPaymentGatewayEvent.
                Navigator.getInstance(getMainActivity()).setPaymentGateway(getMainActivity(), paymentRequestCode);
            }
            Hawk.delete("saveBtn");
            Hawk.delete("cbxBtnSaveCard");
        }
    }

    /**
     * Counts completed steps and hides the progress dialog once step of them have arrived, then
     * starts over. With step 2, the first call only counts to 1 and the second call hides the
     * dialog. The only caller passes 1, so each call hides it.
     */
    public void countProgressStep(int step) {
        progressCount++;
        if (progressCount >= step) {
            Log.i("hideProgressDialogIfNee", "hideProgressDialogIfNee");
            hideProgressDialog();
            progressCount = 0;
        }
    }


    /**
     * The delivery mode comes from storage and defaults to "HomeDelivery". ClickCollect takes its
     * address from AppConfig2.selectedPickUpStore and its names from the member profile. Other modes use
     * the cart's delivery address.
     */
    private void showOrderDetails(CartResponse cartResponse) {

        String deliveryMode = Hawk.get("deliveryMode", "HomeDelivery");
        LogUtils.log("", "deliveryMode:" + deliveryMode);

        if (deliveryMode.equals("ClickCollect")) {
            ll_watson_go_detail.setVisibility(View.GONE);
            delivery_method.setItem(getString(R.string.purchase_card_payment_method_click_n_collect));
            delivery_header_group.setText(getString(R.string.pick_up_contact));
            // The store address becomes an AddressForm by being written to JSON and read back, so
            // only fields whose names match carry over.
            AddressData.AddressForm addressForm = new Gson().fromJson(new Gson().toJson(AppConfig2.selectedPickUpStore.getAddress()), AddressData.AddressForm.class);
            delivery_address.setAddressOnly(addressForm);
            delivery_address.setReceiverNameText(AppConfig2.selectedPickUpStore.getName());
            delivery_address.title.setText(getString(R.string.pick_up_store_title_small));
        } else {


            // The delivery method text is left as it is while returning from PayTask, or while the
            // code is Alipay or DirectAlipay. A null code counts as neither.
            if (!returnedFromWebView && (paymentRequestCode == null || (!paymentRequestCode.equalsIgnoreCase("DirectAlipay") && (!paymentRequestCode.equalsIgnoreCase("Alipay"))))) {

                delivery_method.setItem(cartResponse.getDeliveryMode().getName());

            }

            // Only deliveryModeLorrevoGo, compared case-insensitively, shows the time and remark
            // panel. The Express mode takes the else branch.
            if (!TextUtils.isEmpty(cartResponse.getDeliveryMode().getCode()) && cartResponse.getDeliveryMode().getCode().equalsIgnoreCase(AppConfig2.deliveryModeLorrevoGo)) {
                delivery_header_group.setVisibility(View.GONE);
                ll_watson_go_detail.setVisibility(View.VISIBLE);
                tvDeliveryTime.setText(getString(R.string.lorrevo_go_checkout_confirm_delivery_time_msg));
                // The line count is known only after layout, so the check is posted. When the text
                // wraps to two or more lines, centring is dropped and a 13 dp right margin is
                // added.
                tvDeliveryTime.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvDeliveryTime.getLineCount() >= 2) {
                            tvDeliveryTime.setGravity(Gravity.NO_GRAVITY);
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvDeliveryTime.getLayoutParams();
                            linearParams.setMargins(linearParams.leftMargin, linearParams.topMargin, ValidationUtils.dpToPx(13.0F, getContext()), linearParams.bottomMargin);
                            tvDeliveryTime.setLayoutParams(linearParams);
                        }
                    }
                });

                tvRemark.setText(cartResponse.getRemarks());
                // Same wrap check as for the delivery time, applied to the cart's remarks.
                tvRemark.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvRemark.getLineCount() >= 2) {
                            tvRemark.setGravity(Gravity.NO_GRAVITY);
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvRemark.getLayoutParams();
                            linearParams.setMargins(linearParams.leftMargin, linearParams.topMargin, ValidationUtils.dpToPx(13.0F, getContext()), linearParams.bottomMargin);
                            tvRemark.setLayoutParams(linearParams);
                        }
                    }
                });
            } else {
                ll_watson_go_detail.setVisibility(View.GONE);
                delivery_header_group.setVisibility(View.VISIBLE);
                delivery_header_group.setText(getString(R.string.order_details_recipient));
            }

            delivery_address.setAddress(cartResponse.getDeliveryAddress());
            delivery_address.recevierName.setVisibility(View.GONE);
            delivery_address.title.setText(getString(R.string.delivery_address_placeholder));
        }

        if (cartResponse.isPreOrderFlag()) {
            preOrderDeliveryDate.setVisibility(View.VISIBLE);

            // A null or empty date counts as no date. The reminder dialog and the gateway reply
            // rely on that result.
            if (cartResponse.getPreOrderDeliveryDate() == null || TextUtils.isEmpty(cartResponse.getPreOrderDeliveryDate())) {
                hasPreOrderDate = false;
                delivery_date_item.setText(getString(R.string.checkout_address_delivery_date_item_without_date));
            } else {
                hasPreOrderDate = true;
                // The date is inserted by replacing %s in the resource text, not by String.format.
                delivery_date_item.setText(getString(R.string.checkout_address_delivery_date_item).replace("%s", DateUtils.formatDate(getContext(), cartResponse.getPreOrderDeliveryDate())));
            }
        }

        delivery_address.title.setTextColor(getResources().getColor(R.color.watson_main_green));


        //Personal Details

        if (deliveryMode.equals("ClickCollect")) {
            first_name.setItem(AppSession.getInstance().getMemberProfile().getFirstName());
        } else {
            first_name.setItem(cartResponse.getDeliveryAddress().getFirstName());
        }

        if (deliveryMode.equals("ClickCollect")) {
            last_name.setItem(AppSession.getInstance().getMemberProfile().getLastName());
        } else {
            last_name.setItem(cartResponse.getDeliveryAddress().getLastName());
        }

        email.setItem(AppSession.getInstance().getMemberProfile().getContactAddress().getEmail());
        email.setVisibility(View.GONE);

        // The dialling prefix follows the address country: +86 for cn, and +852 for any other
        // code.
        if (cartResponse.getDeliveryAddress().getCountry().getIsocode().equalsIgnoreCase("cn")) {
            contact_no.setItem("+86 " + cartResponse.getDeliveryAddress().getMobile());
        } else {
            contact_no.setItem("+852 " + cartResponse.getDeliveryAddress().getMobile());
        }
        payment.setHeader(getPaymentMethodLabel(AppConfig2.paymentMethod));
        DecimalFormat df = new DecimalFormat("0.00");
        // The amount uses the 0.00 pattern, so a redeemed value of 12.5 with 250 points shows as
        // -HK$12.50 followed by 250 and the points_string text in brackets.
        points_redeemed.setItem("-HK$" + df.format(cartResponse.getRedeemPointsAsMoney()) + " (" + String.valueOf(cartResponse.getTotalRedeemedPoints()) + " " + getResources().getString(R.string.points_string) + ")");
        points_redeemed.item.setTextColor(getResources().getColor(R.color.watson_main_red));
        points_redeemed.header.setTextColor(getResources().getColor(R.color.watson_main_red));

        // The tax row is made visible only when the value is at least 0.1; below that it keeps its
        // layout visibility.
        if (Double.valueOf(cartResponse.getTotalXBorderTax().getValue()) >= 0.1) {
            tax.setVisibility(View.VISIBLE);
            tax.setItem(cartResponse.getTotalXBorderTax().getFormattedValue());
        }

        //Order Summary
        int totalQuantity = 0;
        // Counts units, not lines: entries with quantities 2 and 3 show 5.
        for (int i = 0; i < cartResponse.getAllEntry().size(); i++) {
            totalQuantity += ((CartResponse.Entry) cartResponse.getAllEntry().get(i)).quantity;
        }
        total_items.setItem("" + totalQuantity);
        subtotal.setItem(cartResponse.getSubTotal());
        discounts.setItem("-" + cartResponse.getOrderDiscounts().getFormattedPrice());
        discounts.item.setTextColor(getResources().getColor(R.color.watson_main_red));
        discounts.header.setTextColor(getResources().getColor(R.color.watson_main_red));
        rounding.setItem("-" + cartResponse.getRounding().getFormattedValue());
        rounding.item.setTextColor(getResources().getColor(R.color.watson_main_red));
        rounding.header.setTextColor(getResources().getColor(R.color.watson_main_red));

        total_earn_point.setItem("+" + cartResponse.getTotalEarnedPoints() + " " + getResources().getString(R.string.points_string));
        total_earn_point.item.setTextColor(getResources().getColor(R.color.watson_main_green));
        total_earn_point.header.setTextColor(getResources().getColor(R.color.watson_main_green));


        List<CartResponse.VoucherInfo> voucherInfos = cartResponse.getVoucherInfos();

        // With no vouchers, all three voucher rows are hidden. Otherwise ecoupon_code is shown,
        // and one row per voucher goes into discount_wrapper after the coupon rows.
        if (voucherInfos == null || voucherInfos.size() == 0) {
            ecoupon_code.setVisibility(View.GONE);
            ecoupon.setVisibility(View.GONE);
            ecoupon_code_confirm.setVisibility(View.GONE);

        } else {
            for (int i = 0; i < voucherInfos.size(); i++) {
                ecoupon_code.setVisibility(View.VISIBLE);
                String couponNumber = voucherInfos.get(i).voucherCode;
                String details = voucherInfos.get(i).description;
                CheckoutCouponListItemView checkoutCouponListItemView = new CheckoutCouponListItemView(getMainActivity(), couponNumber, details);
                checkoutCouponListItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                discount_wrapper.addView(checkoutCouponListItemView);
            }
        }

        // A zero voucher total still shows a fixed -HK$0.00. A non-zero total shows its formatted
        // value and hides the ecoupon row.
        if (cartResponse.getTotalVoucher().getValue() == 0.0f) {


            evoucher.item.setTextColor(getResources().getColor(R.color.watson_main_red));
            evoucher.header.setTextColor(getResources().getColor(R.color.watson_main_red));
            evoucher.setItem("-HK$0.00");
        } else {
            evoucher.setItem("-" + cartResponse.getTotalVoucher().getFormattedValue());
            evoucher.item.setTextColor(getResources().getColor(R.color.watson_main_red));
            evoucher.header.setTextColor(getResources().getColor(R.color.watson_main_red));
            ecoupon.setVisibility(View.GONE);
        }

        // Empty unless the voucher total is above zero.
        evoucher_code.setItem(cartResponse.getTotalVoucher().getValue() > 0 ? ("-" + cartResponse.getTotalVoucher().getFormattedValue()) : "");

        String deliveryCost = cartResponse.getDeliveryCost(getContext());
        // Free delivery is recognised by three spellings of zero, after trimming and ignoring
        // case; for example, " hk$0.0 " shows the free text. Any other format is shown as given.
        if (deliveryCost.trim().equalsIgnoreCase("HK$0.00")
                || deliveryCost.trim().equalsIgnoreCase("HK$0.0")
                || deliveryCost.trim().equalsIgnoreCase("HK$0")) {
            delivery_fee.setItem(getResources().getString(R.string.free));
        } else {
            delivery_fee.setItem(cartResponse.getDeliveryCost(getContext()));
        }

        order_total.setItem(cartResponse.getTotalPrice());
        order_total.item.setTextColor(getResources().getColor(R.color.watson_main_green));
        order_total.header.setTextColor(getResources().getColor(R.color.watson_main_green));

        LogUtils.log("WatsonConfirmationFragment", "isBackFromWebViewToOrderConfirm:" + returnedFromWebView);
        // Product list; not rebuilt while returning from the payment flow
        if (!returnedFromWebView && (paymentRequestCode == null || (!paymentRequestCode.equalsIgnoreCase("DirectAlipay") && (!paymentRequestCode.equalsIgnoreCase("Alipay"))))) {

            // Both lists are emptied first, so a rebuild does not duplicate rows.
            productListTopThreeLinearLayout.removeAllViews();
            productListExcludeTopThreeLinearLayout.removeAllViews();


            for (int i = 0; i < cartResponse.getAllEntry().size(); i++) {
                final CartResponse.Entry entry = (CartResponse.Entry) cartResponse.getAllEntry().get(i);

                ShoppingCartProductItem item = new ShoppingCartProductItem(getMainActivity());
                item.setCheckOutEntry(entry);

                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a product opens its product page, marked as coming from
                        // checkout.
                        ProductListFragment f = ProductListFragment.newInstance(entry.product.getCode(), false);
                        f.isFromCheckout = true;
                        addFragment(f);
                    }
                });

                // Entries 0 to 2 go to the top list. With five entries, the last two go to the
                // hidden list and the view-all button appears; with three or fewer, the button
                // stays hidden. Tapping the button hides it and shows the rest.
                if (i < 3) {
                    productListTopThreeLinearLayout.addView(item);
                    viewAllItemsViewBtn.setVisibility(View.GONE);
                    productListExcludeTopThreeLinearLayout.setVisibility(View.GONE);
                } else {
                    productListExcludeTopThreeLinearLayout.addView(item);
                    viewAllItemsViewBtn.setVisibility(View.VISIBLE);
                    productListExcludeTopThreeLinearLayout.setVisibility(View.GONE);
                    viewAllItemsViewBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewAllItemsViewBtn.setVisibility(View.GONE);
                            productListExcludeTopThreeLinearLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }

            }
        }
    }

    /**
     * Maps the displayed payment label to a gateway code by comparing it, ignoring case, with the
     * current resource strings. Both aliPay_hk and aliPay_china map to DirectAlipay, while aliPay
     * maps to Alipay. A label that matches none of them gives wrongSelect.
     */
    private String resolvePaymentRequestCode() {

        String stringToRequest = AppConfig2.paymentMethod;
        LogUtils.log("WatsonConfirmationFragment", "stringToRequest:" + stringToRequest);
        Log.i("alex", "HIHI002:" + stringToRequest);
        if (stringToRequest.equalsIgnoreCase(getResources().getString(R.string.purchase_card_payment_method_visa))) {
            return "Wirecard";
        } else if (stringToRequest.equalsIgnoreCase(getResources().getString(R.string.purchase_card_payment_method_unionPay))) {
            return "UnionPay";
        } else if (stringToRequest.equalsIgnoreCase(getResources().getString(R.string.purchase_card_payment_method_aliPay))) {
            return "Alipay";
        } else if (stringToRequest.equalsIgnoreCase(getResources().getString(R.string.purchase_card_payment_method_aliPay_hk))) {
            return "DirectAlipay";
        } else if (stringToRequest.equalsIgnoreCase(getResources().getString(R.string.purchase_card_payment_method_aliPay_china))) {
            return "DirectAlipay";
        } else {
            return "wrongSelect";
        }
    }

    /**
     * Returns its input when it equals, case-sensitively, one of the six payment labels, and an
     * empty string otherwise. The visa label therefore comes back unchanged, while any other text
     * becomes empty.
     */
    private String getPaymentMethodLabel(String input) {
        Log.i("input", " input " + input);
        if (input.equals(getString(R.string.purchase_card_payment_method_visa))) {
            return getString(R.string.purchase_card_payment_method_visa);
        } else if (input.equals(getString(R.string.purchase_card_payment_method_aliPay))) {
            return getString(R.string.purchase_card_payment_method_aliPay);
        } else if (input.equals(getString(R.string.purchase_card_payment_method_aliPay_hk))) {
            return getString(R.string.purchase_card_payment_method_aliPay_hk);
        } else if (input.equals(getString(R.string.purchase_card_payment_method_aliPay_china))) {
            return getString(R.string.purchase_card_payment_method_aliPay_china);
        } else if (input.equals(getString(R.string.purchase_card_payment_method_bank))) {
            return getString(R.string.purchase_card_payment_method_bank);
        } else if (input.equals(getString(R.string.purchase_card_payment_method_unionPay))) {
            return getString(R.string.purchase_card_payment_method_unionPay);
        } else {
            return "";
        }
    }

    /**
     * Enables or disables the confirm button when an event carries data. While the levy terms are
     * visible, the data is ignored and both checkboxes decide. Otherwise the data, read as a
     * Boolean, decides.
     */
    public void onEvent(BaseEvent event) {
        if (null != event && null != event.getDataObject()) {
            if (china_levy_terms_check_box.getVisibility() == View.VISIBLE) {
                if (terms_check_box.isSelected && china_levy_tnc.isSelected) {
                    btnCon.setDisabled(false);
                } else {
                    btnCon.setDisabled(true);
                }
            } else if ((Boolean) event.getDataObject()) {
                btnCon.setDisabled(false);
            } else {
                btnCon.setDisabled(true);
            }
        }
    }

    /**
     * Empties both coupon containers, then adds one row per getIwaCouponInfos entry to
     * discount_wrapper; ll_coupon_code is cleared but gets no rows here.
     */
    private void showIwaCoupons(CartResponse cartResponse) {

        discount_wrapper.removeAllViews();
        ll_coupon_code.removeAllViews();

        LogUtils.log("", "getIwaCouponInfos123:" + (cartResponse != null));
        if (cartResponse != null && cartResponse.getIwaCouponInfos() != null) {
            LogUtils.log("", "getIwaCouponInfos:" + cartResponse.getIwaCouponInfos().size() + ", " + ll_coupon_code.getChildCount());

            for (CartResponse.VoucherInfo voucherInfo : cartResponse.getIwaCouponInfos()) {
                String couponNumber = voucherInfo.voucherCode;
                String details = voucherInfo.description;
                CheckoutCouponListItemView checkoutCouponListItemView = new CheckoutCouponListItemView(getMainActivity(), couponNumber, details);
                checkoutCouponListItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                discount_wrapper.addView(checkoutCouponListItemView);
            }
        }
    }

    /**
     * Shows the cross-border terms from the crossBorderTNC static content, with its HTML links
     * opening in-app and the text limited to five scrolling lines. It then shows progress and asks
     * for the levy check, whose CheckChinaLevyEvent hides the progress again.
     */
    public void showCrossBorderTerms() {
        cross_border_terms_check_box.setVisibility(View.VISIBLE);
        Spanned spanned = Html.fromHtml(LocaleUtils.getStaticContent("crossBorderTNC").getContent());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // getSpans returns an array, so replacing spans inside the loop does not change which
        // spans are visited.
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (final URLSpan urlSpan : urlSpans) {
            replaceUrlSpan(spannableStringBuilder, urlSpan);
        }
        cross_border_tnc.setText(spannableStringBuilder);
        cross_border_tnc.setMovementMethod();

        cross_border_tnc.contentTextView.setMaxLines(5);
        cross_border_tnc.contentTextView.setMovementMethod(new ScrollingMovementMethod());
        // Touches on the outer scroll view hand interception back to it, while touches on the
        // terms text stop the parent from intercepting, so the inner text can scroll. Both
        // listeners return false so normal handling continues.
        sv_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cross_border_tnc.contentTextView.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
        cross_border_tnc.contentTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cross_border_tnc.contentTextView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        showProgressDialog();
        Navigator.getInstance(getMainActivity()).checkChinaLevy(getMainActivity());

        china_levy_tnc.isTAndC = true;
    }

    /**
     * Reloads the cart and shows a loading dialog, unless an in-app payment sits between PayTask
     * returning and its result being handled. The cart reply's countProgressStep hides the dialog
     * again.
     */
    public void onEvent(LanguageUpdateEvent event) {

        if (!alipayInProgress) {
            if (isSubscription) {
                Navigator.getInstance(getMainActivity()).requestSubscriptionCart(getMainActivity(), "Subscription", "subscription_checkout");
            } else {
                Navigator.getInstance(getMainActivity()).requestCart(getMainActivity());
            }
            showLoadingDialog(false);
        }
    }

    /**
     * Created without a Looper argument, so it runs on the thread that created the fragment. Only
     * message 1 is handled; the PayTask worker sends it with the raw result string.
     */
    private Handler alipayHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AlipayResultData alipayResultData = new AlipayResultData((String) msg.obj);
                    String resultInfo = alipayResultData.getResult();
                    String resultStatus = alipayResultData.getResultStatus();

                    Log.i("alex", "resultInfo:" + resultInfo + " //resultStatus:" + resultStatus);
                    LogUtils.log("WatsonConfirmationFragment", "resultInfo:" + resultInfo + " //resultStatus:" + resultStatus);

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, the overlay stays up while verifyPayment runs. Its reply
                        // arrives as a verify SetPaymentGatewayEvent, which hides the overlay.
                        Toast.makeText(getActivity(), getResources().getString(R.string.alipay_success_msg), Toast.LENGTH_SHORT).show();
                        alipay_loading.setVisibility(View.VISIBLE);
                        Navigator.getInstance(getMainActivity()).verifyPayment(getContext(), "DirectAlipay", alipayResultData);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.alipay_confirm_msg), Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败
                            Toast.makeText(getActivity(), getResources().getString(R.string.alipay_fail_msg), Toast.LENGTH_SHORT).show();
                        }

                        // Every non-success result clears the flag and posts a
                        // LanguageUpdateEvent, which reloads the cart.
                        LogUtils.log("-->", "Alipay Payment Gateway Closed");
                        alipayInProgress = false;
                        MyApplication.getInstance().eventBus.post(new LanguageUpdateEvent());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Hides the progress shown by showCrossBorderTerms. The levy terms appear only when the reply
     * succeeds and its result parses as true, which Boolean.valueOf accepts in any letter case;
     * any other text keeps them hidden.
     */
    public void onEvent(CheckChinaLevyEvent event) {
        hideProgressDialog();
        if (event.getSuccess() && event.getResponse() != null && Boolean.valueOf(event.getResponse().getResult())) {
            china_levy_terms_check_box.setVisibility(View.VISIBLE);
            // Android N and later take an explicit compact mode; older versions use the
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                china_levy_tnc.setText(Html.fromHtml(LocaleUtils.getStaticContent("chinaLevyTNC").getContent(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                china_levy_tnc.setText(Html.fromHtml(LocaleUtils.getStaticContent("chinaLevyTNC").getContent()));
            }
        }
    }

    /**
     * Saves the static content before showing the cross-border terms, which read crossBorderTNC
     * back from it. A failed reply leaves the terms hidden.
     */
    public void onEvent(StaticContentEvent event) {
        if (event.getSuccess() && event.getResponse() != null) {
            LocaleUtils.saveStaticContent(event.getResponse());
            showCrossBorderTerms();
        }
    }

}
