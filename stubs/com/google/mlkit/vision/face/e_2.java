// Stand-in for ML Kit's FaceDetectorOptions under its shortened name e_2 (a_2 is its Builder).
package com.google.mlkit.vision.face;

/**
 * Unlike ML Kit, the builder sets only contour and performance modes; landmarks, classification,
 * tracking and face size are absent.
 */
public class e_2 {
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CONTOUR_MODE_ALL = 2;
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int PERFORMANCE_MODE_ACCURATE = 2;

    final int contourMode;
    final int performanceMode;

    private e_2(int contourMode, int performanceMode) {
        this.contourMode = contourMode;
        this.performanceMode = performanceMode;
    }

    public static class a_2 {
        private int contourMode = CONTOUR_MODE_NONE;
        private int performanceMode = PERFORMANCE_MODE_FAST;

        public a_2 setContourMode(int contourMode) {
            this.contourMode = contourMode;
            return this;
        }

        public a_2 setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public e_2 build() {
            return new e_2(contourMode, performanceMode);
        }
    }
}
