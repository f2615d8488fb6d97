// Stand-in for the hair kit's NCNN hair segmentation (a neural net in native code that can't be
// had): the hair mask is found from the frame's own pixels - the dark ones (luminance below
// DARK_LUMINANCE) count as hair - and frames are uploaded as textures of the stand-in native
// library (libMFEMakeupKit), which the stand-in renderer reads.
package com.selverel.hairtracker;

import android.content.Context;
import android.graphics.Bitmap;

import com.selverel.hairtracker.api.MFEHairView;

public class MFEHairTrackerNCNN {
    static final int DARK_LUMINANCE = 90;

    public static void onLibraryLoaded() {
        registerNatives();
    }

    public MFEHairTrackerNCNN(Context context, MFEHairView.Region region) {
    }

    /** Writes the hair mask of frame (255 hair, 0 not) into the ALPHA_8 mask of the same size. */
    public void recognizeImage(Bitmap frame, Bitmap mask, boolean runRecognition) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int luminance = (299 * ((c >> 16) & 0xFF) + 587 * ((c >> 8) & 0xFF) + 114 * (c & 0xFF)) / 1000;
            pixels[i] = luminance < DARK_LUMINANCE ? 0xFF000000 : 0;
        }
        mask.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** A texture id of the stand-in library holding a copy of the bitmap's pixels. */
    public native int jniUploadTexture(Bitmap bitmap);

    private static native void registerNatives();
}
