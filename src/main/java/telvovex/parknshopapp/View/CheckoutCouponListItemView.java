package telvovex.parknshopapp.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

/**
 * A row of an e-coupon or e-voucher on the cart: its code, its description and (selected) the
 * amount it takes off.
 */
public class CheckoutCouponListItemView extends LinearLayout {
    public TextView code;
    public TextView description;
    public TextView selected;

    public CheckoutCouponListItemView(Context context, String code, String description) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tx_pay_coupon_list_item, this);
        this.code = (TextView) findViewById(R.id.tx_pay_coupon_code);
        this.description = (TextView) findViewById(R.id.tx_pay_coupon_description);
        this.selected = (TextView) findViewById(R.id.tx_pay_coupon_selected);
        this.code.setText(code);
        this.description.setText(description);
    }
}
