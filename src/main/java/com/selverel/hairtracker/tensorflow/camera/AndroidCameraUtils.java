package com.selverel.hairtracker.tensorflow.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Works out how a camera's frames have to be turned for the current display rotation.
 */
public class AndroidCameraUtils {

    public static void onLibraryLoaded() {
    }

    /**
     * The turn for the front or back camera's frames, as the camera preview documentation computes
     * it (front frames are mirrored); null when there is no such camera.
     */
    public static CameraFrame getCameraOrientation(Context context, boolean frontFacing) {
        CameraSource.CameraApi cameras = new AndroidCameraSource();
        int cameraId = cameras.findCameraIdByFacing(frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        if (cameraId < 0) {
            return null;
        }
        CameraSource.CameraInfoHolder info = new CameraSource.CameraInfoHolder();
        cameras.readCameraInfo(cameraId, info);
        int displayDegrees = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: displayDegrees = 90; break;
            case Surface.ROTATION_180: displayDegrees = 180; break;
            case Surface.ROTATION_270: displayDegrees = 270; break;
        }
        if (frontFacing) {
            return CameraFrame.of((info.orientation + displayDegrees) % 360, true);
        }
        return CameraFrame.of((info.orientation - displayDegrees + 360) % 360, false);
    }

    /** The value the native frame orientation takes for this turn. */
    public static int getOrientationIndex(CameraFrame frame) {
        return frame.ordinal();
    }
}
