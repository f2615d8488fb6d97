package com.selverel.hairtracker.api;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.Keep;

/**
 * A hair colour: the average colour of the hair pixels of a frame (the pixels its mask marks), or
 * a given colour for a look's swatch. The native state handed to the renderer carries the colour
 * packed as 0x01RRGGBB; 0 means no colour (an empty histogram, or a frame without hair).
 */
@Keep
public class MFEHairColorHistogram {
    /** Mask values (0..255) above this count as hair. */
    private static final int MASK_THRESHOLD = 127;

    private final long nativeState;

    public static void onLibraryLoaded() {
    }

    public MFEHairColorHistogram() {
        nativeState = 0;
    }

    public MFEHairColorHistogram(int r, int g, int b) {
        nativeState = pack(r, g, b);
    }

    /**
     * @param frame ARGB_8888 frame.
     * @param mask  ALPHA_8 mask of the same size; its alpha marks the hair.
     */
    public MFEHairColorHistogram(Bitmap frame, Bitmap mask) {
        int w = Math.min(frame.getWidth(), mask.getWidth());
        int h = Math.min(frame.getHeight(), mask.getHeight());
        int[] pixels = new int[w * h];
        int[] maskPixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        mask.getPixels(maskPixels, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0, n = 0;
        for (int i = 0; i < pixels.length; i++) {
            if (Color.alpha(maskPixels[i]) > MASK_THRESHOLD) {
                r += Color.red(pixels[i]);
                g += Color.green(pixels[i]);
                b += Color.blue(pixels[i]);
                n++;
            }
        }
        nativeState = n == 0 ? 0 : pack((int) (r / n), (int) (g / n), (int) (b / n));
    }

    private static long pack(int r, int g, int b) {
        return 0x1000000L | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF);
    }

    @Keep
    public long getNativeState() {
        return nativeState;
    }
}
