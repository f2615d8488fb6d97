/*
 * Draws a fixed face whose colours and geometry the makeup tests address by coordinate. Also
 * provides a latch wait that fails the test instead of hanging it.
 */
package com.selverel.mfemakeupkit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Test-made pictures for the makeup kit's tests. */
public final class TestFaces {
    public static final int BACKGROUND = 0xFF3050A0;
    public static final int SKIN = 0xFFE0AC69;
    public static final int EYE = 0xFF202020;
    public static final int LIPS = 0xFFC03040;

    /** A 200x240 face: skin oval on blue, two dark eyes at y 96, red lips at y 176. */
    public static Bitmap face() {
        // ARGB_8888 with opaque constants, so getPixel at a region's centre returns the exact
        // constant.
        Bitmap b = Bitmap.createBitmap(200, 240, Bitmap.Config.ARGB_8888);
        b.eraseColor(BACKGROUND);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        p.setColor(SKIN);
        // The skin spans x 30-170 and y 20-230. The eyes span x 60-90 and 110-140 at y 90-102, and
        // the lips x 75-125 at y 166-186. Later ovals cover earlier ones.
        c.drawOval(new RectF(30, 20, 170, 230), p);
        p.setColor(EYE);
        c.drawOval(new RectF(60, 90, 90, 102), p);
        c.drawOval(new RectF(110, 90, 140, 102), p);
        p.setColor(LIPS);
        c.drawOval(new RectF(75, 166, 125, 186), p);
        return b;
    }

    public static void await(CountDownLatch latch) throws InterruptedException {
        // Waits at most ten seconds and asserts, so a lost callback fails with "timed out" instead
        // of blocking the run.
        assertTrue("timed out", latch.await(10, TimeUnit.SECONDS));
    }
}
