/*
 * Captures a region of the engine's rendered output after each makeup pass and reports that
 * region's average color. The constructor registers the object as an engine update callback. On
 * each pass, onEngineMakeupApplied reads the latest CaptureParams, maps the normalized area onto
 * the output framebuffer and copies that region into a shared bitmap under a lock. It then
 * notifies the listener, if one is still reachable. getCapturedImageAverageColor reads the same
 * bitmap under the same lock, so it never runs while a capture is being stored.
 */
package com.selverel.mfemakeupkit;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.selverel.mfemakeupkit.utils.MFEGLFramebuffer;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Class holder that computes the color of an area in the image
 */
public class MFEMSMInt implements MFEMakeupEngine.MFEMakeupEngineInternalUpdateCallback {

    /**
     * Capture Params - may differ from actual captured image (e.g. rounding issue)
     */
    public static class CaptureParams {

        /**
         * Normalized area inside the render target; each of left, top, width and height is clamped
         * to [0, 1] before use.
         */
        final RectF area;
        /**
         * Must be greater than 0, otherwise nothing is captured; the default params (empty rect,
         * 0) therefore capture nothing until setCaptureParam is called.
         */
        final float aspectRatio; // Desired aspect ratio

        public CaptureParams(RectF area, float aspectRatio) {
            this.area = area;
            this.aspectRatio = aspectRatio;
        }
    }

    public interface CaptureListener {
        /**
         * Called when a new image has been captured
         */
        void onNewImageCaptured();
    }

    /**
     * Held weakly, so once the listener is garbage collected, capture notifications are silently
     * dropped.
     */
    private final WeakReference<CaptureListener> mCallbackRef;
    private AtomicReference<CaptureParams> mCaptureParamRef = new AtomicReference<>(
            new CaptureParams(
                    new RectF(), 0));

    private final Object mCapturedBitmapLock = new Object();
    /**
     * Also passed back into the next capture so its storage can be reused.
     */
    private volatile Bitmap mCapturedBitmap = null;

    public MFEMSMInt(MFEMakeupEngine engine, CaptureListener callback) {
        engine.addInternalUpdateCallback(this);
        mCallbackRef = new WeakReference<>(callback);
    }

    /**
     * Compute average color of bitmap
     * @return ARGB int color
     */
    public int getCapturedImageAverageColor() {
        // Channels are averaged with truncating integer division and alpha is ignored, e.g. red
        // values 10 and 13 give 23 / 2 = 11. The result is always opaque; with no capture yet it
        // returns transparent 0.
        synchronized (mCapturedBitmapLock) {
            if (mCapturedBitmap != null) {
                // Compute average color
                long r = 0, g = 0, b = 0, count = 0;
                int pix;
                for (int y = 0; y < mCapturedBitmap.getHeight(); ++y) {
                    for (int x = 0; x < mCapturedBitmap.getWidth(); ++x) {
                        pix = mCapturedBitmap.getPixel(x, y);
                        count++;
                        r += Color.red(pix);
                        g += Color.green(pix);
                        b += Color.blue(pix);
                    }
                }
                if (count > 0) {
                    r/=count;
                    g/=count;
                    b/=count;
                    return Color.argb(0xFF, (int)r, (int)g, (int)b);
                }
            }
        }
        return 0x00000000;
    }

    /**
     * Called by the {@link MFEMakeupEngine} after makeup has been applied
     * @param engineInputFramebuffer Engine input frame buffer
     * @param engineOutputFramebuffer Engine output frame buffer
     */
    @Override
    public void onEngineMakeupApplied(MFEGLFramebuffer engineInputFramebuffer, MFEGLFramebuffer engineOutputFramebuffer) {
        final CaptureParams params = mCaptureParamRef.get();
        final RectF relRect = params.area;

        // Get Normalized Relative Frame
        // Prevent incorrect input
        float rRectX = Math.min(1.f, relRect.left);
        rRectX = Math.max(0, rRectX);
        float rRectY = Math.max(0, Math.min(1.f, relRect.top));
        float rRectW = Math.max(0, Math.min(1.f, relRect.width()));
        float rRectH = Math.max(0, Math.min(1.f, relRect.height()));

        final float renderTargetAR = params.aspectRatio;

        // Check frame buffer validity
        if (rRectW <= 0 || rRectH <= 0 || renderTargetAR <= 0 || engineOutputFramebuffer == null || !engineOutputFramebuffer.isValid())
            return;

        final float outW;
        final float outH;
        final float surfaceOffsetX, surfaceOffsetY;
        float frameFBAR = (float) engineOutputFramebuffer.getWidth() / (float) engineOutputFramebuffer.getHeight();
        // Fits the target aspect ratio inside the framebuffer, centered. Example: a 1000x500
        // framebuffer (ratio 2) with target ratio 1 takes the else branch: outW = 500, outH = 500,
        // offset X = 250. A left of 0.2 then gives captureX = round(0.2 * 500 + 250) = 350.
        if (renderTargetAR > frameFBAR) {
            outW = engineOutputFramebuffer.getWidth();
            outH = engineOutputFramebuffer.getWidth() / renderTargetAR;
            surfaceOffsetX = 0;
            surfaceOffsetY = (engineOutputFramebuffer.getHeight() - outH) / 2.f;
        } else{
            outW = engineOutputFramebuffer.getHeight() * renderTargetAR;
            outH = engineOutputFramebuffer.getHeight();
            surfaceOffsetX = (engineOutputFramebuffer.getWidth() - outW) / 2.f;
            surfaceOffsetY = 0;
        }
        // Absolute frame
        int captureX = Math.round(rRectX * outW + surfaceOffsetX);
        int captureY = Math.round(rRectY * outH + surfaceOffsetY);
        int captureW = Math.round(rRectW * outW);
        int captureH = Math.round(rRectH * outH);

        // Rounding can push the region past the framebuffer edge; such frames are skipped rather
        // than clamped, so the previous capture stays current.
        if (captureX< 0 || captureY < 0 || captureW <= 0 || captureH <= 0 ||
                captureX + captureW > engineOutputFramebuffer.getWidth() ||
                captureY + captureH > engineOutputFramebuffer.getHeight() ) {
            return; // skip capture
        }

        synchronized (mCapturedBitmapLock) {
            mCapturedBitmap = engineOutputFramebuffer.captureToBitmap(
                    mCapturedBitmap,
                    captureX,
                    captureY,
                    captureW,
                    captureH
            );
        }

        // Invoked on the thread running onEngineMakeupApplied, after the bitmap lock is released.
        CaptureListener listener = mCallbackRef.get();
        if (listener != null) {
            listener.onNewImageCaptured();
        }
    }

    /**
     * Sets capture metrics
     * @param captureParam Capture metrics
     */
    public void setCaptureParam(CaptureParams captureParam) {
        // Read once per engine pass, so a change applies from the next onEngineMakeupApplied.
        mCaptureParamRef.set(captureParam);
    }
}
