/*
 * A labelled row whose label text comes from the first attribute of its XML styleable. The layout
 * is inflated into this LinearLayout and the two text views are bound before the attribute is
 * read. The select view is bound but not written in this class.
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

import telvovex.parknshopapp.AttrStyleables;

public class CheckoutSelectorPanel extends LinearLayout {
    @Bind(R.id.label)
    TextView label;
    @Bind(R.id.select)
    TextView select;

    public CheckoutSelectorPanel(Context context) {
        this(context, null);
    }

    public CheckoutSelectorPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckoutSelectorPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ecoupon_selector_panel, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, AttrStyleables.ViewStyleables.CheckoutSelectorPanel);

        //Get style attributes from xml
        CharSequence text = typedArray.getString(0);
        // The text is taken out of the TypedArray before recycle, because the array may not be
        // read once it goes back to the pool.
        typedArray.recycle();
        label.setText(text);
    }
}
