/*
 * Connects WatsonDiscountFragment's annotated view fields and click handlers to an inflated
 * layout. bind looks up each required view by id in source through the ButterKnife Finder, casts
 * it to the field's type and stores it on the target. Views that also have a handler get a
 * DebouncingOnClickListener on that same View, which calls the matching target method. unbind
 * clears the same fields. The fragment must call bind after inflating and before touching any
 * bound field, because those fields hold null until bind sets them.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.Fragment.Checkout.View.CheckoutHeaderPanel;
import telvovex.parknshopapp.View.CheckoutButton;
import telvovex.parknshopapp.View.CheckoutEditText;
import telvovex.parknshopapp.View.CheckoutHeader;
import telvovex.parknshopapp.View.CustomCheckBoxView;

/**
 * The type parameter T lets one binder fill any subclass of WatsonDiscountFragment, since it only
 * touches fields and methods declared on that class.
 */
public class WatsonDiscountFragment$$ViewBinder<T extends WatsonDiscountFragment> implements ButterKnife.ViewBinder<T> {
    public WatsonDiscountFragment$$ViewBinder() {
    }

    /**
     * findRequiredView throws when an id is absent from source and uses the description string in
     * its message, for example "field 'chHeaderPanel'". A layout that drops any of these ids
     * therefore fails here rather than later with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found View against the field type and reports a mismatch using the
        // same description, so a layout that changes a view's class also fails at bind time.
        target.chHeaderPanel = (CheckoutHeaderPanel)((CheckoutHeaderPanel)finder.castView((View)finder.findRequiredView(source, R.id.chHeaderPanel, "field \'chHeaderPanel\'"), R.id.chHeaderPanel, "field \'chHeaderPanel\'"));
        target.chPaymentMethod = (CheckoutHeader)((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chPaymentMethod, "field \'chPaymentMethod\'"), R.id.chPaymentMethod, "field \'chPaymentMethod\'"));
        // A view that has both a field and a handler is looked up once into the reused local view,
        // so the field and the listener always refer to the same View instance. The description
        // names both uses, so a missing id reports both.
        View view = (View)finder.findRequiredView(source, R.id.chBtnCredit, "field \'chBtnCredit\' and method \'onCreditCardClick\'");
        target.chBtnCredit = (CheckoutButton)((CheckoutButton)finder.castView(view, R.id.chBtnCredit, "field \'chBtnCredit\'"));
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run.
        // That flag is shared by all such listeners, so a rapid double tap on any of these views
        // calls its handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCreditCardClick();
            }
        });
        // The field chBtnUnionPay is bound to R.id.btn_union_pay. The separate id
        // R.id.chBtnUnionPay gets only a listener further down, and both call onUnionPayClick.
        view = (View)finder.findRequiredView(source, R.id.btn_union_pay, "field \'chBtnUnionPay\' and method \'onUnionPayClick\'");
        target.chBtnUnionPay = (CheckoutButton)((CheckoutButton)finder.castView(view, R.id.btn_union_pay, "field \'chBtnUnionPay\'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUnionPayClick();
            }
        });
        // As with union pay, the field uses R.id.btn_alipay_hk. R.id.chBtnAliPayHK is looked up
        // again near the end only to attach the same onAliPayHkClick handler.
        view = (View)finder.findRequiredView(source, R.id.btn_alipay_hk, "field \'chBtnAliPayHK\' and method \'onAliPayHkClick\'");
        target.chBtnAliPayHK = (CheckoutButton)((CheckoutButton)finder.castView(view, R.id.btn_alipay_hk, "field \'chBtnAliPayHK\'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAliPayHkClick();
            }
        });
        // The filler button gets a field but no listener; the fragment only reads it to hide it
        // for subscriptions.
        target.chBtnAliPayHKFiller = (CheckoutButton)((CheckoutButton)finder.castView((View)finder.findRequiredView(source, R.id.btn_alipay_hk_filler, "field \'chBtnAliPayHKFiller\'"), R.id.btn_alipay_hk_filler, "field \'chBtnAliPayHKFiller\'"));
        view = (View)finder.findRequiredView(source, R.id.chBtnAliPayChina, "field \'chBtnAliPayChina\' and method \'onAliPayChinaClick\'");
        target.chBtnAliPayChina = (CheckoutButton)((CheckoutButton)finder.castView(view, R.id.chBtnAliPayChina, "field \'chBtnAliPayChina\'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAliPayChinaClick();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.chBtnBank, "field \'chBtnBank\' and method \'onBankClick\'");
        target.chBtnBank = (CheckoutButton)((CheckoutButton)finder.castView(view, R.id.chBtnBank, "field \'chBtnBank\'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBankClick();
            }
        });
        target.ll_saveCard = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_saveCard, "field \'ll_saveCard\'"), R.id.ll_saveCard, "field \'ll_saveCard\'"));
        target.cbxBtnSave = (CustomCheckBoxView)((CustomCheckBoxView)finder.castView((View)finder.findRequiredView(source, R.id.cbxBtnSave, "field \'cbxBtnSave\'"), R.id.cbxBtnSave, "field \'cbxBtnSave\'"));
        target.cbxBtnSaveCard = (CustomCheckBoxView)((CustomCheckBoxView)finder.castView((View)finder.findRequiredView(source, R.id.cbxBtnSaveCard, "field \'cbxBtnSaveCard\'"), R.id.cbxBtnSaveCard, "field \'cbxBtnSaveCard\'"));
        target.ll_promotion = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_promotion, "field \'ll_promotion\'"), R.id.ll_promotion, "field \'ll_promotion\'"));
        target.chPromotionCode = (CheckoutHeader)((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chPromotionCode, "field \'chPromotionCode\'"), R.id.chPromotionCode, "field \'chPromotionCode\'"));
        target.edtPromotionCode = (CheckoutEditText)((CheckoutEditText)finder.castView((View)finder.findRequiredView(source, R.id.edtPromotionCode, "field \'edtPromotionCode\'"), R.id.edtPromotionCode, "field \'edtPromotionCode\'"));
        // rl_voucher and, below, rl_ecoupon are plain RelativeLayouts. They respond to taps only
        // because these listeners are attached; the listeners open the voucher and coupon lists
        // through the target's methods.
        view = (View)finder.findRequiredView(source, R.id.rl_voucher, "field \'rl_voucher\' and method \'onEvoucherClick\'");
        target.rl_voucher = (RelativeLayout)((RelativeLayout)finder.castView(view, R.id.rl_voucher, "field \'rl_voucher\'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEvoucherClick();
            }
        });
        target.ll_evoucher = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_evoucher, "field \'ll_evoucher\'"), R.id.ll_evoucher, "field \'ll_evoucher\'"));
        target.chCouponAndEvoucher = (CheckoutHeader)((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chCouponAndEvoucher, "field \'chCouponAndEvoucher\'"), R.id.chCouponAndEvoucher, "field \'chCouponAndEvoucher\'"));
        view = (View)finder.findRequiredView(source, R.id.rl_ecoupon, "field \'rl_ecoupon\' and method \'onEcouponClick\'");
        target.rl_ecoupon = (RelativeLayout)((RelativeLayout)finder.castView(view, R.id.rl_ecoupon, "field \'rl_ecoupon\'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEcouponClick();
            }
        });
        target.ll_ecoupon = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_ecoupon, "field \'ll_ecoupon\'"), R.id.ll_ecoupon, "field \'ll_ecoupon\'"));
        target.ll_redemption = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_redemption, "field \'ll_redemption\'"), R.id.ll_redemption, "field \'ll_redemption\'"));
        target.tvPoint = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvPoint, "field \'tvPoint\'"), R.id.tvPoint, "field \'tvPoint\'"));
        target.chEdtBurnPoint = (CheckoutEditText)((CheckoutEditText)finder.castView((View)finder.findRequiredView(source, R.id.chEdtBurnPoint, "field \'chEdtBurnPoint\'"), R.id.chEdtBurnPoint, "field \'chEdtBurnPoint\'"));
        target.rlPointUsed = (RelativeLayout)((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlPointUsed, "field \'rlPointUsed\'"), R.id.rlPointUsed, "field \'rlPointUsed\'"));
        target.tvUsedPoint = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvUsedPoint, "field \'tvUsedPoint\'"), R.id.tvUsedPoint, "field \'tvUsedPoint\'"));
        target.chDiscountedTotal = (CheckoutHeader)((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chDiscountedTotal, "field \'chDiscountedTotal\'"), R.id.chDiscountedTotal, "field \'chDiscountedTotal\'"));
        target.chVoucherTotal = (CheckoutHeader)((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chVoucherTotal, "field \'chVoucherTotal\'"), R.id.chVoucherTotal, "field \'chVoucherTotal\'"));
        target.chTotalAmount = (CheckoutHeader)((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chTotalAmount, "field \'chTotalAmount\'"), R.id.chTotalAmount, "field \'chTotalAmount\'"));
        view = (View)finder.findRequiredView(source, R.id.chBtnNext, "field \'chBtnNext\' and method \'onBtnNextClick\'");
        target.chBtnNext = (CheckoutButton)((CheckoutButton)finder.castView(view, R.id.chBtnNext, "field \'chBtnNext\'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnNextClick();
            }
        });
        target.chTax = (CheckoutHeader)((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chTax, "field \'chTax\'"), R.id.chTax, "field \'chTax\'"));
        target.chRefPrice = (CheckoutHeader)((CheckoutHeader)finder.castView((View)finder.findRequiredView(source, R.id.chRefPrice, "field \'chRefPrice\'"), R.id.chRefPrice, "field \'chRefPrice\'"));
        // The promotion apply, point apply and remove-point views have handlers but no fields.
        // Only a listener is set, and the description mentions only the method.
        view = (View)finder.findRequiredView(source, R.id.chBtnPromotionApply, "method \'onPromotionApplyClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPromotionApplyClick();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.chBtnPointApply, "method \'onPointApplyClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPointApplyClick();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tvBtnRemovePoint, "method \'onRemovePointClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRemovePointClick();
            }
        });
        // A second required lookup for onUnionPayClick. Both R.id.btn_union_pay and
        // R.id.chBtnUnionPay must exist in the layout, or bind throws.
        view = (View)finder.findRequiredView(source, R.id.chBtnUnionPay, "method \'onUnionPayClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUnionPayClick();
            }
        });
        // Same pairing for onAliPayHkClick: R.id.chBtnAliPayHK must exist alongside
        // R.id.btn_alipay_hk, since each lookup is required.
        view = (View)finder.findRequiredView(source, R.id.chBtnAliPayHK, "method \'onAliPayHkClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAliPayHkClick();
            }
        });
    }

    /**
     * unbind nulls only the fields that bind assigned. The click listeners stay attached to their
     * views and still reference the target through their captured variable until those views are
     * released.
     */
    public void unbind(T target) {
        target.chHeaderPanel = null;
        target.chPaymentMethod = null;
        target.chBtnCredit = null;
        target.chBtnUnionPay = null;
        target.chBtnAliPayHK = null;
        target.chBtnAliPayHKFiller = null;
        target.chBtnAliPayChina = null;
        target.chBtnBank = null;
        target.ll_saveCard = null;
        target.cbxBtnSave = null;
        target.cbxBtnSaveCard = null;
        target.ll_promotion = null;
        target.chPromotionCode = null;
        target.edtPromotionCode = null;
        target.rl_voucher = null;
        target.ll_evoucher = null;
        target.chCouponAndEvoucher = null;
        target.rl_ecoupon = null;
        target.ll_ecoupon = null;
        target.ll_redemption = null;
        target.tvPoint = null;
        target.chEdtBurnPoint = null;
        target.rlPointUsed = null;
        target.tvUsedPoint = null;
        target.chDiscountedTotal = null;
        target.chVoucherTotal = null;
        target.chTotalAmount = null;
        target.chBtnNext = null;
        target.chTax = null;
        target.chRefPrice = null;
    }
}
