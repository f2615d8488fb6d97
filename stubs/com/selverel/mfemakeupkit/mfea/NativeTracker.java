// Stand-in for the makeup kit's native face tracker (mfea): finds the face and its parts from the
// frame's pixels with plain colour rules instead of the kit's face model.
package com.selverel.mfemakeupkit.mfea;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.selverel.mfemakeupkit.data.MFETrackingData;

public class NativeTracker {

    public static void onLibraryLoaded() {
    }

    static boolean isSkin(int c) {
        int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
        return r > 95 && g > 40 && b > 20 && r > g && g >= b && r - b > 15 && g * 100 >= r * 45;
    }

    /**
     * The face is the box of the skin pixels (at least 2% of the frame); eyes and lips are the
     * boxes of the non-skin pixels inside the face in the eye band (left and right half) and the
     * mouth band; lids, brows and cheeks follow from the eyes and lips.
     */
    public MFETrackingData track(Bitmap frame) {
        MFETrackingData data = new MFETrackingData();
        int w = frame.getWidth(), h = frame.getHeight();
        int[] px = new int[w * h];
        frame.getPixels(px, 0, w, 0, 0, w, h);
        int[] first = new int[h], last = new int[h];
        int count = 0, top = h, bottom = -1, left = w, right = -1;
        for (int y = 0; y < h; y++) {
            first[y] = -1;
            for (int x = 0; x < w; x++) {
                if (isSkin(px[y * w + x])) {
                    if (first[y] < 0) first[y] = x;
                    last[y] = x;
                    count++;
                }
            }
            if (first[y] >= 0) {
                top = Math.min(top, y);
                bottom = y;
                left = Math.min(left, first[y]);
                right = Math.max(right, last[y]);
            }
        }
        if (count * 50 < w * h) {
            return data;
        }
        Rect face = new Rect(left, top, right + 1, bottom + 1);
        data.face = face;
        int fw = face.width(), fh = face.height();
        data.leftEye = features(px, w, first, last, face.left, face.centerX(), face.top + fh / 5, face.top + fh * 11 / 20,
                new Rect(face.left + fw / 5, face.top + fh * 7 / 20, face.left + fw * 9 / 20, face.top + fh * 9 / 20));
        data.rightEye = features(px, w, first, last, face.centerX(), face.right, face.top + fh / 5, face.top + fh * 11 / 20,
                new Rect(face.left + fw * 11 / 20, face.top + fh * 7 / 20, face.left + fw * 4 / 5, face.top + fh * 9 / 20));
        data.lips = features(px, w, first, last, face.left + fw / 4, face.right - fw / 4, face.top + fh * 3 / 5, face.bottom - fh / 20,
                new Rect(face.left + fw * 7 / 20, face.top + fh * 13 / 20, face.right - fw * 7 / 20, face.top + fh * 4 / 5));
        data.leftLid = above(data.leftEye, data.leftEye.height());
        data.rightLid = above(data.rightEye, data.rightEye.height());
        data.leftBrow = above(data.leftLid, Math.max(1, data.leftEye.height() / 2));
        data.rightBrow = above(data.rightLid, Math.max(1, data.rightEye.height() / 2));
        int cheekTop = data.leftEye.bottom + data.leftEye.height() / 2;
        int cheekBottom = Math.max(cheekTop + 1, data.lips.top);
        data.leftCheek = new Rect(data.leftEye.left, cheekTop, data.leftEye.right, cheekBottom);
        data.rightCheek = new Rect(data.rightEye.left, cheekTop, data.rightEye.right, cheekBottom);
        return data;
    }

    /**
     * Box of the non-skin pixels that lie between skin on their row, within the given band;
     * the fallback box when there are none.
     */
    private static Rect features(int[] px, int w, int[] first, int[] last, int x0, int x1, int y0, int y1, Rect fallback) {
        Rect box = null;
        for (int y = y0; y < y1; y++) {
            if (first[y] < 0) continue;
            for (int x = Math.max(x0, first[y] + 1); x < Math.min(x1, last[y]); x++) {
                if (!isSkin(px[y * w + x])) {
                    if (box == null) box = new Rect(x, y, x + 1, y + 1);
                    else box.union(x, y, x + 1, y + 1);
                }
            }
        }
        return box != null ? box : fallback;
    }

    private static Rect above(Rect r, int height) {
        return new Rect(r.left, Math.max(0, r.top - height), r.right, r.top);
    }
}
