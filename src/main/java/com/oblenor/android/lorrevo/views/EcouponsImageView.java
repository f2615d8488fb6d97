/*
 * Sizes an image view so its height is half its measured width, whatever height the parent offers.
 */
package com.oblenor.android.lorrevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * this class is calculate size of image eCoupons
 */
public class EcouponsImageView extends ImageView {
    public EcouponsImageView(Context context) {
        super(context);
    }

    public EcouponsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcouponsImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the normal pass; height is width * 150 / 300 in integer math, so width
        // 301 gives 150.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * 150 / 300);

    }
}
