/*
 * Carries one tracking result to the renderer: a mutable mask, the id of the texture holding the
 * frame, a native histogram handle and whether recognition was requested. Only the mask can change
 * after construction; hasMask tells whether it is still attached.
 */
package com.selverel.hairtracker.tensorflow.tracking;

import android.graphics.Bitmap;

public class HairTrackingData {
    public Bitmap mask; //not final, mask is set to null after use in MFERenderer
    public final long histogramState;
    public final int textureId;
    public final boolean recognitionRequested;

    public HairTrackingData(Bitmap imageData, int textureId, long histogramState, boolean recognitionRequested) {
        // Rejects null and immutable masks, so hasMask is true on a freshly built instance.
        if (imageData == null) {
            throw new RuntimeException("Mask must not be null");
        } else if (!imageData.isMutable()) {
            throw new RuntimeException("Mask must be mutable");
        }

        this.mask = imageData;
        this.histogramState = histogramState;
        this.textureId = textureId;
        this.recognitionRequested = recognitionRequested;
    }

    public boolean hasMask() {
        return mask != null;
    }

}
