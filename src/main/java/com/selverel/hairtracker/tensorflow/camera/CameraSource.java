package com.selverel.hairtracker.tensorflow.camera;

import android.hardware.Camera;

/**
 * The camera calls the hair kit makes, behind an interface ({@link AndroidCameraSource} is the
 * device's).
 */
public class CameraSource {

    public interface CameraApi {
        int getCameraCount();

        Camera openDefaultCamera();

        Camera openCamera(int cameraId);

        int findCameraIdByFacing(int facing);

        boolean hasCameraFacing(int facing);

        Camera openCameraByFacing(int facing);

        void readCameraInfo(int cameraId, CameraInfoHolder dest);
    }

    /** Facing (Camera.CameraInfo.CAMERA_FACING_*) and sensor orientation of one camera. */
    public static class CameraInfoHolder {
        public int facing;
        public int orientation;
    }
}
