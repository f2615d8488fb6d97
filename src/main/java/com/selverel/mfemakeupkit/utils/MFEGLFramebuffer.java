package com.selverel.mfemakeupkit.utils;

import android.graphics.Bitmap;

/**
 * A frame the engine rendered. Here it keeps the frame's pixels in a Bitmap (the kit's GL texture
 * is not to be had).
 */
public class MFEGLFramebuffer {
    private final Bitmap pixels;

    public MFEGLFramebuffer(Bitmap pixels) {
        this.pixels = pixels;
    }

    public static void onLibraryLoaded() {
    }

    public boolean isValid() {
        return pixels != null && !pixels.isRecycled();
    }

    public int getWidth() {
        return pixels.getWidth();
    }

    public int getHeight() {
        return pixels.getHeight();
    }

    /**
     * Copies the given area into reuse when it has that size, else into a new bitmap.
     */
    public Bitmap captureToBitmap(Bitmap reuse, int x, int y, int w, int h) {
        Bitmap out = reuse != null && !reuse.isRecycled() && reuse.getWidth() == w && reuse.getHeight() == h
                ? reuse : Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        int[] row = new int[w * h];
        pixels.getPixels(row, 0, w, x, y, w, h);
        out.setPixels(row, 0, w, 0, 0, w, h);
        return out;
    }
}
