/*
 * Adds a hidden progress spinner to the checkout button, pinned to the button's vertical centre
 * and end edge; callers show it by changing progressBar's visibility.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * A checkout button with a spinner its screen shows while a search or request is running.
 */
public class CheckoutButtonWithLoading extends CheckoutButton {
    public ProgressBar progressBar;

    public CheckoutButtonWithLoading(Context context) {
        this(context, null);
    }

    public CheckoutButtonWithLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        // Starts GONE, so it takes no space until a caller shows it.
        progressBar.setVisibility(GONE);
        // 28 dp in pixels: at density 2.0 the spinner is 56 by 56 px.
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        addView(progressBar, params);
    }
}
