package com.selverel.mfemakeupkit.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the frames of the engine it is attached to, filling the view (centre crop), with makeup
 * or, while setShowBefore(true), without.
 */
public class MFEMakeupView extends View {
    private volatile Bitmap after;
    private volatile Bitmap before;
    private volatile boolean showBefore = false;

    public MFEMakeupView(Context context) {
        super(context);
    }

    public MFEMakeupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void onLibraryLoaded() {
    }

    public void setShowBefore(boolean showBefore) {
        this.showBefore = showBefore;
        postInvalidate();
    }

    /**
     * Called by the engine with each rendered frame and the frame it was rendered from.
     */
    public void onFrameRendered(Bitmap output, Bitmap input) {
        after = output;
        before = input;
        postInvalidate();
    }

    /**
     * The frame the view shows now, or null before the first one.
     */
    public Bitmap getShownFrame() {
        return showBefore ? before : after;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap frame = getShownFrame();
        if (frame == null || frame.isRecycled() || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.max((float) getWidth() / frame.getWidth(), (float) getHeight() / frame.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((getWidth() - frame.getWidth() * scale) / 2f, (getHeight() - frame.getHeight() * scale) / 2f);
        canvas.drawBitmap(frame, m, null);
    }
}
