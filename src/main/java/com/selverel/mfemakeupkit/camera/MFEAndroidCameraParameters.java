package com.selverel.mfemakeupkit.camera;

/**
 * Which camera the engine runs with.
 */
public class MFEAndroidCameraParameters {

    public enum CameraRotation {
        Rotation0, Rotation90, Rotation180, Rotation270
    }

    public boolean isFrontCamera = true;
}
