package telvovex.parknshopapp.View;

import android.content.Context;
import android.util.AttributeSet;

import telvovex.parknshopapp.Watson.View.WatsonCheckoutAddress;

/**
 * The delivery and billing address rows of the checkout headers: the Watson address row under the
 * name the checkout screens use.
 */
public class CheckoutAddress extends WatsonCheckoutAddress {

    public CheckoutAddress(Context context) {
        super(context);
    }

    public CheckoutAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
