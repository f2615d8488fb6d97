/*
 * Adapts the static android.hardware.Camera API to the CameraSource.CameraApi interface, so
 * callers can count cameras, open them by index or by facing, and copy facing and orientation into
 * a CameraInfoHolder. Both facing-based methods go through findCameraIdByFacing.
 */
package com.selverel.hairtracker.tensorflow.camera;

import android.hardware.Camera;

/**
 * Implementation of the {@link CameraSource.CameraApi} interface backed by {@link android.hardware.Camera}.
 */
public class AndroidCameraSource implements CameraSource.CameraApi {
    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    @Override
    public Camera openDefaultCamera() {
        return Camera.open(0);
    }

    @Override
    public Camera openCamera(int cameraId) {
        return Camera.open(cameraId);
    }

    @Override
    public int findCameraIdByFacing(int facing) {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Scans ids in ascending order and returns the first whose facing matches, reusing one
        // CameraInfo for every query.
        for(int cameraId = 0; cameraId < numberOfCameras; cameraId++) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            if(cameraInfo.facing == facing) {
                return cameraId;
            }
        }
        // -1 means no camera has that facing; hasCameraFacing tests for exactly this value.
        return -1;
    }

    @Override
    public boolean hasCameraFacing(int facing) {
        return findCameraIdByFacing(facing) != -1;
    }

    @Override
    public Camera openCameraByFacing(int facing) {
        return Camera.open(findCameraIdByFacing(facing));
    }

    @Override
    public void readCameraInfo(int cameraId, CameraSource.CameraInfoHolder dest) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        dest.facing      = cameraInfo.facing;
        dest.orientation = cameraInfo.orientation;
    }
}
