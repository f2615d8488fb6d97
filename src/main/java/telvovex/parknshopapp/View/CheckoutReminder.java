package telvovex.parknshopapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import java.util.ArrayList;
import java.util.List;

import telvovex.parknshopapp.Model.CartResponse;

/** The checkout's notice of cart items that can't be delivered: a title and one row per product. */
public class CheckoutReminder extends LinearLayout {
    final TextView title;
    final List<String> shown = new ArrayList<>();

    public CheckoutReminder(Context context) {
        this(context, null);
    }

    public CheckoutReminder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setText(R.string.checkout_reminder_not_available);
        addView(title);
    }

    /** Adds a row for each entry's product that has none yet. */
    public void addProductChildIfNeeded(List<CartResponse.Entry> entries) {
        for (CartResponse.Entry entry : entries) {
            if (entry.product == null || shown.contains(entry.product.getCode())) {
                continue;
            }
            shown.add(entry.product.getCode());
            TextView row = new TextView(getContext());
            row.setText(entry.product.getName() + " x " + entry.quantity);
            addView(row);
        }
    }
}
