/*
 * Builds one tappable row per entry of couponList, which callers fill before the view is created,
 * and shows the empty notice when the list has none. A tap sends the code to the Navigator's
 * voucher or promotion call and shows a progress dialog. The next CartEvent ends the wait, popping
 * the screen on success or showing the error code.
 */
package telvovex.parknshopapp.Watson.Fragment.Checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;

import telvovex.parknshopapp.Base.BaseFragment;
import telvovex.parknshopapp.Model.ECouponResponse;
import telvovex.parknshopapp.Navigator;
import telvovex.parknshopapp.Rest.event.CartEvent;
import telvovex.parknshopapp.View.CheckoutCouponListItemView;

/**
 * The member's e-coupons (isECoupon) or e-vouchers (isEVoucher) to pick from at checkout. Tapping
 * one applies it to the cart; once the cart takes it the screen goes back to the payment step,
 * which shows the new totals. A refused one shows the server's error.
 */
public class WatsonCheckoutCouponListFragment extends BaseFragment {
    /**
     * Read only in onCreateView, so entries added after the view exists get no row.
     */
    public ArrayList<ECouponResponse.ECoupon> couponList = new ArrayList<>();
    public boolean isECoupon;
    public boolean isEVoucher;

    LinearLayout list;
    TextView empty;
    boolean applying;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tx_pay_coupon_list_fragment, container, false);
        list = (LinearLayout) view.findViewById(R.id.tx_pay_coupon_list);
        empty = (TextView) view.findViewById(R.id.tx_pay_coupon_empty);
        initToolbar();
        showBackButton();
        // Any screen not marked as e-voucher gets the e-coupon title and, in apply, the promotion
        // call, even when isECoupon is false.
        setToolbarTitle(getString(isEVoucher ? R.string.tx_pay_evoucher_title : R.string.tx_pay_ecoupon_title));
        for (final ECouponResponse.ECoupon coupon : couponList) {
            CheckoutCouponListItemView row = new CheckoutCouponListItemView(getActivity(), coupon.getCode(), coupon.getDescription());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    apply(coupon.getCode());
                }
            });
            list.addView(row);
        }
        empty.setVisibility(couponList.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    void apply(String code) {
        applying = true;
        showProgressDialog(false);
        if (isEVoucher) {
            Navigator.getInstance(getActivity()).applyVoucherCode(getActivity(), code);
        } else {
            Navigator.getInstance(getActivity()).applyPromotionCode(getActivity(), code);
        }
    }

    @Override
    public void onEvent(CartEvent event) {
        // CartEvents from other cart changes, arriving while nothing is being applied, are
        // ignored.
        if (!applying) {
            return;
        }
        // Cleared first, so only the first event after a tap is taken as its answer.
        applying = false;
        hideProgressDialog();
        if (event.getSuccess()) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            showErrorMessage(event.getErrorCode());
        }
    }
}
