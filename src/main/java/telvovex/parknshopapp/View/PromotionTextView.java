/*
 * A one-line promotion label. It inflates its own layout and takes its text from the first styled
 * attribute, or later from setPromotionText.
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

public class PromotionTextView extends LinearLayout {
    @Bind(R.id.title_textview)
    TextView titleTextView;

    public PromotionTextView(Context context) {
        this(context, null);
    }

    public PromotionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.promotion_textview, this);
        ButterKnife.bind(this);
        // Binding must come before the attributes are read, because setPromotionText writes into
        // the bound text view. A missing attribute gives null, which setText shows as empty text.
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.PromotionTextView, defStyle, 0);
        setPromotionText(a.getString(0));
        a.recycle();
    }


    public void setPromotionText(String title) {
        titleTextView.setText(title);
    }

}
