package telvovex.parknshopapp.View;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's button in dialogs and checkout forms.
 */
public class CheckoutButton extends AppCompatButton {

    public CheckoutButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
