/*
 * Robolectric shadows that let RenderScript's YUV to RGB intrinsic run in tests. The RenderScript
 * shadow hands out increasing non-zero ids, and every BaseObj counts as valid. An Allocation keeps
 * a copy of the bytes given to copyFrom and writes its computed pixels on copyTo. The intrinsic's
 * forEach converts the input allocation's NV21 bytes into the output allocation's pixels, so the
 * calls must come in the order setInput and copyFrom, then forEach, then copyTo. nv21 builds a
 * matching byte array from a Bitmap, which lets a test feed a known picture through the
 * conversion.
 */
package com.zaldavel.react.selverel;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.BaseObj;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * The platform's RenderScript YUV to RGB conversion, which the host only has as empty native
 * calls: allocations keep their bytes or pixels, and the intrinsic converts NV21 (BT.601) to
 * ARGB. Shadows for the tests that feed camera preview frames.
 */
public final class StandInRenderScript {
    private StandInRenderScript() {
    }

    @Implements(RenderScript.class)
    public static class ShadowRs {
        /**
         * One counter serves contexts, intrinsics and allocations. It starts at 1, so no
         * shadow-made id is 0.
         */
        private static long nextId = 1;

        @Implementation
        protected synchronized long nContextCreate(long dev, int ver, int sdkVer, int contextType) {
            return nextId++;
        }

        /** No message comes; the context's message thread waits instead of polling every 1 ms. */
        @Implementation
        protected int nContextPeekMessage(long con, int[] subID) throws InterruptedException {
            // Each peek blocks for 200 ms and returns 0.
            Thread.sleep(200);
            return 0;
        }

        @Implementation
        protected synchronized long nScriptIntrinsicCreate(int id, long eid) {
            return nextId++;
        }

        @Implementation
        protected synchronized long nAllocationCreateTyped(long type, int mip, int usage, long pointer) {
            return nextId++;
        }
    }

    /** Objects the empty native calls made have id 0; they count as made. */
    @Implements(BaseObj.class)
    public static class ShadowRsObject {
        @Implementation
        protected long getID(RenderScript rs) {
            // Every object reports id 1, and checkValid does nothing, so validity checks pass for
            // objects whose native calls did nothing.
            return 1;
        }

        @Implementation
        protected void checkValid() {
        }
    }

    @Implements(Allocation.class)
    public static class ShadowRsAllocation {
        @RealObject Allocation real;
        byte[] bytes;
        int[] pixels;

        @Implementation
        protected void copyFrom(byte[] d) {
            // The bytes are cloned so that later writes to the caller's array do not change the
            // frame forEach reads.
            bytes = d.clone();
        }

        @Implementation
        protected void copyTo(Bitmap b) {
            // pixels stays null until forEach has filled it. Until then, copyTo leaves the bitmap
            // unchanged.
            if (pixels != null) b.setPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        }
    }

    @Implements(ScriptIntrinsicYuvToRGB.class)
    public static class ShadowYuvToRgb {
        private Allocation input;

        @Implementation
        protected void setInput(Allocation in) {
            input = in;
        }

        @Implementation
        protected void forEach(Allocation out) {
            // The input holds w*h luma bytes, followed by rows of interleaved V,U pairs, one pair
            // per 2x2 pixel block.
            byte[] nv21 = ((ShadowRsAllocation) Shadow.extract(input)).bytes;
            int w = out.getType().getX(), h = out.getType().getY();
            int[] px = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int yy = (nv21[y * w + x] & 0xFF) - 16;
                    // Example with w=4, h=2, pixel (3, 1): uv = 8 + 0 * 4 + 2 = 10, so V is at
                    // byte 10 and U is at byte 11.
                    int uv = w * h + (y / 2) * w + (x & ~1);
                    int v = (nv21[uv] & 0xFF) - 128, u = (nv21[uv + 1] & 0xFF) - 128;
                    // These are integer limited-range formulas. Y=235 with U=V=128 gives yy=219
                    // and (298 * 219 + 128) >> 8 = 255, which is white. Y=16 gives 0, which is
                    // black.
                    int r = (298 * yy + 409 * v + 128) >> 8;
                    int g = (298 * yy - 100 * u - 208 * v + 128) >> 8;
                    int b = (298 * yy + 516 * u + 128) >> 8;
                    px[y * w + x] = 0xFF000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
                }
            }
            ((ShadowRsAllocation) Shadow.extract(out)).pixels = px;
        }

        private static int clamp(int c) {
            return Math.max(0, Math.min(255, c));
        }
    }

    /** A camera sensor's NV21 preview frame of the picture (BT.601). */
    public static byte[] nv21(Bitmap picture) {
        // The output is w*h*3/2 bytes. Chroma is taken from the top-left pixel of each 2x2 block,
        // not averaged.
        int w = picture.getWidth(), h = picture.getHeight();
        int[] px = new int[w * h];
        picture.getPixels(px, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x], r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                // Example for white: (220 * 255 + 128) >> 8 = 219, plus 16 gives Y=235. The V and
                // U weights each sum to 0, so both stay at 128.
                out[y * w + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    int uv = w * h + (y / 2) * w + x;
                    out[uv] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[uv + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }
}
