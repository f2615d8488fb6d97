/*
 * Builds three equal-width step labels from the check_out_dot_string array, numbered "1. ", "2. "
 * and "3. ", and highlights one of them when the panel is attached to a window. The highlighted
 * step is read from the public flags only at attach time. They must therefore be set before the
 * panel is added to a shown layout.
 */
package telvovex.parknshopapp.Fragment.Checkout.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblenor.android.lorrevo.R;

import telvovex.parknshopapp.AttrStyleables;

/**
 * The checkout steps (delivery, payment, confirm) in a row; the screen that holds the panel marks
 * its own step through the public flags before the panel is shown.
 */
public class CheckoutHeaderPanel extends LinearLayout {

    public boolean lorrevoStyle;
    public boolean isPaymentStep;
    public boolean isConfirmationStep;

    private final TextView[] steps = new TextView[3];

    public CheckoutHeaderPanel(Context context) {
        this(context, null);
    }

    public CheckoutHeaderPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The array needs at least three entries, one per step label.
        String[] titles = context.getResources().getStringArray(R.array.check_out_dot_string);
        for (int i = 0; i < steps.length; i++) {
            steps[i] = new TextView(context);
            steps[i].setText((i + 1) + ". " + titles[i]);
            steps[i].setGravity(Gravity.CENTER);
            steps[i].setPadding(0, 16, 0, 16);
            addView(steps[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Confirmation wins over payment: both flags true still gives index 2, and neither flag
        // gives the delivery step, index 0.
        int current = isConfirmationStep ? 2 : isPaymentStep ? 1 : 0;
        for (int i = 0; i < steps.length; i++) {
            steps[i].setSelected(i == current);
            if (i == current) {
                // lorrevoStyle swaps the themed drawable for a plain blue colour; the other steps
                // get a light grey fill and dark grey text.
                steps[i].setBackgroundResource(lorrevoStyle ? R.color.lorrevo_blue_color : AttrStyleables.Drawables.checkout_current_step);
                steps[i].setTextColor(Color.WHITE);
            } else {
                steps[i].setBackgroundColor(Color.rgb(240, 238, 239));
                steps[i].setTextColor(Color.DKGRAY);
            }
        }
    }
}
