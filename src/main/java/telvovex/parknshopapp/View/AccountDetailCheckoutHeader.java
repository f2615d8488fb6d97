package telvovex.parknshopapp.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The section headers of the account and membership forms: a checkout header.
 */
public class AccountDetailCheckoutHeader extends CheckoutHeader {

    public AccountDetailCheckoutHeader(Context context) {
        super(context);
    }

    public AccountDetailCheckoutHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
