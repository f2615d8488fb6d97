// Stand-in for Mp4Composer's GlOverlayFilter (the library is not served here): an overlay that a
// subclass draws on a canvas the size of the video frame.
package com.daasuu.mp4compose.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public abstract class GlOverlayFilter {

    protected abstract void drawCanvas(Canvas canvas);

    /** Draws the overlay onto the frame. */
    public void draw(Bitmap frame) {
        drawCanvas(new Canvas(frame));
    }

    public void release() {
    }
}
