package com.lorrevo.GrayView;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.FrameLayout;

/**
 * Holds React children and shows them in grey: the whole layout is drawn through a layer whose
 * paint takes out the colour saturation.
 */
public class GrayViewLayout extends FrameLayout {

    public GrayViewLayout(Context context) {
        super(context);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        setLayerType(LAYER_TYPE_HARDWARE, paint);
    }
}
