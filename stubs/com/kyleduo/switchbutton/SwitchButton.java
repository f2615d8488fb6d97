// Stand-in for com.kyleduo.switchbutton.SwitchButton (a switch widget library no registry serves here):
// a plain switch with the checked state its callers read and set.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchButton extends android.support.v7.widget.SwitchCompat {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
