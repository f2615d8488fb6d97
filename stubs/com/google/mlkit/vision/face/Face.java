// Stand-in for ML Kit's Face (com.google.mlkit:face-detection can't be had here): the contours the
// stand-in detector found.
package com.google.mlkit.vision.face;

import java.util.Map;

public class Face {
    private final Map<Integer, FaceContour> contours;

    public Face(Map<Integer, FaceContour> contours) {
        this.contours = contours;
    }

    public FaceContour getContour(int contourType) {
        return contours.get(contourType);
    }
}
