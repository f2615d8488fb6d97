// Stand-in for ML Kit's FaceContour (com.google.mlkit:face-detection can't be had here): a contour
// type and its points.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

import java.util.List;

/**
 * Unlike ML Kit, this stub defines no nose-bridge, nose-bottom, left-cheek or right-cheek contour
 * types.
 */
public class FaceContour {
    public static final int FACE = 1;
    public static final int LEFT_EYEBROW_TOP = 2;
    public static final int LEFT_EYEBROW_BOTTOM = 3;
    public static final int RIGHT_EYEBROW_TOP = 4;
    public static final int RIGHT_EYEBROW_BOTTOM = 5;
    public static final int LEFT_EYE = 6;
    public static final int RIGHT_EYE = 7;
    public static final int UPPER_LIP_TOP = 8;
    public static final int UPPER_LIP_BOTTOM = 9;
    public static final int LOWER_LIP_TOP = 10;
    public static final int LOWER_LIP_BOTTOM = 11;

    private final int faceContourType;
    private final List<PointF> points;

    public FaceContour(int faceContourType, List<PointF> points) {
        this.faceContourType = faceContourType;
        this.points = points;
    }

    public int getFaceContourType() {
        return faceContourType;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
