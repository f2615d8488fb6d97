package com.selverel.mfemakeupkit.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A makeup view meant to show the frame before and after the makeup.
 */
public class MFEBeforeAfterMakeupView extends MFEMakeupView {

    public MFEBeforeAfterMakeupView(Context context) {
        super(context);
    }

    public MFEBeforeAfterMakeupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
