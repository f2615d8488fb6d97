/*
 * A LinearLayout row that shows a label and a value, inflated from its own layout. The one- and
 * two-argument constructors chain to the three-argument one, which inflates the layout into this
 * view, binds the two TextViews and fills them from XML attributes. setPlaceholder and setValue
 * can replace either text later.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables.ViewStyleables;

public class CheckoutDiscountItem extends LinearLayout {

    public CheckoutDiscountItem(Context context) {
        this(context, null);
    }

    public CheckoutDiscountItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutDiscountItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first, because bind looks the ids up among the children added here,
        // and the setText calls below need bound fields.
        LayoutInflater.from(context).inflate(R.layout.delivery_price_dicount_iem, this);
        ButterKnife.bind(this);

        // Styleable index 0 holds the placeholder text, index 1 the value text
        TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.CheckoutDiscountItem);
        // An attribute absent from the XML reads as null here, so the matching TextView is left
        // with no text.
        String discountPlaceHolder  = a.getString(0);
        String discountValue  = a.getString(1);
        a.recycle();

        delivery_fee_placeholder.setText(discountPlaceHolder);
        delivery_fee_value.setText(discountValue);
    }

    @Bind(R.id.delivery_fee_placeholder)
    TextView delivery_fee_placeholder;

    @Bind(R.id.delivery_fee_value)
    TextView delivery_fee_value;


    public void setPlaceholder(CharSequence placeholder) {
        delivery_fee_placeholder.setText(placeholder);
    }
    public void setValue(CharSequence value) {
        delivery_fee_value.setText(value);
    }


}
