package telvovex.parknshopapp.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A checkout header with the group of rows under it (the confirmation's delivery details): the
 * checkout header under the name the confirmation screen uses.
 */
public class CheckoutHeaderItemGroup extends CheckoutHeader {

    public CheckoutHeaderItemGroup(Context context) {
        super(context);
    }

    public CheckoutHeaderItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
