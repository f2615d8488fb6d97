// Stand-in for the makeup kit's camera backend (the device camera and its GL texture renderer):
// opens the platform camera for its parameters and, while running, hands on frames of the scene it
// is shown with setScene() (a plain grey picture until then).
package com.selverel.mfemakeupkit.camera.backend;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CameraRenderer {

    public interface FrameListener {
        void onCameraFrame(Bitmap frame, long timestampNanos);
    }

    private static volatile Bitmap scene;

    private final boolean front;
    private final FrameListener listener;
    private Camera camera;
    private ScheduledExecutorService frames;

    public static void setScene(Bitmap picture) {
        scene = picture;
    }

    private static Bitmap currentScene() {
        Bitmap s = scene;
        if (s == null) {
            s = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            s.eraseColor(Color.GRAY);
            scene = s;
        }
        return s;
    }

    public CameraRenderer(boolean front, FrameListener listener) {
        this.front = front;
        this.listener = listener;
    }

    public synchronized void start() {
        if (frames != null) return;
        if (camera == null) {
            camera = Camera.open(front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        }
        camera.startPreview();
        frames = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in camera");
            t.setDaemon(true);
            return t;
        });
        frames.scheduleAtFixedRate(() -> listener.onCameraFrame(currentScene().copy(Bitmap.Config.ARGB_8888, false), System.nanoTime()),
                0, 100, TimeUnit.MILLISECONDS);
    }

    public synchronized void stop() {
        if (frames != null) {
            frames.shutdownNow();
            frames = null;
            camera.stopPreview();
        }
    }

    public synchronized void release() {
        stop();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    public synchronized void setParameters(Camera.Parameters parameters) {
        camera.setParameters(parameters);
    }

    /** A full still picture of the scene. */
    public Bitmap takePicture() {
        return currentScene().copy(Bitmap.Config.ARGB_8888, false);
    }
}
