/*
 * Sizes an image view so its height follows its measured width by a width-to-height ratio read
 * from layout attributes, square by default.
 */
package com.oblenor.android.lorrevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This is calculate ratio image desired
 */
public class CustomRatioImageView extends ImageView {
    //default ratio
    private int widthRatio = 1;
    private int heightRation = 1;


    public CustomRatioImageView(Context context) {
        super(context);
    }

    public CustomRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Ratios are read only here, from the app's own attribute namespace; the
            // three-argument constructor keeps 1:1.
            widthRatio = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "width_Ratio", 1);
            heightRation = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "height_Ratio", 1);
        }
    }

    public CustomRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the normal pass; height becomes width * heightRation / widthRatio in
        // integer math, so width 300 at 4:3 gives 225.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //calculate height desired
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * heightRation / widthRatio);
    }
}
