package telvovex.parknshopapp.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import telvovex.parknshopapp.Model.AddressData;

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

    // ---- checkout payment ----

    /** The line above the address naming what it is (delivery address, pick-up store). */
    public TextView title;

    {
        title = new TextView(getContext());
        setOrientation(VERTICAL);
        addView(title, 0);
    }

    /** The address lines of the form, leaving the name as it is. */
    public void setAddressOnly(AddressData.AddressForm form) {
        CharSequence name = recevierName.getText();
        setAddress(form);
        recevierName.setText(name);
    }

    public void setReceiverNameText(String name) {
        recevierName.setText(name);
    }
}
