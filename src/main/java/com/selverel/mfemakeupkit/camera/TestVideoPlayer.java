/*
 * Declares a video-test helper whose four static entry points each throw IllegalStateException on
 * every call, so none of them starts, stops, updates or releases anything. CameraFrameState groups
 * the per-frame camera data that updateVideoFrame takes: renderer, timestamp, surface texture,
 * rotation, frame listener, texture ids and tag.
 */
package com.selverel.mfemakeupkit.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;

class TestVideoPlayer {
    private static MediaPlayer mediaPlayer;
    private final static Object lock = new Object();

    static void startVideoTest(final Context context) {
        throw new IllegalStateException("this is for testing with video only");
    }

    static void stopVideoTest() {
        throw new IllegalStateException("this is for testing with video only");
    }

    static boolean updateVideoFrame(final CameraFrameState cameraFrameState) {
        throw new IllegalStateException("this is for testing with video only");
    }

    static void releaseVideoTest() {
        throw new IllegalStateException("this is for testing with video only");
    }

    static class CameraFrameState {
        com.selverel.mfemakeupkit.camera.backend.CameraRenderer renderer;
        Long timestamp;
        SurfaceTexture surfaceTexture;
        /**
         * The enabled and timestamp fields are boxed types, so they start as null rather than
         * false or zero; only tag has a non-null default.
         */
        Boolean enabled;
        MFEAndroidCameraParameters.CameraRotation rotation;
        SurfaceTexture.OnFrameAvailableListener frameListener;
        int[] textureIds;
        String tag = "";
    }
}
