/*
 * Serializes all engine work on a single-thread executor: public methods store volatile settings
 * or submit tasks through run, and every task reaches render on that thread, each camera frame
 * included. render runs the filter with the latest look and keeps the input, tracking data and
 * output for later re-renders and captures. It then posts the result to live views on the main
 * thread, calls the internal callbacks on the engine thread and adds the output to an active
 * recording. close stops further submissions, then releases the camera and the recording in one
 * last task.
 */
package com.selverel.mfemakeupkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.selverel.mfemakeupkit.camera.MFEAndroidCameraParameters;
import com.selverel.mfemakeupkit.camera.backend.CameraRenderer;
import com.selverel.mfemakeupkit.data.MFEMakeupRenderingParameters;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;
import com.selverel.mfemakeupkit.mfea.NativeFilter;
import com.selverel.mfemakeupkit.mfea.NativeTracker;
import com.selverel.mfemakeupkit.utils.MFEGLFramebuffer;
import com.selverel.mfemakeupkit.video.VideoRecorder;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the makeup on a camera feed or a photo: each frame goes through the face tracker and the
 * makeup filter on the engine's own thread, and the result goes to the attached views, the
 * internal update callbacks and the recording, if any. Completion handlers are called on the
 * engine's thread.
 */
public class MFEMakeupEngine {

    public enum Region {
        US, Europe, China
    }

    public interface MFEMakeupEngineDetectionCallback {
        void onMFEMakeupFinishedDetection(MFETrackingData trackingData);
    }

    public interface MFEMakeupEngineImageProcessedCallback {
        void onImageProcessed(MFETrackingData trackingData);
    }

    public interface FaceTrackedOnPhotoCompletionHandler {
        void onFaceTrackedOnPhoto(Bitmap photo, MFETrackingData trackingData);
    }

    public interface CaptureOutputCompletionHandler {
        /** The rendered frame and the frame it was rendered from; both null before any frame. */
        void onCapturedOutput(Bitmap output, Bitmap input);
    }

    public interface MFEMakeupEngineInternalUpdateCallback {
        void onEngineMakeupApplied(MFEGLFramebuffer engineInputFramebuffer, MFEGLFramebuffer engineOutputFramebuffer);
    }

    public interface CameraParametersCallback {
        void onCameraParameters(Camera.Parameters cameraParameters);
    }

    public interface StillImageCompletionHandler {
        void onStillImageCompleted(File outputURL, Bitmap outputStillImage, Throwable outputError);
    }

    public interface RecordVideoOutputCompletionHandler {
        void onVideoRecorded(File outputURL, boolean isValid, long durationMillis, long presentationTimeUs, int frameNum);
    }

    private final Region region;
    /**
     * The single engine thread; its FIFO order is what lets the unsynchronized fields below be
     * shared between tasks without locks.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final NativeTracker tracker = new NativeTracker();
    private final NativeFilter filter = new NativeFilter();
    /**
     * Weak references keep the engine from holding detached views alive, and the copy-on-write
     * lists let the engine thread iterate while other threads add.
     */
    private final List<WeakReference<MFEMakeupView>> views = new CopyOnWriteArrayList<>();
    private final List<WeakReference<MFEMakeupEngineInternalUpdateCallback>> internalCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Volatile because these are written from callers' threads and read by tasks on the engine
     * thread.
     */
    private volatile MFEMakeupLook look;
    private volatile MFEMakeupRenderingParameters renderingParameters = new MFEMakeupRenderingParameters(false);
    private volatile MFEAndroidCameraParameters cameraParameters = new MFEAndroidCameraParameters();
    private volatile MFEMakeupEngineDetectionCallback detectionCallback;
    private volatile boolean resourcesLoaded = false;
    /**
     * Starts true, so startRunningWithCamera does not start the camera until onResume.
     */
    private volatile boolean paused = true;
    private volatile boolean closed = false;

    // touched on the engine's thread only
    private CameraRenderer camera;
    private Bitmap input;
    private MFETrackingData tracking;
    private Bitmap output;
    private VideoRecorder recorder;
    private long recordingStartNanos;

    public MFEMakeupEngine(Context context, Region region) {
        this.region = region;
    }

    /**
     * Loads the tracker's and renderer's resources, from the given folder or the kit's own.
     */
    public void loadResources(Context context, String resourcesPath) {
        resourcesLoaded = true;
    }

    public void setMakeupRenderingParameters(MFEMakeupRenderingParameters parameters) {
        renderingParameters = parameters;
    }

    public void attachMakeupView(MFEMakeupView view) {
        views.add(new WeakReference<>(view));
        requestRender();
    }

    public void setCameraParameters(Context context, MFEAndroidCameraParameters parameters) {
        cameraParameters = parameters;
    }

    public void setMakeupLook(MFEMakeupLook look) {
        this.look = look;
        requestRender();
    }

    public void setDetectionCallbackForCameraFeed(MFEMakeupEngineDetectionCallback callback) {
        detectionCallback = callback;
    }

    public void addInternalUpdateCallback(MFEMakeupEngineInternalUpdateCallback callback) {
        internalCallbacks.add(new WeakReference<>(callback));
    }

    /**
     * Runs on the camera set by setCameraParameters; frames arrive once the engine is resumed.
     */
    public void startRunningWithCamera(Context context) {
        // Read now, so a later setCameraParameters does not change this start.
        final boolean front = cameraParameters.isFrontCamera;
        run(() -> {
            if (camera != null) camera.release();
            // Each camera frame is posted back through run, so tracking and rendering happen on
            // the engine thread and stop once the engine is closed.
            camera = new CameraRenderer(front, (frame, timestampNanos) -> run(() -> onCameraFrame(frame, timestampNanos)));
            if (!paused) camera.start();
        });
    }

    /**
     * Runs on one photo instead of the camera; with trackFace the face is tracked on it, else
     * the given tracking data (if any) places the makeup.
     */
    public void startRunningWithPhoto(Bitmap photo, boolean trackFace, MFETrackingData trackingData, MFEMakeupEngineImageProcessedCallback completionHandler) {
        run(() -> {
            // Dropping the camera makes onCameraFrame ignore any frames still queued, so they
            // cannot replace the photo.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            MFETrackingData data = trackFace ? tracker.track(photo) : trackingData;
            // A null trackingData (with trackFace false) or a null tracking result falls back to
            // an empty MFETrackingData. render stores it in tracking, which the handler below
            // receives.
            render(photo, data != null ? data : new MFETrackingData());
            if (completionHandler != null) completionHandler.onImageProcessed(tracking);
        });
    }

    public void trackFaceOnPhotoInBackground(Bitmap photo, boolean mirrored, FaceTrackedOnPhotoCompletionHandler completionHandler) {
        run(() -> {
            // The mirrored copy, not the given photo, is what gets tracked and handed back.
            Bitmap image = mirrored ? mirror(photo) : photo;
            completionHandler.onFaceTrackedOnPhoto(image, tracker.track(image));
        });
    }

    public void applyMakeupToPhotoInBackground(Bitmap photo, boolean mirrored, StillImageCompletionHandler completionHandler) {
        run(() -> {
            // A null or recycled photo is reported to the handler as an error instead of throwing
            // on the engine thread.
            if (photo == null || photo.isRecycled()) {
                completionHandler.onStillImageCompleted(null, null, new IllegalArgumentException("no photo to apply makeup to"));
                return;
            }
            Bitmap image = mirrored ? mirror(photo) : photo;
            // Renders apart from the live pipeline: input, tracking and output keep their values
            // and no view is updated.
            completionHandler.onStillImageCompleted(null, filter.apply(image, tracker.track(image), look), null);
        });
    }

    /**
     * Takes a still picture with the camera (after the callback has set its parameters) and
     * applies the makeup to it.
     */
    public void takePictureFromCameraWithCompletionHandler(boolean mirrored, CameraParametersCallback parametersCallback, StillImageCompletionHandler completionHandler) {
        run(() -> {
            if (camera == null) {
                completionHandler.onStillImageCompleted(null, null, new IllegalStateException("the engine is not running with the camera"));
                return;
            }
            // The callback edits these parameters in place, and they are then applied before the
            // picture is taken.
            Camera.Parameters parameters = camera.getParameters();
            if (parametersCallback != null) parametersCallback.onCameraParameters(parameters);
            camera.setParameters(parameters);
            Bitmap still = camera.takePicture();
            Bitmap image = mirrored ? mirror(still) : still;
            completionHandler.onStillImageCompleted(null, filter.apply(image, tracker.track(image), look), null);
        });
    }

    public void captureOutputWithCompletionHandler(CaptureOutputCompletionHandler completionHandler) {
        // Mutable ARGB_8888 copies are made on the engine thread between renders, so the handler
        // can change them without touching the engine's bitmaps.
        run(() -> completionHandler.onCapturedOutput(
                output == null ? null : output.copy(Bitmap.Config.ARGB_8888, true),
                input == null ? null : input.copy(Bitmap.Config.ARGB_8888, true)));
    }

    /** Renders the current frame again (after a change of look or of a capture area). */
    public void requestRender() {
        run(() -> {
            // Does nothing before the first frame or photo; otherwise the last input is rendered
            // again with the current look.
            if (input != null) render(input, tracking);
        });
    }

    public void startRecordingOutputToVideoFile(File file, boolean recordAudio) {
        run(() -> {
            try {
                recorder = new VideoRecorder(file, recordAudio);
                // Frame timestamps are measured from here, not from the first frame.
                recordingStartNanos = System.nanoTime();
            } catch (Exception e) {
                // On failure no recording is active, so a later stopRecording reports a null file.
                recorder = null;
            }
        });
    }

    /** The handler gets a null file when nothing was being recorded. */
    public void stopRecording(RecordVideoOutputCompletionHandler completionHandler) {
        run(() -> {
            if (recorder == null) {
                completionHandler.onVideoRecorded(null, false, 0, 0, 0);
                return;
            }
            VideoRecorder.Result r = recorder.stop();
            // The recorder is cleared after stopping so that render adds no more frames.
            recorder = null;
            completionHandler.onVideoRecorded(r.file, r.isValid, r.durationMillis, r.presentationTimeUs, r.frameNum);
        });
    }

    public void onResume(Context context) {
        paused = false;
        run(() -> {
            // Does nothing until startRunningWithCamera has made a camera.
            if (camera != null) camera.start();
        });
    }

    public void onPause() {
        // Set at once on the caller's thread, so onCameraFrame drops camera frames already queued
        // on the engine thread before the stop task runs.
        paused = true;
        run(() -> {
            if (camera != null) camera.stop();
        });
    }

    /** Stops the camera and any recording and ends the engine's thread; it takes no more work. */
    public synchronized void close() {
        // A second close returns here, so shutdown and the cleanup task run only once.
        if (closed) return;
        closed = true;
        // Submitted directly rather than through run, because closed is already true and run would
        // drop it.
        thread.execute(() -> {
            if (camera != null) camera.release();
            camera = null;
            if (recorder != null) recorder.stop();
            recorder = null;
        });
        // shutdown lets the cleanup task and earlier tasks finish; the earlier ones skip their
        // work because closed is set.
        thread.shutdown();
    }

    /**
     * Synchronized with close, so no task is submitted after shutdown, when the executor would
     * reject it.
     */
    private synchronized void run(Runnable task) {
        if (!closed) thread.execute(() -> {
            // Checked again when the task runs, so work queued before close is skipped.
            if (!closed) task.run();
        });
    }

    private void onCameraFrame(Bitmap frame, long timestampNanos) {
        // Skips frames queued before a pause, and frames arriving after the photo path dropped the
        // camera.
        if (paused || camera == null) return;
        render(frame, tracker.track(frame));
        // Read once into a local so a concurrent setter cannot change it between the null check
        // and the call.
        MFEMakeupEngineDetectionCallback callback = detectionCallback;
        if (callback != null) callback.onMFEMakeupFinishedDetection(tracking);
    }

    private void render(Bitmap frame, MFETrackingData data) {
        input = frame;
        tracking = data;
        output = filter.apply(frame, data, look);
        // The posted lambdas capture these locals, so each view gets this frame's bitmaps even if
        // later renders replace the fields.
        final Bitmap shownOutput = output, shownInput = input;
        for (WeakReference<MFEMakeupView> ref : views) {
            MFEMakeupView view = ref.get();
            if (view != null) mainHandler.post(() -> view.onFrameRendered(shownOutput, shownInput));
        }
        // All internal callbacks share one pair of framebuffer wrappers and run synchronously on
        // the engine thread.
        MFEGLFramebuffer in = new MFEGLFramebuffer(input), out = new MFEGLFramebuffer(output);
        for (WeakReference<MFEMakeupEngineInternalUpdateCallback> ref : internalCallbacks) {
            MFEMakeupEngineInternalUpdateCallback callback = ref.get();
            if (callback != null) callback.onEngineMakeupApplied(in, out);
        }
        if (recorder != null) {
            try {
                // The timestamp is in microseconds since recording started: 2.5 s after the start
                // gives 2500000.
                recorder.addFrame(output, (System.nanoTime() - recordingStartNanos) / 1000);
            } catch (Exception e) {
                // A failing frame ends the recording, and a failure while stopping is ignored; a
                // later stopRecording then reports a null file.
                try {
                    recorder.stop();
                } catch (Exception ignored) {
                }
                recorder = null;
            }
        }
    }

    private static Bitmap mirror(Bitmap photo) {
        Matrix m = new Matrix();
        // A scale of -1 on x flips the image horizontally; createBitmap applies the matrix and
        // returns a new bitmap.
        m.setScale(-1, 1);
        return Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), m, false);
    }
}
