package telvovex.parknshopapp.View;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The e-mail and remark fields of the forms: a text field that keeps the app's font.
 */
public class CustomEditText extends FixedFontStyleEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
