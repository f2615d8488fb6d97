/*
 * Keeps one open Camera and does all opening and closing on a dedicated HandlerThread, so start
 * and stop calls from any thread take effect in the order they were made. start picks the preview
 * size, sets the NV21 format and queues callback buffers, then hands the camera to the state
 * listener. On any failure it closes the camera and reports the exception to the error listener
 * instead. Both listeners are called on the camera thread.
 */
package com.selverel.hairtracker.tensorflow.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Opens and closes the device camera on its own thread and tells its listeners. Preview frames go
 * to the buffered preview callback the listener sets; the controller supplies the buffers.
 */
public class CameraController {

    public interface CameraStateListener {
        void onCameraStarted(Camera camera);
    }

    public interface CameraErrorListener {
        void onCameraFailedToOpen(Exception e);
    }

    /**
     * Number of preview buffers queued, so the camera can fill one while others are still being
     * read.
     */
    private static final int CALLBACK_BUFFERS = 3;

    private final CameraSource.CameraApi mCameras = new AndroidCameraSource();
    private final Handler mHandler;
    private Camera mCamera;

    public CameraController() {
        HandlerThread thread = new HandlerThread("MFEHair camera");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    /** Runs r on the camera thread. */
    public void post(Runnable r) {
        mHandler.post(r);
    }

    /**
     * Opens the front or back camera with the supported preview size closest to width x height
     * (any size when they are 0) and reports it started; a camera already open is closed first.
     */
    public void start(final Context context, final boolean frontFacing, final boolean recordingHint,
                      final CameraStateListener stateListener, final CameraErrorListener errorListener,
                      final Camera.ErrorCallback errorCallback, final int width, final int height) {
        post(new Runnable() {
            @Override
            public void run() {
                // Closing first lets start be called again, for example to switch between the
                // front and back cameras.
                closeCamera();
                try {
                    int facing = frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                    // Falls back to the default camera when no camera faces the requested way.
                    mCamera = mCameras.hasCameraFacing(facing) ? mCameras.openCameraByFacing(facing) : mCameras.openDefaultCamera();
                    if (mCamera == null) {
                        throw new RuntimeException("no camera to open");
                    }
                    mCamera.setErrorCallback(errorCallback);
                    Camera.Parameters parameters = mCamera.getParameters();
                    Camera.Size best = null;
                    if (parameters.getSupportedPreviewSizes() != null) {
                        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                            // Chooses by distance in area, and ties keep the earlier size. For
                            // 1280x720 (921600), 1920x1080 is off by 1152000 and 640x480 by
                            // 614400, so 640x480 wins. With 0x0 the smallest area wins.
                            if (best == null || Math.abs(size.width * size.height - width * height) < Math.abs(best.width * best.height - width * height)) {
                                best = size;
                            }
                        }
                    }
                    if (best != null) {
                        parameters.setPreviewSize(best.width, best.height);
                    }
                    parameters.setPreviewFormat(ImageFormat.NV21);
                    parameters.setRecordingHint(recordingHint);
                    mCamera.setParameters(parameters);
                    // Read back after setParameters so the buffers match the size the camera
                    // actually applied.
                    Camera.Size size = mCamera.getParameters().getPreviewSize();
                    for (int i = 0; i < CALLBACK_BUFFERS; i++) {
                        // NV21 has 12 bits per pixel, so 640x480 needs 640*480*12/8 = 460800 bytes
                        // per buffer.
                        mCamera.addCallbackBuffer(new byte[size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8]);
                    }
                } catch (Exception e) {
                    closeCamera();
                    errorListener.onCameraFailedToOpen(e);
                    return;
                }
                stateListener.onCameraStarted(mCamera);
            }
        });
    }

    public void stop() {
        post(new Runnable() {
            @Override
            public void run() {
                closeCamera();
            }
        });
    }

    private void closeCamera() {
        if (mCamera != null) {
            // Clearing the buffered callback first detaches the listener's callback before the
            // preview stops and the camera is released.
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
