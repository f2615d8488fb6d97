package com.selverel.mfemakeupkit.data;

import android.graphics.Rect;

/**
 * Where the face tracker found the face and its parts in one frame, in the frame's pixels. A part
 * the tracker did not find is null; without a face there are no face points at all.
 */
public class MFETrackingData {
    public Rect face;
    public Rect lips;
    public Rect leftEye, rightEye;
    public Rect leftLid, rightLid;
    public Rect leftBrow, rightBrow;
    public Rect leftCheek, rightCheek;

    public static void onLibraryLoaded() {
    }

    public boolean hasFacePoints() {
        return face != null;
    }
}
