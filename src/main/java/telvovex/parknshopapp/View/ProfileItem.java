/*
 * A CheckoutEditText for profile forms that can mark itself as required in its hint and disables
 * only its title.
 */
package telvovex.parknshopapp.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import telvovex.parknshopapp.AttrStyleables;

public class ProfileItem extends CheckoutEditText {
    public ProfileItem(Context context) {
        this(context, null);
    }

    public ProfileItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, AttrStyleables.ViewStyleables.CheckoutEditText);
        CharSequence title = a.getString(0);
        // Attribute index 0 is read as the title and index 5 as a flag. When the flag is set, the
        // hint becomes the title plus an asterisk, e.g. Email*, or an empty hint if no title was
        // given.
        if (a.getBoolean(5, false)) setHint(title != null ? (title.toString() + "*") : "");
        a.recycle();
    }
    @Override
    public void setDisable(){
        // This override turns off only the title view.
        title.setEnabled(false);
    }
}
