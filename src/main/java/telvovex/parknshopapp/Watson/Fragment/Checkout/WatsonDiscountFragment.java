/*
 * Runs the discount and payment-method step of checkout: the user applies promotion codes,
 * coupons, vouchers and points, picks one payment button and continues. onResume starts loads
 * through Navigator, and the onEvent overloads handle the replies by refreshing totals, rebuilding
 * the coupon and voucher rows and filling the saved-card checkboxes. Next first runs a cart amount
 * check; a successful check calls submitPayment, which sets the cart type for the selected button.
 * The reply to that opens WatsonConfirmationFragment while pendingConfirmation is set. Choices are
 * shared with other code through AppConfig2 fields and Hawk keys such as tempPointRedemption and
 * tempEVCcode.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblenor.android.lorrevo.R;
import com.orhanobut.hawk.Hawk;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Fragment.Checkout.View.CheckoutHeaderPanel;
import telvovex.parknshopapp.Fragment.Dialog.SimpleConfirmDialogFragment;
import telvovex.parknshopapp.Fragment.Home.HomeFragment;
import telvovex.parknshopapp.Model.CartResponse;
import telvovex.parknshopapp.Model.ConfigInfoResponse;
import telvovex.parknshopapp.Model.CreditCardResponse;
import telvovex.parknshopapp.Model.ECouponResponse;
import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.Rest.event.CreditCardEvent;
import telvovex.parknshopapp.Rest.event.ECouponEvent;
import telvovex.parknshopapp.Rest.event.EmptyJsonEvent;
import telvovex.parknshopapp.Rest.event.ExclusiveCheckBoxEvent;
import telvovex.parknshopapp.Rest.event.SetShoppingCartTypeEvent;
import telvovex.parknshopapp.Utils.LogUtils;
import telvovex.parknshopapp.Utils.DialogUtils;
import telvovex.parknshopapp.Utils.SwipeDismissTouchListener;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutCouponListItemView;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutHeader;
import telvovex.parknshopapp.View.CustomCheckBoxView;
import telvovex.parknshopapp.Watson.rest.event.PointsBalanceEvent;
import telvovex.parknshopapp.ErrorMessageLookup;
import telvovex.parknshopapp.AnalyticsTracker;
import telvovex.parknshopapp.AppConfig2;
import telvovex.parknshopapp.Navigator;

public class WatsonDiscountFragment extends BaseFragment {
    /**
     * Holds the label of the chosen payment button and starts empty. submitPayment uses emptiness
     * to choose between waiting for the cart-type reply and opening confirmation at once.
     */
    String paymentMethod = "";
    /**
     * Values 1 to 4 match the success codes that onEvent(CartEvent) branches on as literals:
     * coupon, cart, point redemption and point removal. onPointApplyClick passes 3 and
     * onRemovePointClick passes 4, so their replies land in those branches.
     */
    final int SUCCESS_CODE_COUPON = 1;
    final int SUCCESS_CODE_CART = 2;
    final int SUCCESS_CODE_REDEEM_POINTS = 3;
    final int SUCCESS_CODE_REMOVE_POINTS = 4;
    /**
     * Amount of points shown as used. It is set from the stored tempPointRedemption on resume,
     * from the cart's redeemed amount after code 3 or an unlisted code, and to 0 after code 4.
     * PointsBalanceEvent also overwrites it with the maximum redeemable money.
     */
    int redeemMoney = 0;
    /**
     * Upper bound for the points entry; onPointApplyClick rejects any larger number. It stays 0
     * until a PointsBalanceEvent arrives, so before then any positive entry is rejected.
     */
    int pointsToMoney = 0;
    /**
     * Must be set before the view is created. setupView reads it to hide the other payment options
     * and discount sections, and refreshCart and submitPayment read it to pick the subscription
     * cart and cart type.
     */
    public boolean isSubscription = false;
    /**
     * Distinguishes the first failed cart reply in a row from later ones. The first failure tries
     * a recovery request and sets this to false; a later failure reports the error and sets it
     * back. Every success also resets it to true.
     */
    boolean firstCallingCartEvent = true;
    /**
     * Lets the fallback branch of a successful cart reply re-apply tempEVCcode once. Opening the
     * coupon or voucher list sets it back to true.
     */
    boolean isFirstTimeFail = true;
    /**
     * Set by submitPayment once a payment label is known, so the next SetShoppingCartTypeEvent
     * opens confirmation. onResume clears it, so returning to this screen does not reopen
     * confirmation on a late reply.
     */
    boolean pendingConfirmation = false;

    @Bind(R.id.chHeaderPanel)
    CheckoutHeaderPanel chHeaderPanel;
    @Bind(R.id.chPaymentMethod)
    CheckoutHeader chPaymentMethod;
    @Bind(R.id.chBtnCredit)
    CheckoutButton chBtnCredit;
    @Bind(R.id.btn_union_pay)
    CheckoutButton chBtnUnionPay;
    @Bind(R.id.btn_alipay_hk)
    CheckoutButton chBtnAliPayHK;
    @Bind(R.id.btn_alipay_hk_filler)
    CheckoutButton chBtnAliPayHKFiller;
    @Bind(R.id.chBtnAliPayChina)
    CheckoutButton chBtnAliPayChina;
    @Bind(R.id.chBtnBank)
    CheckoutButton chBtnBank;
    @Bind(R.id.ll_saveCard)
    LinearLayout ll_saveCard;
    @Bind(R.id.cbxBtnSave)
    CustomCheckBoxView cbxBtnSave;
    @Bind(R.id.cbxBtnSaveCard)
    CustomCheckBoxView cbxBtnSaveCard;
    @Bind(R.id.ll_promotion)
    LinearLayout ll_promotion;
    @Bind(R.id.chPromotionCode)
    CheckoutHeader chPromotionCode;
    @Bind(R.id.edtPromotionCode)
    CheckoutEditText edtPromotionCode;
    @Bind(R.id.rl_voucher)
    RelativeLayout rl_voucher;
    @Bind(R.id.ll_evoucher)
    LinearLayout ll_evoucher;
    @Bind(R.id.chCouponAndEvoucher)
    CheckoutHeader chCouponAndEvoucher;
    @Bind(R.id.rl_ecoupon)
    RelativeLayout rl_ecoupon;
    @Bind(R.id.ll_ecoupon)
    LinearLayout ll_ecoupon;
    @Bind(R.id.ll_redemption)
    LinearLayout ll_redemption;
    @Bind(R.id.tvPoint)
    TextView tvPoint;
    @Bind(R.id.chEdtBurnPoint)
    CheckoutEditText chEdtBurnPoint;
    @Bind(R.id.rlPointUsed)
    RelativeLayout rlPointUsed;
    @Bind(R.id.tvUsedPoint)
    TextView tvUsedPoint;
    @Bind(R.id.chDiscountedTotal)
    CheckoutHeader chDiscountedTotal;
    @Bind(R.id.chVoucherTotal)
    CheckoutHeader chVoucherTotal;
    @Bind(R.id.chTotalAmount)
    CheckoutHeader chTotalAmount;
    @Bind(R.id.chBtnNext)
    CheckoutButton chBtnNext;
    @Bind(R.id.chTax)
    CheckoutHeader chTax;
    @Bind(R.id.chRefPrice)
    CheckoutHeader chRefPrice;
    /**
     * The #.00 pattern always prints two decimals, so a redeemed amount of 50 is shown as "50.00".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.00");
    /**
     * Both lists are replaced wholesale by each successful ECouponEvent and handed by reference to
     * the list fragment opened from rl_ecoupon or rl_voucher.
     */
    ArrayList<ECouponResponse.ECoupon> couponList = new ArrayList();
    ArrayList<ECouponResponse.ECoupon> evoucherList = new ArrayList();
    /**
     * A cart row's entry is added only when its code equals the text in edtPromotionCode, and
     * removed when that row is tapped or swiped away. onPromotionApplyClick scans appliedCoupons
     * for a repeated code.
     */
    List<CartResponse.VoucherInfo> appliedCoupons = new ArrayList();
    List<CartResponse.VoucherInfo> appliedVouchers = new ArrayList();

    public WatsonDiscountFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with the activity's inflater, and attachToRoot is false because the
        // fragment manager attaches the returned view itself.
        View rootView = this.getActivity().getLayoutInflater().inflate(R.layout.watson_checkout_coupon_fragment, container, false);
        // Binding must come before setupView, which dereferences the bound fields.
        ButterKnife.bind(this, rootView);
        AnalyticsTracker.getInstance(this.getActivity()).track(2, "", "my-cart/payment-method");
        this.setupView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("payment", "payment" + AppConfig2.selectedPaymentMethod);
        // A choice stored in AppConfig2 on an earlier visit is replayed through its click handler,
        // so the buttons, the save checkbox and Next update together.
        if (AppConfig2.selectedPaymentMethod != null && !AppConfig2.selectedPaymentMethod.equals("")) {
            this.restorePaymentMethod();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshCart only starts requests. Cart and points replies arrive later as events and may
        // overwrite the used-points row set just below.
        this.refreshCart();
        this.pendingConfirmation = false;
        chEdtBurnPoint.setText("");
        // Hawk returns whatever type was stored, and a String would fail the Integer cast, so a
        // String is treated as 0. Example: a stored 120 makes redeemMoney 120, puts 120 in the box
        // and shows the used row with "120.00".
        int point = (Object) Hawk.get("tempPointRedemption", 0) instanceof String ? 0 : (Integer) Hawk.get("tempPointRedemption", 0);
        if (point > 0) {
            redeemMoney = point;
            chEdtBurnPoint.setText("" + point);
            this.rlPointUsed.setVisibility(View.VISIBLE);
            this.tvUsedPoint.setText(String.format(this.getResources().getString(R.string.used_points), "" + this.decimalFormat.format((long) redeemMoney)));
        } else {
            this.rlPointUsed.setVisibility(View.GONE);
        }

    }

    /**
     * Configures the toolbar, header colours and button images, then hides sections according to
     * isSubscription and the current region. It runs once from onCreateView, after binding.
     */
    public void setupView() {
        initToolbar();
        showBackButton();
        hideSearchButton();
        this.hideCartButton();
        this.hideMenuButton();
        this.setToolbarTitle(this.getString(R.string.watson_checkout_title_1));
        this.showCheckoutHeader();
        this.chHeaderPanel.isPaymentStep = true;
        this.chPaymentMethod.setTitleTextColor(this.getResources().getColor(R.color.watson_main_green));
        this.chPromotionCode.setTitleTextColor(this.getResources().getColor(R.color.watson_main_green));
        this.tvUsedPoint.setText(String.format(this.getString(R.string.used_points), "0"));
        this.chBtnCredit.setImage(R.mipmap.visa_master_icon);
        this.chBtnUnionPay.setImage(R.drawable.payment_method_icn_unionpay);
        this.chBtnBank.setImage(R.drawable.alipay);
        this.chBtnAliPayHK.setImage(R.drawable.alipay_hk_logo);
        this.chBtnAliPayHK.adjustImagePadding(-15, -15, -15, -15);
        this.chBtnAliPayChina.setImage(R.drawable.alipay);
        // A subscription checkout leaves only the chBtnCredit and chBtnBank payment buttons
        // visible. It hides every discount section, the save-card area, the coupon header and the
        // voucher total.
        if (this.isSubscription) {
            this.chBtnUnionPay.setVisibility(View.GONE);
            this.chBtnAliPayHK.setVisibility(View.GONE);
            this.chBtnAliPayHKFiller.setVisibility(View.GONE);
            this.chBtnAliPayChina.setVisibility(View.GONE);
            this.rl_voucher.setVisibility(View.GONE);
            this.rl_ecoupon.setVisibility(View.GONE);
            this.ll_redemption.setVisibility(View.GONE);
            this.ll_promotion.setVisibility(View.GONE);
            this.ll_evoucher.setVisibility(View.GONE);
            this.ll_ecoupon.setVisibility(View.GONE);
            this.ll_saveCard.setVisibility(View.GONE);
            this.chCouponAndEvoucher.setVisibility(View.GONE);
            this.chVoucherTotal.setVisibility(View.GONE);
        }

        // The region comparison ignores case. A matching region hides the points section whether
        // or not this is a subscription checkout.
        if (AppConfig2.currentRegion.equalsIgnoreCase(AppConfig2.regionWithoutRedemption)) {
            this.ll_redemption.setVisibility(View.GONE);
        }

    }

    /**
     * Starts four independent Navigator requests, and their results come back through the onEvent
     * handlers. The progress dialog shown here is hidden on a successful CartEvent.
     */
    public void refreshCart() {
        this.showProgressDialog(false);
        Navigator.getInstance(getBaseActivity()).loadCards(getBaseActivity());
        Navigator.getInstance(getBaseActivity()).getECoupons(getBaseActivity());
        // Subscription checkouts load the cart by the "Subscription" type; all other checkouts
        // load the regular cart.
        if (this.isSubscription) {
            Navigator.getInstance(getBaseActivity()).getCartByType(getBaseActivity(), "Subscription", "subscription_checkout");
        } else {
            Navigator.getInstance(getBaseActivity()).getCart(this.getContext());
        }

        Navigator.getInstance(getBaseActivity()).getRedeemPoints(this.getContext());
    }

    /**
     * Compares the stored label, ignoring case, against the card and union pay labels. Any other
     * label falls through to onBankClick, and that includes the ones set by the two chBtnAliPay
     * handlers.
     */
    private void restorePaymentMethod() {
        String method = AppConfig2.selectedPaymentMethod.toString();
        if (method.equalsIgnoreCase(this.getString(R.string.purchase_card_payment_method_visa))) {
            this.onCreditCardClick();
        } else if (method.equalsIgnoreCase(this.getString(R.string.purchase_card_payment_method_unionPay))) {
            this.onUnionPayClick();
        } else {
            this.onBankClick();
        }

    }

    /**
     * Returns true only if Integer.parseInt accepts the text. So "12" passes, while "12.5", " 12"
     * and numbers beyond the int range fail; null returns false without parsing.
     */
    public boolean isInteger(String posTxt) {
        boolean flag = false;

        if (posTxt != null) {
            try {
                double value = (double) Integer.parseInt(posTxt);
                flag = true;
            } catch (NumberFormatException ex) {
            }
        }

        return flag;
    }

    /**
     * Clears every saved-card box. Each payment handler calls this first, so a previously picked
     * card token is not carried into the new choice.
     */
    public void uncheckSaveCards() {
        for (int i = 0; i < cbxBtnSaveCard.getArraySize(); ++i) {
            cbxBtnSaveCard.uncheckByPosition(i);
        }
    }

    /**
     * Used by the saved-card listener so that picking a stored card starts from no payment button
     * selected.
     */
    public void unselectAllPayments() {
        this.chBtnCredit.unSelect();
        this.chBtnUnionPay.unSelect();
        this.chBtnBank.unSelect();
        this.chBtnAliPayHK.unSelect();
        this.chBtnAliPayChina.unSelect();
    }

    /**
     * Both checking and unchecking a saved card run this listener. It deselects every payment
     * button, hides the save-new-card box, enables Next and posts ExclusiveCheckBoxEvent. That
     * event's handler then selects the card button and shows cbxBtnSave again.
     */
    public void bindSaveCardListeners() {
        for (int i = 0; i < cbxBtnSaveCard.getCheckBox().size(); ++i) {
            ((AppCompatCheckBox) cbxBtnSaveCard.getCheckBox().get(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    WatsonDiscountFragment.this.unselectAllPayments();
                    WatsonDiscountFragment.this.cbxBtnSave.setVisibility(View.GONE);
                    WatsonDiscountFragment.this.chBtnNext.disabledView.setVisibility(View.GONE);
                    MyApplication.getInstance().eventBus.post(new ExclusiveCheckBoxEvent());
                }
            });
        }

    }

    /**
     * Any change to the save-this-card box, checked or not, unchecks every saved card, so a new
     * card and a stored card are not both chosen. Each setChecked(false) on a box that was checked
     * also fires that box's saved-card listener.
     */
    public void bindSaveCheckboxListeners() {
        for (int i = 0; i < cbxBtnSave.getCheckBox().size(); ++i) {
            ((AppCompatCheckBox) cbxBtnSave.getCheckBox().get(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    for (int i = 0; i < WatsonDiscountFragment.this.cbxBtnSaveCard.getCheckBox().size(); ++i) {
                        ((AppCompatCheckBox) WatsonDiscountFragment.this.cbxBtnSaveCard.getCheckBox().get(i)).setChecked(false);
                    }

                }
            });
        }

    }

    /**
     * Rebuilds the coupon rows in ll_ecoupon from the cart. It prefers getIwaCouponInfos, which
     * carry descriptions, and uses the bare codes from getAppliedCouponCode only when that list is
     * null or empty. Each row removes its own coupon by code when tapped or swiped. Both paths set
     * autoApplyECoupon in Hawk once a row is added.
     */
    private void updateEcoupons(final CartResponse cart) {
        // This logging reads cart before any check, so callers must pass a non-null cart.
        if (cart.getAppliedCouponCode() != null) {
            for (int i = 0; i < cart.getAppliedCouponCode().length; ++i) {
                LogUtils.log("WatsonDiscountFragment", "getAppliedCouponCode:" + cart.getAppliedCouponCode()[i]);
            }
        }

        // Old rows are dropped first, so the list always mirrors only the latest cart reply.
        this.ll_ecoupon.removeAllViews();
        Hawk.put("tempEVCcode", "");
        if (cart != null && cart.getIwaCouponInfos() != null && cart.getIwaCouponInfos().size() > 0) {
            Iterator couponIterator = cart.getIwaCouponInfos().iterator();

            while (couponIterator.hasNext()) {
                final CartResponse.VoucherInfo couponInfo = (CartResponse.VoucherInfo) couponIterator.next();
                final String code = couponInfo.voucherCode;
                String label = couponInfo.voucherCode;
                final String ecoupon = couponInfo.description;
                LogUtils.log("WatsonDiscountFragment", "EC code:" + code + ",label:" + label + ",desc:" + ecoupon);
                final CheckoutCouponListItemView couponListItemView = new CheckoutCouponListItemView(getBaseActivity(), label, ecoupon);
                couponListItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                couponListItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // SwipeDismissTouchListener takes the row away on a swipe. canDismiss returns
                // true, so every row can be swiped, and dismissing does the same work as tapping.
                couponListItemView.setOnTouchListener(new SwipeDismissTouchListener(couponListItemView, null, new SwipeDismissTouchListener.DismissCallbacks() {
                    @Override
                    public boolean canDismiss(Object item) {
                        return true;
                    }

                    @Override
                    public void onDismiss(View view, Object item) {
                        WatsonDiscountFragment.this.ll_ecoupon.removeView(couponListItemView);
                        String couponCodeList = "";
                        Iterator appliedIterator = cart.getIwaCouponInfos().iterator();

                        while (appliedIterator.hasNext()) {
                            CartResponse.VoucherInfo appliedCouponInfo = (CartResponse.VoucherInfo) appliedIterator.next();
                            couponCodeList = code.equals(appliedCouponInfo.voucherCode) ? couponCodeList : couponCodeList + appliedCouponInfo.voucherCode + ",";
                        }

                        // Only the dismissed code is sent for removal. The progress dialog shown
                        // next is hidden by a successful cart reply.
                        Navigator.getInstance(WatsonDiscountFragment.this.getBaseActivity()).removeCoupon(WatsonDiscountFragment.this.getBaseActivity(), code);
                        WatsonDiscountFragment.this.appliedCoupons.remove(couponInfo);
                        WatsonDiscountFragment.this.getBaseActivity().showProgressDialog(false);
                    }
                }));
                // This tap listener replaces the empty one set above, so a tap removes the coupon
                // exactly as a swipe does.
                couponListItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WatsonDiscountFragment.this.ll_ecoupon.removeView(couponListItemView);
                        String couponCodeList = "";
                        Iterator appliedIterator = cart.getIwaCouponInfos().iterator();

                        while (appliedIterator.hasNext()) {
                            CartResponse.VoucherInfo appliedCouponInfo = (CartResponse.VoucherInfo) appliedIterator.next();
                            couponCodeList = code.equals(appliedCouponInfo.voucherCode) ? couponCodeList : couponCodeList + appliedCouponInfo.voucherCode + ",";
                        }

                        Navigator.getInstance(WatsonDiscountFragment.this.getBaseActivity()).removeCoupon(WatsonDiscountFragment.this.getBaseActivity(), code);
                        WatsonDiscountFragment.this.appliedCoupons.remove(couponInfo);
                        WatsonDiscountFragment.this.getBaseActivity().showProgressDialog(false);
                    }
                });
                Hawk.put("autoApplyECoupon", Boolean.valueOf(true));
                this.ll_ecoupon.addView(couponListItemView);
                // Records a coupon only when its code still matches the typed promotion text,
                // which is how onPromotionApplyClick later recognises a repeat.
                if (couponInfo.voucherCode.equals(this.edtPromotionCode.getText().toString())) {
                    this.appliedCoupons.add(couponInfo);
                }
            }
        } else if (cart.getAppliedCouponCode() != null && cart.getAppliedCouponCode().length > 0) {
            LogUtils.log("WatsonDiscountFragment", "updateEC 1");


            for (int i = 0; i < cart.getAppliedCouponCode().length; ++i) {
                LogUtils.log("WatsonDiscountFragment", "code:" + cart.getAppliedCouponCode()[i]);
                final String code = cart.getAppliedCouponCode()[i];
                // No description is available on this path, so each row shows the code with an
                // empty description.
                final CheckoutCouponListItemView couponListItemView = new CheckoutCouponListItemView(this.getBaseActivity(), code, "");
                couponListItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                couponListItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                couponListItemView.setOnTouchListener(new SwipeDismissTouchListener(couponListItemView, null, new SwipeDismissTouchListener.DismissCallbacks() {
                    @Override
                    public boolean canDismiss(Object item) {
                        return true;
                    }

                    @Override
                    public void onDismiss(View view, Object item) {
                        WatsonDiscountFragment.this.ll_ecoupon.removeView(couponListItemView);
                        String couponCodeList = "";

                        for (int j = 0; j < cart.getAppliedCouponCode().length; ++j) {
                            couponCodeList = code.equals(cart.getAppliedCouponCode()[j]) ? couponCodeList : couponCodeList + cart.getAppliedCouponCode()[j] + ",";
                        }

                        LogUtils.log("WatsonDiscountFragment", "couponCodeList:" + couponCodeList);
                        Navigator.getInstance(WatsonDiscountFragment.this.getBaseActivity()).removeCoupon(WatsonDiscountFragment.this.getBaseActivity(), code);
                        WatsonDiscountFragment.this.getBaseActivity().showProgressDialog(false);
                    }
                }));
                couponListItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WatsonDiscountFragment.this.ll_ecoupon.removeView(couponListItemView);
                        String couponCodeList = "";

                        for (int j = 0; j < cart.getAppliedCouponCode().length; ++j) {
                            couponCodeList = code.equals(cart.getAppliedCouponCode()[j]) ? couponCodeList : couponCodeList + cart.getAppliedCouponCode()[j] + ",";
                        }

                        LogUtils.log("WatsonDiscountFragment", "couponCodeList:" + couponCodeList);
                        Navigator.getInstance(WatsonDiscountFragment.this.getBaseActivity()).removeCoupon(WatsonDiscountFragment.this.getBaseActivity(), code);
                        WatsonDiscountFragment.this.getBaseActivity().showProgressDialog(false);
                    }
                });
                Hawk.put("autoApplyECoupon", Boolean.valueOf(true));
                this.ll_ecoupon.addView(couponListItemView);
                // Unlike the first path, a matching typed code here is cleared from the input
                // instead of being recorded in appliedCoupons.
                if (code.equals(this.edtPromotionCode.getText().toString())) {
                    this.edtPromotionCode.setItem("");
                }
            }
        }

    }

    /**
     * Rebuilds ll_evoucher from getVoucherInfos; a null cart or empty list leaves the section
     * empty. Removing a row sends the remaining codes, comma-joined, to updateVouchers rather than
     * removing one code. Example: vouchers A, B and C with B dismissed send "A,C,".
     */
    public void updateEvouchers(final CartResponse cart) {
        this.ll_evoucher.removeAllViews();
        Hawk.put("tempEVCcode", "");
        if (cart != null && cart.getVoucherInfos() != null && cart.getVoucherInfos().size() > 0) {
            LogUtils.log("WatsonDiscountFragment", "updateEVoucher 0 ");

            for (final CartResponse.VoucherInfo couponInfo : cart.getVoucherInfos()) {
                final String code = couponInfo.voucherCode;
                String label = couponInfo.voucherCode;
                final String evoucher = couponInfo.description;
                LogUtils.log("WatsonDiscountFragment", "code:" + code + ",label:" + label + ",desc:" + evoucher);
                final CheckoutCouponListItemView couponListItemView = new CheckoutCouponListItemView(this.getBaseActivity(), label, evoucher);
                couponListItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                couponListItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                couponListItemView.setOnTouchListener(new SwipeDismissTouchListener(couponListItemView, null, new SwipeDismissTouchListener.DismissCallbacks() {
                    @Override
                    public boolean canDismiss(Object item) {
                        return true;
                    }

                    @Override
                    public void onDismiss(View view, Object item) {
                        // The row is removed from the screen immediately, before the server
                        // confirms the new voucher list.
                        WatsonDiscountFragment.this.ll_evoucher.removeView(couponListItemView);
                        String voucherCodeList = "";
                        Iterator voucherIterator = cart.getVoucherInfos().iterator();

                        while (voucherIterator.hasNext()) {
                            CartResponse.VoucherInfo voucherInfo = (CartResponse.VoucherInfo) voucherIterator.next();
                            voucherCodeList = code.equals(voucherInfo.voucherCode) ? voucherCodeList : voucherCodeList + voucherInfo.voucherCode + ",";
                        }

                        Navigator.getInstance(WatsonDiscountFragment.this.getBaseActivity()).updateVouchers(WatsonDiscountFragment.this.getBaseActivity(), voucherCodeList);
                        WatsonDiscountFragment.this.appliedVouchers.remove(couponInfo);
                        WatsonDiscountFragment.this.getBaseActivity().showProgressDialog(false);
                    }
                }));
                couponListItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WatsonDiscountFragment.this.ll_evoucher.removeView(couponListItemView);
                        String voucherCodeList = "";
                        Iterator voucherIterator = cart.getVoucherInfos().iterator();

                        while (voucherIterator.hasNext()) {
                            CartResponse.VoucherInfo voucherInfo = (CartResponse.VoucherInfo) voucherIterator.next();
                            voucherCodeList = code.equals(voucherInfo.voucherCode) ? voucherCodeList : voucherCodeList + voucherInfo.voucherCode + ",";
                        }

                        Navigator.getInstance(WatsonDiscountFragment.this.getBaseActivity()).updateVouchers(WatsonDiscountFragment.this.getBaseActivity(), voucherCodeList);
                        WatsonDiscountFragment.this.appliedVouchers.remove(couponInfo);
                        WatsonDiscountFragment.this.getBaseActivity().showProgressDialog(false);
                    }
                });
                Hawk.put("autoApplyEVoucher", Boolean.valueOf(true));
                // Every voucher row shows the cart-wide total voucher value with a leading minus
                // sign.
                couponListItemView.selected.setText("-" + cart.getTotalVoucher().getFormattedValue());
                this.ll_evoucher.addView(couponListItemView);
                // A voucher matching the typed code is recorded in appliedVouchers, and the input
                // is then emptied.
                if (couponInfo.voucherCode.equals(this.edtPromotionCode.getText().toString())) {
                    this.appliedVouchers.add(couponInfo);
                    this.edtPromotionCode.setItem("");
                }
            }
        }

    }

    /**
     * Maps the selected button to a fixed cart-type string and asks Navigator to set it. The
     * credit button sends a different string for subscriptions. If no button is selected,
     * paymentMethod keeps its earlier value, and only when that value is empty does confirmation
     * open directly without a cart-type request.
     */
    public void submitPayment() {
        this.showProgressDialog(false);
        // The buttons are tested in this order, and the first one selected decides the cart type.
        if (this.chBtnCredit.isSelected()) {
            this.paymentMethod = this.getString(R.string.purchase_card_payment_method_visa);
            this.showProgressDialog(false);
            if (this.isSubscription) {
                Navigator.getInstance(this.getActivity()).setShoppingCartType(this.getActivity(), "CreditCardFullDirectGlobalPay");
            } else {
                Navigator.getInstance(this.getActivity()).setShoppingCartType(this.getActivity(), "CreditCardFull");
            }
        } else if (this.chBtnUnionPay.isSelected()) {
            this.paymentMethod = this.getString(R.string.purchase_card_payment_method_unionPay);
            this.showProgressDialog(false);
            Navigator.getInstance(this.getActivity()).setShoppingCartType(this.getActivity(), "CreditCardFullUnionPay");
        } else if (this.chBtnBank.isSelected()) {
            this.paymentMethod = this.getString(R.string.purchase_card_payment_method_bank);
            this.showProgressDialog(false);
            Navigator.getInstance(this.getActivity()).setShoppingCartType(this.getActivity(), "Alipay");
        } else if (this.chBtnAliPayHK.isSelected()) {
            this.paymentMethod = this.getString(R.string.purchase_card_payment_method_aliPay_hk);
            this.showProgressDialog(false);
            Navigator.getInstance(this.getActivity()).setShoppingCartType(this.getActivity(), "CreditCardFullDirectAliPay");
        } else if (this.chBtnAliPayChina.isSelected()) {
            this.paymentMethod = this.getString(R.string.purchase_card_payment_method_aliPay_china);
            this.showProgressDialog(false);
            Navigator.getInstance(this.getActivity()).setShoppingCartType(this.getActivity(), "CreditCardFullDirectAliPayChina");
        }

        // AppConfig2.paymentMethod is written on every submit, even when the label is empty.
        AppConfig2.paymentMethod = this.paymentMethod;
        if (!TextUtils.isEmpty(this.paymentMethod)) {
            this.pendingConfirmation = true;
        } else {
            WatsonConfirmationFragment fragment = new WatsonConfirmationFragment();
            fragment.isSubscription = this.isSubscription;
            this.addFragment(fragment);
        }

        // Saves the save-this-card choice only when the box is visible and its first entry is
        // checked. Otherwise the saveBtn key is left as it was.
        if (this.cbxBtnSave.getVisibility() == View.VISIBLE && this.cbxBtnSave.getSelectedList() != null && this.cbxBtnSave.getSelectedList().size() > 0 && (Boolean) this.cbxBtnSave.getSelectedList().get(0)) {
            Hawk.put("saveBtn", Boolean.valueOf(true));
        }

        // Walks the saved-card boxes in order. Each unchecked box deletes the cbxBtnSaveCard key,
        // and the first checked box stores getKey().get(0) and stops. Example: [false, true]
        // deletes the key, then stores that value. With no boxes the key is untouched; with none
        // checked it ends up deleted.
        for (int i = 0; i < cbxBtnSaveCard.getArraySize(); ++i) {
            if (!cbxBtnSaveCard.getBooleanByPosition(i)) {
                Hawk.delete("cbxBtnSaveCard");
                continue;
            } else if (cbxBtnSaveCard.getKey().get(0).equals("Save this card")) {
                Hawk.put("cbxBtnSaveCard", cbxBtnSaveCard.getKey().get(0));
            } else {
                Hawk.put("cbxBtnSaveCard", cbxBtnSaveCard.getKey().get(0));
            }

            break;
        }

    }

    /**
     * Turns backend codes into dialog text by looking up "RC_" plus the code. A comma-separated
     * string such as "A,B" shows one line per code under a confirm button, and each of those codes
     * must resolve because getValue is called directly. A single code whose lookup is missing or
     * empty falls back to the invalid-promotion message with a try-again button.
     */
    @Override
    public void showErrorCode(String errorCode) {
        LogUtils.log("WatsonDiscountFragment", "errorCode:" + errorCode);
        if (errorCode.contains(",")) {
            String[] items = errorCode.split(",");
            String tempErrorMessage = "";

            for (int i = 0; i < items.length; ++i) {
                tempErrorMessage = tempErrorMessage + ErrorMessageLookup.getConfigInfo(this.getBaseActivity(), "RC_" + items[i]).getValue() + "\n";
                LogUtils.log("WatsonDiscountFragment", "errorMessage RC_" + items[i] + " " + tempErrorMessage);
            }

            SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
            // A non-cancelable dialog can only be closed with its button, not by back or an
            // outside tap.
            fragment.setCancelable(false);
            fragment.dialPhone = false;
            fragment.message = tempErrorMessage;
            fragment.showCancelButton = false;
            fragment.confirmButtonText = this.getString(R.string.btn_confirm);
            fragment.show(this.getBaseActivity().getSupportFragmentManager(), "");
        } else {
            String couponErrorMessage = "";
            ConfigInfoResponse.ConfigInfo configInfo = ErrorMessageLookup.getConfigInfo(this.getBaseActivity(), "RC_" + errorCode);
            if (configInfo != null) {
                couponErrorMessage = configInfo.getValue();
            }

            LogUtils.log("WatsonDiscountFragment", "configMessage:" + couponErrorMessage);
            SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
            fragment.setCancelable(false);
            fragment.dialPhone = false;
            if (TextUtils.isEmpty(couponErrorMessage)) {
                fragment.message = this.getString(R.string.please_insert_a_valid_promotion_code);
            } else {
                fragment.message = couponErrorMessage;
            }

            fragment.showCancelButton = false;
            fragment.confirmButtonText = this.getString(R.string.try_again);
            fragment.show(this.getBaseActivity().getSupportFragmentManager(), "");
        }

    }

    /**
     * Passes couponList by reference, so the list screen sees whatever the last ECouponEvent
     * stored. isFirstTimeFail is reset so the next fallback cart reply can re-apply a stored code.
     */
    @OnClick({R.id.rl_ecoupon})
    public void onEcouponClick() {
        AnalyticsTracker.getInstance(this.getActivity());
        AnalyticsTracker.trackPage("my-cart/payment-method/ecoupon");
        WatsonCheckoutCouponListFragment fragment = new WatsonCheckoutCouponListFragment();
        fragment.couponList = this.couponList;
        fragment.isECoupon = true;
        this.isFirstTimeFail = true;
        this.addFragment(fragment);
    }

    /**
     * Mirrors onEcouponClick but opens the same list fragment with evoucherList and the isEVoucher
     * flag.
     */
    @OnClick({R.id.rl_voucher})
    public void onEvoucherClick() {
        AnalyticsTracker.getInstance(this.getActivity());
        AnalyticsTracker.trackPage("my-cart/payment-method/evoucher");
        WatsonCheckoutCouponListFragment fragment = new WatsonCheckoutCouponListFragment();
        fragment.couponList = this.evoucherList;
        fragment.isEVoucher = true;
        this.isFirstTimeFail = true;
        this.addFragment(fragment);
    }

    /**
     * The loop only shows a message for a code already in appliedCoupons. It does not return, so
     * applyPromotionCode runs on every click with the current text.
     */
    @OnClick({R.id.chBtnPromotionApply})
    public void onPromotionApplyClick() {
        this.showProgressDialog(false);

        for (int i = 0; i < appliedCoupons.size(); ++i) {
            if (appliedCoupons.get(i).voucherCode.equals(this.edtPromotionCode.getText().toString())) {
                DialogUtils.showMessage(this.getContext(), "The coupon is already applied");
            }
        }

        Navigator.getInstance(this.getContext()).applyPromotionCode(this.getContext(), this.edtPromotionCode.getText().toString());
    }

    /**
     * Accepts only a whole number no greater than pointsToMoney. Example: with pointsToMoney 200,
     * "150" clears tempPointRedemption and redeems 150 with code 3, while "250" or "1.5" shows the
     * invalid dialog. An empty box shows the empty-entry message instead.
     */
    @OnClick({R.id.chBtnPointApply})
    public void onPointApplyClick() {
        Log.i("WatsonDiscountFragment", "chEdtBurnPoint length:" + this.chEdtBurnPoint.getText().length());
        if (this.chEdtBurnPoint.getText().length() == 0) {
            DialogUtils.showMessage(this.getBaseActivity(), this.getString(R.string.checkout_redemption_empty));
        } else if (this.isInteger(this.chEdtBurnPoint.getText().toString()) && Integer.parseInt(this.chEdtBurnPoint.getText().toString()) <= pointsToMoney) {
            // tempPointRedemption is zeroed before the request, so only a successful code-3 reply
            // stores the new amount for onResume.
            Hawk.put("tempPointRedemption", Integer.valueOf(0));
            this.showProgressDialog(false);
            Navigator.getInstance(this.getActivity()).redeemPoints(this.getActivity(), Integer.parseInt(this.chEdtBurnPoint.getText().toString()), 3);
        } else {
            SimpleConfirmDialogFragment alert = new SimpleConfirmDialogFragment();
            alert.setCancelable(false);
            alert.dialPhone = false;
            alert.message = this.getString(R.string.checkout_redemption_invalid);
            alert.showCancelButton = false;
            alert.confirmButtonText = this.getString(R.string.try_again);
            alert.show(this.getDialogFragmentManager(), "");
        }

    }

    /**
     * Redeeming 0 with code 4 drops the points. On success, onEvent sets redeemMoney to 0 and
     * hides the used row.
     */
    @OnClick({R.id.tvBtnRemovePoint})
    public void onRemovePointClick() {
        this.showProgressDialog(false);
        Navigator.getInstance(this.getActivity()).redeemPoints(this.getActivity(), 0, 4);
    }

    /**
     * Every payment handler follows the same pattern: it clears saved cards, selects its own
     * button and unselects the rest, enables Next by hiding disabledView, and stores the label in
     * AppConfig2.selectedPaymentMethod for restorePaymentMethod. Only the card option shows
     * cbxBtnSave; the other handlers hide it and uncheck it.
     */
    @OnClick({R.id.chBtnCredit})
    public void onCreditCardClick() {
        this.uncheckSaveCards();
        this.chBtnCredit.setSelected();
        this.chBtnUnionPay.unSelect();
        this.chBtnBank.unSelect();
        this.chBtnAliPayHK.unSelect();
        this.chBtnAliPayChina.unSelect();
        this.chBtnNext.disabledView.setVisibility(View.GONE);
        this.paymentMethod = this.getString(R.string.purchase_card_payment_method_visa);
        AppConfig2.selectedPaymentMethod = this.paymentMethod;
        this.cbxBtnSave.setVisibility(View.VISIBLE);
    }

    /**
     * Listed for both btn_union_pay and chBtnUnionPay, so tapping either view selects union pay.
     */
    @OnClick({R.id.btn_union_pay, R.id.chBtnUnionPay})
    public void onUnionPayClick() {
        this.uncheckSaveCards();
        this.chBtnUnionPay.setSelected();
        this.chBtnBank.unSelect();
        this.chBtnCredit.unSelect();
        this.chBtnAliPayHK.unSelect();
        this.chBtnAliPayChina.unSelect();
        this.paymentMethod = this.getString(R.string.purchase_card_payment_method_unionPay);
        this.chBtnNext.disabledView.setVisibility(View.GONE);
        AppConfig2.selectedPaymentMethod = this.paymentMethod;
        this.cbxBtnSave.setVisibility(View.GONE);
        this.cbxBtnSave.uncheckByPosition(0);
    }

    /**
     * Stores the aliPay label here, while submitPayment sets the bank label when this button is
     * selected.
     */
    @OnClick({R.id.chBtnBank})
    public void onBankClick() {
        this.uncheckSaveCards();
        this.chBtnBank.setSelected();
        this.chBtnCredit.unSelect();
        this.chBtnUnionPay.unSelect();
        this.chBtnAliPayHK.unSelect();
        this.chBtnAliPayChina.unSelect();
        this.paymentMethod = this.getString(R.string.purchase_card_payment_method_aliPay);
        this.chBtnNext.disabledView.setVisibility(View.GONE);
        AppConfig2.selectedPaymentMethod = this.paymentMethod;
        this.cbxBtnSave.setVisibility(View.GONE);
        this.cbxBtnSave.uncheckByPosition(0);
    }

    @OnClick({R.id.btn_alipay_hk, R.id.chBtnAliPayHK})
    public void onAliPayHkClick() {
        this.uncheckSaveCards();
        this.chBtnBank.unSelect();
        this.chBtnCredit.unSelect();
        this.chBtnUnionPay.unSelect();
        this.chBtnAliPayHK.setSelected();
        this.chBtnAliPayChina.unSelect();
        this.paymentMethod = this.getString(R.string.purchase_card_payment_method_aliPay_hk);
        this.chBtnNext.disabledView.setVisibility(View.GONE);
        AppConfig2.selectedPaymentMethod = this.paymentMethod;
        this.cbxBtnSave.setVisibility(View.GONE);
        this.cbxBtnSave.uncheckByPosition(0);
    }

    @OnClick({R.id.chBtnAliPayChina})
    public void onAliPayChinaClick() {
        this.uncheckSaveCards();
        this.chBtnBank.unSelect();
        this.chBtnCredit.unSelect();
        this.chBtnUnionPay.unSelect();
        this.chBtnAliPayHK.unSelect();
        this.chBtnAliPayChina.setSelected();
        this.paymentMethod = this.getString(R.string.purchase_card_payment_method_aliPay_china);
        this.chBtnNext.disabledView.setVisibility(View.GONE);
        AppConfig2.selectedPaymentMethod = this.paymentMethod;
        this.cbxBtnSave.setVisibility(View.GONE);
        this.cbxBtnSave.uncheckByPosition(0);
    }

    /**
     * Does nothing while Next is disabled. Otherwise it requests a cart amount check tagged
     * "ShoppingCartAmountInStep3", and the EmptyJsonEvent with that type calls submitPayment on
     * success.
     */
    @OnClick({R.id.chBtnNext})
    public void onBtnNextClick() {
        if (!chBtnNext.isDisabled()) {
            this.showProgressDialog(false);
            Navigator.getInstance(this.getContext()).checkCartAmount(this.getContext(), "ShoppingCartAmountInStep3");
        }

    }

    /**
     * Handles every cart reply, told apart by success code: 1 after a code change, 2 for a cart
     * load, 3 and 4 for point redemption and removal, and anything else as a general refresh. On
     * success, totals and both discount lists are redrawn before the code-specific step runs.
     */
    @Override
    public void onEvent(CartEvent event) {
        LogUtils.log("WatsonDiscountFragment", "firstCallingCartEvent:" + this.firstCallingCartEvent);
        if (event.getSuccess()) {
            LogUtils.log("WatsonDiscountFragment", "call cart success");
            LogUtils.log("WatsonDiscountFragment", "success code:" + event.getSuccessCode());
            this.chDiscountedTotal.setItemText("-" + event.getCartResponse().getOrderDiscounts().getFormattedPrice());
            this.chVoucherTotal.setItemText("-" + event.getCartResponse().getTotalVoucher().getFormattedValue());
            this.chTotalAmount.setItemText(event.getCartResponse().getCashOrCreditPaidPrice().getFormattedPrice());
            this.updateEvouchers(event.getCartResponse());
            this.updateEcoupons(event.getCartResponse());
            // For code 1, one list is rebuilt a second time, chosen by firstCallingCartEvent as it
            // stands before this reply resets it.
            if (event.getSuccessCode() == 1) {
                if (!this.firstCallingCartEvent) {
                    this.updateEvouchers(event.getCartResponse());
                    LogUtils.log("WatsonDiscountFragment", "is Vocher");
                } else {
                    this.updateEcoupons(event.getCartResponse());
                }

                LogUtils.log("WatsonDiscountFragment", "cartEvent 1");
            } else if (event.getSuccessCode() == 2) {
                LogUtils.log("WatsonDiscountFragment", "cartEvent 2");
            } else if (event.getSuccessCode() == 3) {
                // The redeemed amount is truncated to a whole number: 45.9 becomes 45, which is
                // shown as "45.00" and stored in tempPointRedemption for onResume.
                this.redeemMoney = (int) Double.valueOf(event.getCartResponse().getRedeemPointsAsMoney()).doubleValue();
                this.chEdtBurnPoint.setText("");
                LogUtils.log("WatsonDiscountFragment", "cartEvent_3:" + this.redeemMoney);
                if (this.redeemMoney > 0) {
                    this.rlPointUsed.setVisibility(View.VISIBLE);
                    this.tvUsedPoint.setText(String.format(this.getResources().getString(R.string.used_points), "" + this.decimalFormat.format((long) this.redeemMoney)));
                    Hawk.put("tempPointRedemption", Integer.valueOf(this.redeemMoney));
                } else {
                    this.rlPointUsed.setVisibility(View.GONE);
                }

                LogUtils.log("WatsonDiscountFragment", "cartEvent 3");
            } else if (event.getSuccessCode() == 4) {
                this.redeemMoney = 0;
                this.rlPointUsed.setVisibility(View.GONE);
                LogUtils.log("WatsonDiscountFragment", "cartEvent 4");
            } else {
                LogUtils.log("WatsonDiscountFragment", "isFirstTimeFail:" + this.isFirstTimeFail);
                // Only the first fallback reply after a list was opened re-applies tempEVCcode as
                // a promotion code.
                if (this.isFirstTimeFail) {
                    LogUtils.log("WatsonDiscountFragment", "!!!!!firstCallingCartEvent:" + this.firstCallingCartEvent);
                    if (!TextUtils.isEmpty((String) Hawk.get("tempEVCcode", ""))) {
                        this.showProgressDialog(false);
                        Navigator.getInstance(this.getContext()).applyPromotionCode(this.getContext(), Hawk.get("tempEVCcode").toString());
                    }

                    this.isFirstTimeFail = false;
                }

                LogUtils.log("WatsonDiscountFragment", "cartEvent 5");
                if (event != null && event.getCartResponse() != null) {
                    this.redeemMoney = (int) Double.valueOf(event.getCartResponse().getRedeemPointsAsMoney()).doubleValue();
                    this.chEdtBurnPoint.setText("");
                    LogUtils.log("WatsonDiscountFragment", "cartEvent_66:" + this.redeemMoney);
                    if (this.redeemMoney > 0) {
                        this.rlPointUsed.setVisibility(View.VISIBLE);
                        this.tvUsedPoint.setText(String.format(this.getResources().getString(R.string.used_points), "" + this.decimalFormat.format((long) this.redeemMoney)));
                        Hawk.put("tempPointRedemption", Integer.valueOf(this.redeemMoney));
                    } else {
                        this.rlPointUsed.setVisibility(View.GONE);
                    }
                }

                LogUtils.log("WatsonDiscountFragment", "cartEvent 6");
            }

            // Every successful reply re-arms first-failure recovery and hides the progress dialog.
            this.firstCallingCartEvent = true;
            this.hideProgressDialog();
            LogUtils.log("WatsonDiscountFragment", "hideProgressDialog");
        } else {
            LogUtils.log("WatsonDiscountFragment", "call cart fail");
            // The first failure in a row tries to recover instead of reporting. For code 1 it
            // applies tempEVCcode, or else the typed text, as a voucher code. A code-3 failure
            // shows E150005 through showErrorCode and any other error through its message.
            if (this.firstCallingCartEvent) {
                this.firstCallingCartEvent = false;
                LogUtils.log("WatsonDiscountFragment", "getSuccessCodefial:" + event.getSuccessCode());
                if (event.getSuccessCode() == 1) {
                    if (!TextUtils.isEmpty(Hawk.get("tempEVCcode").toString())) {
                        this.showProgressDialog(false);
                        Navigator.getInstance(this.getContext()).applyVoucherCode(this.getContext(), Hawk.get("tempEVCcode").toString());
                    } else if (!TextUtils.isEmpty(this.edtPromotionCode.getText().toString())) {
                        this.showProgressDialog(false);
                        Navigator.getInstance(this.getContext()).applyVoucherCode(this.getContext(), this.edtPromotionCode.getText().toString());
                    }
                } else if (event.getSuccessCode() != 2) {
                    if (event.getSuccessCode() == 3) {
                        this.showProgressDialog(false);
                        if (event.getErrorCode().equalsIgnoreCase("E150005")) {
                            this.showErrorCode(event.getErrorCode());
                        } else {
                            DialogUtils.showMessage(this.getActivity(), event.getMessage());
                        }
                    } else if (event.getSuccessCode() == 4) {
                        this.showProgressDialog(false);
                    }
                }
            } else {
                // A later consecutive failure reports rather than retries. Code 3 shows the lookup
                // dialog only for E150005, other codes show it only when a promotion code is
                // typed, and the flag is re-armed.
                if (event.getSuccessCode() == 3) {
                    this.showProgressDialog(false);
                    if (event.getErrorCode().equalsIgnoreCase("E150005")) {
                        this.showErrorCode(event.getErrorCode());
                    }
                } else if (!TextUtils.isEmpty(this.edtPromotionCode.getText().toString())) {
                    this.showErrorCode(event.getErrorCode());
                }

                this.firstCallingCartEvent = true;
            }
        }

    }

    /**
     * A failed reply keeps the previous lists, so the list screens still open with the last loaded
     * data.
     */
    public void onEvent(ECouponEvent event) {
        if (event.getSuccess()) {
            ECouponResponse eCouponResponse = (ECouponResponse) event.getDataObject();
            this.couponList = eCouponResponse.getCouponList();
            this.evoucherList = eCouponResponse.getEVoucherList();
        }

    }

    /**
     * Fills the points text by replacing the placeholders xxx, yyy and zzz. xxx and zzz both
     * receive the maximum redeemable money, because redeemMoney was just set from it. Example: a
     * maximum of 50 and pointsToMoney of 200 give 50, 200 and 50.
     */
    public void onEvent(PointsBalanceEvent pointsEvent) {
        if (pointsEvent.getSuccess()) {
            this.redeemMoney = pointsEvent.getRedeemInfo().getMaxRedeemMoney();
            this.pointsToMoney = pointsEvent.getRedeemInfo().getPointsToMoney();
            LogUtils.log("WatsonDiscountFragment", "getMaxRedeemMoney() = " + pointsEvent.getRedeemInfo().getMaxRedeemMoney());
            this.tvPoint.setText(this.getString(R.string.you_got_0_0_point_10pt_1).replace("xxx", "" + pointsEvent.getRedeemInfo().getMaxRedeemMoney()).replace("yyy", "" + this.pointsToMoney).replace("zzz", "" + this.redeemMoney));
        }

    }

    /**
     * Builds two parallel arrays from the response's saved tokens, using the masked number as the
     * label and the token id as the key at the same index. It loads them into cbxBtnSaveCard with
     * at most one box checked. No tokens produce empty arrays and therefore no boxes.
     */
    public void onEvent(CreditCardEvent event) {
        if (event.getSuccess()) {
            ArrayList savedCreditCards = new ArrayList();
            if (event.getCreditCardResponse().getWirecardTokens() != null && event.getCreditCardResponse().getWirecardTokens().size() > 0) {
                for (int newKeyArray = 0; newKeyArray < event.getCreditCardResponse().getWirecardTokens().size(); ++newKeyArray) {
                    savedCreditCards.add(event.getCreditCardResponse().getWirecardTokens().get(newKeyArray));
                }
            }

            String[] maskedNumbers = new String[savedCreditCards.size()];
            String[] tokenKeys = new String[savedCreditCards.size()];

            for (int i = 0; i < maskedNumbers.length; ++i) {
                maskedNumbers[i] = ((CreditCardResponse.WirecardToken) savedCreditCards.get(i)).getMaskedPan();
                tokenKeys[i] = ((CreditCardResponse.WirecardToken) savedCreditCards.get(i)).getTokenId();
            }

            this.cbxBtnSaveCard.setCheckboxArray(maskedNumbers);
            this.cbxBtnSaveCard.setKeyArray(tokenKeys);
            this.cbxBtnSaveCard.setMaxCheckedCount(1);
            this.cbxBtnSaveCard.handleExclusiveCheckbox(-1);
            // Listeners are bound after setCheckboxArray, because the loop in
            // bindSaveCardListeners only covers the boxes that exist when it runs.
            this.bindSaveCardListeners();
            String[] saveCardLabels = new String[]{this.getString(R.string.save_this_card)};
            // A single label gives cbxBtnSave one box, which is the index 0 that submitPayment and
            // the payment handlers read.
            this.cbxBtnSave.setCheckboxArray(saveCardLabels);
            this.bindSaveCheckboxListeners();
        }

    }

    /**
     * Opens confirmation only when submitPayment has set pendingConfirmation. A reply arriving
     * after onResume cleared the flag is ignored.
     */
    public void onEvent(SetShoppingCartTypeEvent event) {
        if (this.pendingConfirmation) {
            this.showProgressDialog(false);
            WatsonConfirmationFragment fragment = new WatsonConfirmationFragment();
            fragment.isSubscription = this.isSubscription;
            this.addFragment(fragment);
        }

    }

    public void onEvent(EmptyJsonEvent event) {
        // The type string separates the Next-button amount check from every other empty reply. Any
        // other type reloads the cart: the subscription cart or the cart detail.
        if (event.getType().equalsIgnoreCase("ShoppingCartAmountInStep3")) {
            this.hideProgressDialog();
            if (event.getSuccess()) {
                this.submitPayment();
            } else {
                SimpleConfirmDialogFragment fragment = new SimpleConfirmDialogFragment();
                fragment.setCancelable(false);
                fragment.dialPhone = false;
                fragment.message = this.getBaseActivity().getErrorMessage(event.getErrorCode());
                // E110014 gets a two-button dialog whose confirm replaces this screen with a
                // HomeFragment marked fromCheckout. Any other error gets a single dismiss button.
                if (event.getErrorCode().equalsIgnoreCase("E110014")) {
                    fragment.confirmButtonText = this.getString(R.string.home_activity_shopping_cart_btn_continue_shopping);
                    fragment.cancelButtonText = this.getString(R.string.dismiss_sp_cap);
                    fragment.showCancelButton = true;
                    fragment.confirmAction = new Runnable() {
                        @Override
                        public void run() {
                            HomeFragment homeFragment = new HomeFragment();
                            homeFragment.fromCheckout = true;
                            WatsonDiscountFragment.this.replaceFragment(homeFragment);
                        }
                    };
                    fragment.show(this.getDialogFragmentManager(), "");
                } else {
                    Log.i("ShoppingCartAmount", "api error 0004!");
                    fragment.confirmButtonText = this.getString(R.string.dismiss_sp_cap);
                    fragment.showCancelButton = false;
                    fragment.show(this.getDialogFragmentManager(), "");
                }
            }
        } else {
            this.showProgressDialog(false);
            if (this.isSubscription) {
                Navigator.getInstance(this.getBaseActivity()).getCartByType(this.getBaseActivity(), "Subscription", "subscription_checkout");
            } else {
                Navigator.getInstance(this.getBaseActivity()).getCartDetail(this.getBaseActivity());
            }
        }

    }

    /**
     * Posted when a saved card is picked. It makes the card button the chosen method, as
     * onCreditCardClick does, but without calling uncheckSaveCards. It also shows cbxBtnSave again
     * and unchecks its box.
     */
    public void onEvent(ExclusiveCheckBoxEvent event) {
        this.chBtnCredit.setSelected();
        this.chBtnBank.unSelect();
        this.chBtnUnionPay.unSelect();
        this.chBtnAliPayHK.unSelect();
        this.chBtnAliPayChina.unSelect();
        this.chBtnNext.disabledView.setVisibility(View.GONE);
        this.paymentMethod = this.getString(R.string.purchase_card_payment_method_visa);
        AppConfig2.selectedPaymentMethod = this.paymentMethod;
        this.cbxBtnSave.setVisibility(View.VISIBLE);
        this.cbxBtnSave.uncheckByPosition(0);
    }
}
