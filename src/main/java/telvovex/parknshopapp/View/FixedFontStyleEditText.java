package telvovex.parknshopapp.View;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A text field that keeps the app's font when its input type changes (a password type would
 * otherwise switch it to the monospace font).
 */
public class FixedFontStyleEditText extends AppCompatEditText {

    public FixedFontStyleEditText(Context context) {
        super(context);
    }

    public FixedFontStyleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setInputType(int type) {
        Typeface typeface = getTypeface();
        super.setInputType(type);
        setTypeface(typeface);
    }
}
