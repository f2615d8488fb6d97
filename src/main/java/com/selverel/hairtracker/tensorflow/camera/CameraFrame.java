package com.selverel.hairtracker.tensorflow.camera;

/**
 * How a camera's preview frame has to be turned to stand upright on the screen: a clockwise
 * rotation, optionally followed by a horizontal flip (front cameras are mirrored).
 */
public enum CameraFrame {
    ROTATE0, ROTATE90, ROTATE180, ROTATE270,
    ROTATE0_FLIP, ROTATE90_FLIP, ROTATE180_FLIP, ROTATE270_FLIP;

    public int degrees() {
        return (ordinal() % 4) * 90;
    }

    public boolean isFlipped() {
        return ordinal() >= 4;
    }

    /** A quarter turn exchanges the frame's width and height. */
    public boolean swapsDimensions() {
        return degrees() == 90 || degrees() == 270;
    }

    public static CameraFrame of(int degrees, boolean flipped) {
        return values()[((degrees / 90) % 4) + (flipped ? 4 : 0)];
    }
}
