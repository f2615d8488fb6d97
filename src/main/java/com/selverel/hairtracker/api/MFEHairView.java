package com.selverel.hairtracker.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.selverel.hairtracker.recording.VideoRecorder;
import com.selverel.hairtracker.render.FpsCounter;
import com.selverel.hairtracker.render.GraphicsUtils;
import com.selverel.hairtracker.tensorflow.tracking.HairTrackingData;
import com.selverel.hairtracker.tensorflow.tracking.HairTracker;
import com.selverel.hairtracker.tensorflow.MFERenderer;
import com.selverel.hairtracker.tensorflow.camera.CameraFrame;
import com.selverel.hairtracker.tensorflow.frame.BitmapFrameProducer;
import com.selverel.hairtracker.tensorflow.frame.CameraFrameProducer;
import com.selverel.hairtracker.tensorflow.frame.FrameConsumer;
import com.selverel.hairtracker.tensorflow.frame.FrameProducer;
import com.selverel.hairtracker.VideoFrameSink;
import com.selverel.mfemakeupkit.NativeLibraryLoader;

import java.io.File;

/**
 * View that renders a hair coloring look onto the frames supplied by its {@link FrameProducer}.
 * Call {@link #init(Region)} before using it.
 */
public class MFEHairView extends GLSurfaceView implements HairTracker.HairTrackerListener, MFERenderer.RenderCallback, FrameConsumer {
    /**
     * Regions that can be passed to {@link #init(Region)}.
     */
    @Keep
    public enum Region {
        US, Europe, China
    }

    /**
     * Completion handler for {@link #stopRecording(RecordVideoOutputCompletionHandler)}.
     */
    @Keep
    public interface RecordVideoOutputCompletionHandler {
        /**
         * Invoked once recording has stopped. When nothing was being recorded, the file is null,
         * the flag is false and both timestamps are 0.
         */
        @Keep
        void onVideoRecorded(File outputFile, boolean isUseAlternateVideoFile, long startTimestampMillis, long endTimestampMillis);
    }

    /**
     * Callback for {@link #getOriginalHairColor(OriginalHairColorCallback)}.
     */
    @Keep
    public interface OriginalHairColorCallback extends MFERenderer.OriginalHairColorCallback {
        @Override
        void onOriginalHairColorDetected(int[] originalHairColor);
    }

    /**
     * The tag used with this view in logging.
     */
    private static final String TAG = "MFEHair";
    private final FpsCounter fpsTracker = new FpsCounter();

    /**
     * Set by init but not read in this class; the renderer and the tracker get the region
     * directly.
     */
    public Region serverRegion;
    private Region mRegion;

    /**
     * Written by the render thread and read by the thread waiting in onPause; both access it under
     * mWaitForLastDrawToFinish.
     */
    volatile boolean mLastDrawAlreadyFinished;
    final Object mWaitForLastDrawToFinish = new Object();

    boolean saveMask = true;
    final Object saveLock = new Object();

    /**
     * The native library is initialised before anything else touches native code.
     */
    public MFEHairView(Context context) {
        super(context);
        NativeLibraryLoader.initialize();
    }

    public MFEHairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        NativeLibraryLoader.initialize();
    }

    /**
     * Native initialization, called from {@link #init(Region)}.
     */
    @Keep
    private native void jniInit(AssetManager am);

    /**
     * The input frame provider (e.g. {@link CameraFrameProducer}) to this view.
     */
    FrameProducer mFrameProducer;

    HairTracker mHairTrackingThread;

    /**
     * The renderer of this view.
     */
    MFERenderer mRenderer;

    // for video recording
    private VideoRecorder mVideoRecorder;

    private int[] videoFrameBufferDimension;


    /**
     * Checks if the Android CAMERA permission has been granted.
     *
     * @return true if the Android CAMERA permission has been granted; false otherwise.
     */
    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Registers the native methods once the native library has been loaded.
     */
    public static void onLibraryLoaded() {
        // Must be called only after the native library is loaded, since registerNatives is itself
        // native.
        registerNatives();
    }

    //region Lifecycle

    /**
     * Pauses hair tracking, the frame producer and the renderer, and waits for the last draw
     * to finish.
     */
    @Override
    @Keep
    public void onPause() {
        if (mHairTrackingThread != null) {
            mHairTrackingThread.pause();
            if (this.mFrameProducer instanceof BitmapFrameProducer)
                ((BitmapFrameProducer) mFrameProducer).emitFrame();
        }
        stopProducer();
        mRenderer.setTurnOffRenderer(true);
        if (mRenderer.hasRenderThreadStarted()) {
            // Clear the flag before posting, so a value left from an earlier pause or surface
            // teardown cannot end this wait early.
            mLastDrawAlreadyFinished = false;
            // The runnable runs after a draw, on the render thread. It sets the flag under the
            // same monitor the caller waits on.
            mRenderer.postOnDrawEnd(new Runnable() {
                @Override
                public void run() {
                    synchronized (mWaitForLastDrawToFinish) {
                        mLastDrawAlreadyFinished = true;
                        mWaitForLastDrawToFinish.notify();
                    }
                }
            });
            // In RENDERMODE_WHEN_DIRTY nothing draws unless a render is requested. Without this
            // call the posted runnable would never run and the wait below would not return.
            requestRender();
            synchronized (mWaitForLastDrawToFinish) {
                try {
                    // The draw may already have finished before this thread takes the monitor.
                    // Checking the flag first avoids waiting for a notify that has already
                    // happened. An interrupt only prints the trace and stops waiting.
                    if (!mLastDrawAlreadyFinished) {
                        mWaitForLastDrawToFinish.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resumes the renderer, hair tracking and, for camera input, the frame producer.
     */
    @Override
    @Keep
    public void onResume() {
        mRenderer.setTurnOffRenderer(false);
        requestRender();
        // If the render thread has not started yet, onRenderThreadStart resumes the tracker
        // instead.
        if (mRenderer.hasRenderThreadStarted() && mHairTrackingThread != null) {
            mHairTrackingThread.resume();
        }

        // Only camera input is restarted here; a photo producer stopped in onPause is not.
        if (mFrameProducer instanceof CameraFrameProducer) {
            startProducer();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestRender();
        }
    }

    private void startProducer() {
        mFrameProducer.start(mRenderer.getOutputWidth(), mRenderer.getOutputHeight());
    }

    private void stopProducer() {
        if (mFrameProducer != null) {
            mFrameProducer.stop();
        }
    }

    //endregion

    //region Public API

    /**
     * The initializer for this view.
     *
     * @param initializationServerRegion the region handed to the renderer and the hair tracker; must not be null.
     */
    @Keep
    public void init(Region initializationServerRegion) {
        jniInit(getContext().getAssets());

        serverRegion = initializationServerRegion;
        if (initializationServerRegion == null) {
            throw new IllegalArgumentException("region must not be null");
        }
        mRegion = initializationServerRegion;
        // GLSurfaceView requires the client version to be set before setRenderer, and the render
        // mode after it.
        setEGLContextClientVersion(2);
        setRenderer(mRenderer = new MFERenderer(getContext(), initializationServerRegion, this));
        // Frames are drawn only on requestRender. This is why every state change in this class
        // requests a render.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        // Defaults to the front camera. It is not started here; onResume starts camera producers.
        mFrameProducer = new CameraFrameProducer(true, this, getContext(), this.mRenderer);
    }

    @Override
    public void onFrameProducerStarted() {
        // The first frame is drawn only on request, because the render mode is when-dirty.
        requestRender();
    }

    @Override
    public void onGetFrameForHairTracking(HairTracker hairTracker, int width, int height, CameraFrame cameraFrame) {

    }

    /**
     * Called when hair tracking for a frame is done.
     */
    @Override
    public void onHairTrackingDone(HairTracker hairTracker, HairTrackingData hairTrackingData, long timestamp) {
        // The renderer gets the new tracking data before a render is requested, so the next draw
        // uses it.
        mRenderer.updateHairTrackingData(hairTrackingData);
        fpsTracker.tick();
        requestRender();
    }

    @Override
    public void onReceivedFrame(Bitmap frame, boolean frontCameraPreviewMirrored, boolean enableAudioTrack) {
        // Frames arriving before the render thread has created the tracker are dropped.
        if (mHairTrackingThread != null)
            mHairTrackingThread.submitFrame(frame, frontCameraPreviewMirrored, enableAudioTrack);
    }

    @Override
    public void onRenderThreadStart(EGLContext context) {
        // The tracker is created once, on the first render thread start, because it needs the
        // renderer's EGL context. Later starts reuse it and pass the new context through onResume.
        if (mHairTrackingThread == null) {
            mHairTrackingThread = new HairTracker(getContext(), mRegion, context);
            mHairTrackingThread.setListener(this);
        }
        mHairTrackingThread.onResume(context);
        mHairTrackingThread.resume();
    }

    @Override
    public void onRenderThreadStop() {
        if (mHairTrackingThread != null) {
            // Tracking is paused before the tracker's own onPause, mirroring onRenderThreadStart.
            mHairTrackingThread.pause();
            mHairTrackingThread.onPause();
        }
    }

    /**
     * Passes the rendered texture to the video recorder while recording.
     */
    @Override
    public void onRenderingDone(int textureId) {
        // Non-null only between startRecordingOutputToVideoFile and stopRecording. Both set it on
        // the render thread, together with videoFrameBufferDimension.
        if (mVideoRecorder != null) {
            VideoFrameSink frameSink = mVideoRecorder.getFrameSink();
            frameSink.encodeFrame(videoFrameBufferDimension[0], videoFrameBufferDimension[1], textureId,
                    Long.valueOf(mVideoRecorder.getPresentationTime()));
        }
    }

    /**
     * Captures the current rendered frame. For photo input the photo frame is emitted again so
     * that a frame gets rendered for the capture.
     *
     * @param callback receives the captured bitmaps.
     */
    @Keep
    public void captureFrame(final MFERenderer.FrameCaptureCallback callback) {
        // Capture is enabled before the photo is emitted again, so the frame rendered from that
        // emit is the one captured.
        mRenderer.enableCapture();

        if (mFrameProducer instanceof BitmapFrameProducer)
            ((BitmapFrameProducer) mFrameProducer).emitFrame();
        // Exceptions from capture are only printed, and the callback is not invoked.
        try {
            mRenderer.capture(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the current frame and scales and center-crops the bitmaps to the renderer's
     * output size. Errors are only printed, not passed to the callback.
     *
     * @param callback receives the cropped bitmaps and the output width and height.
     */
    @Keep
    public void captureFrameMaintainAspect(final MFERenderer.FrameCaptureCallback callback) {
        captureFrame(new MFERenderer.FrameCaptureCallback() {
            @Override
            public void onFrameCaptured(Bitmap bitmap, Bitmap fullSizeBitmap, int actualHeightPixels, int actualWidthPixels) {
                int width = mRenderer.getOutputWidth();
                int height = mRenderer.getOutputHeight();
                String string = "MFEHairView width: " + width + ", height: " + height;
                // scaleCenterCrop takes height before width.
                bitmap = scaleCenterCrop(bitmap, height, width);
                fullSizeBitmap = scaleCenterCrop(fullSizeBitmap, height, width);
                callback.onFrameCaptured(bitmap, fullSizeBitmap, width, height);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Gets the original hair color detected by the renderer.
     *
     * @param callback is invoked on the main thread.
     */
    @Keep
    public void getOriginalHairColor(final OriginalHairColorCallback callback) {
        mRenderer.getOriginalHairColor(new OriginalHairColorCallback() {
            @Override
            public void onOriginalHairColorDetected(final int[] originalHairColor) {
                // The renderer may report from a thread other than the main thread. The result is
                // re-posted so the caller always receives it on the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onOriginalHairColorDetected(originalHairColor);
                    }
                });
            }
        });
    }

    /**
     * Clears the renderer's target color.
     */
    @Keep
    public void clearTargetColor() {
        mRenderer.clearTargetColor();
        // For photo input the photo is emitted again so the change reaches a rendered frame.
        // Camera input picks it up with its next frame.
        if (mFrameProducer instanceof BitmapFrameProducer)
            ((BitmapFrameProducer) mFrameProducer).emitFrame();
    }

    @Keep
    public void setCompareRatio(float newSplitRatio) {
        mRenderer.updateSplitRatio(newSplitRatio);
        // Same redraw rule as clearTargetColor.
        if (mFrameProducer instanceof BitmapFrameProducer)
            ((BitmapFrameProducer) mFrameProducer).emitFrame();
    }

    @Deprecated
    @Keep
    public void updateCompareRatio(float newSplitRatio) {
        mRenderer.updateSplitRatio(newSplitRatio);
        if (mFrameProducer instanceof BitmapFrameProducer)
            ((BitmapFrameProducer) mFrameProducer).emitFrame();
    }

    /**
     * Starts recording the rendered output to a video file. A recording that is still running
     * is finished and discarded first.
     *
     * @param outputFile the file to record to.
     */
    @Keep
    public void startRecordingOutputToVideoFile(final File outputFile, final boolean isUsingAlternateFileDescriptor) {
        // Runs on the render thread after a draw, where EGL14.eglGetCurrentContext returns the
        // renderer's context. The recorder is built with that context, and the texture ids passed
        // to onRenderingDone belong to it.
        mRenderer.postOnDrawEnd(new Runnable() {
            @Override
            public void run() {
                //if in video recording mode
                if (mVideoRecorder != null) {
                    // A recording still running is finished and its sink closed. Its file and
                    // timestamps are not reported to anyone.
                    mVideoRecorder.finish();
                    mVideoRecorder.getFrameSink().close();
                    mVideoRecorder = null;
                }

                EGLContext eglContext = EGL14.eglGetCurrentContext();
                mVideoRecorder = new VideoRecorder(eglContext, outputFile, isUsingAlternateFileDescriptor);

                videoFrameBufferDimension = new int[2];
                mRenderer.jniGetFramebufferWidthHeight(videoFrameBufferDimension);
                String msg = "height: " + videoFrameBufferDimension[1] + " width: " + videoFrameBufferDimension[0];
                // The recorder is initialised only when the framebuffer width is positive.
                if (videoFrameBufferDimension[0] > 0) {
                    mVideoRecorder.init(videoFrameBufferDimension[0], videoFrameBufferDimension[1]);
                }
            }
        });
    }

    /**
     * Stops recording video of this view.
     *
     * @param completionHandler is called with the recorded file, or with null if nothing was recorded.
     */
    @Keep
    public void stopRecording(final RecordVideoOutputCompletionHandler completionHandler) {
        // Posted to the render thread so it is ordered with onRenderingDone, which encodes into
        // the same recorder. The completion handler is therefore called on the render thread.
        mRenderer.postOnDrawEnd(new Runnable() {
            @Override
            public void run() {
                if (mVideoRecorder != null) {
                    mVideoRecorder.finish();
                    mVideoRecorder.getFrameSink().close();

                    // cache the recorder's state before releasing it
                    File outputFile = mVideoRecorder.outputFile;
                    boolean isUsingAlternateFile = mVideoRecorder.flag;
                    long startTimestampMillis = mVideoRecorder.startMillis;
                    long endTimestampMillis = mVideoRecorder.endMillis;

                    mVideoRecorder = null;

                    if (completionHandler != null)
                        completionHandler.onVideoRecorded(outputFile, isUsingAlternateFile, startTimestampMillis, endTimestampMillis);
                } else {
                    if (completionHandler != null)
                        completionHandler.onVideoRecorded(null, false, 0, 0);
                }
            }
        });
    }

    /**
     * Starts rendering on the photo {@code inputBitmap} instead of camera input. Must be called
     * on the UI thread.
     *
     * @param inputBitmap must have its {@link Bitmap.Config} be {@code ARGB_8888}.
     */
    public void startRunningWithPhoto(Bitmap inputBitmap) {

        if (!GraphicsUtils.isMainThread())
            throw new IllegalStateException("must call startRunningWithPhoto() of MFEMakeupEngine in UI thread");

        // Only a live, non-empty ARGB_8888 bitmap is accepted.
        if (inputBitmap == null || inputBitmap.isRecycled() || inputBitmap.getWidth() <= 0 || inputBitmap.getHeight() <= 0 || inputBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Invalid bitmap to apply makeup on");
        }

        // The old producer is stopped first, so two producers never feed this view at once.
        if (mFrameProducer != null) {
            mFrameProducer.stop();
        }
        mFrameProducer = new BitmapFrameProducer(this, inputBitmap);
        mFrameProducer.start(mRenderer.getOutputWidth(), mRenderer.getOutputHeight());

        // Rates measured on earlier input do not carry over to the new photo.
        fpsTracker.reset();
    }

    /**
     * Starts rendering on camera input. Must be called on the UI thread.
     *
     * @param context    is the current {@link Context}.
     * @param parameters selects the front or back camera.
     */
    public void startRunningWithCamera(Context context, MFEAndroidCameraParameters parameters) {
        if (!GraphicsUtils.isMainThread()) {
            throw new IllegalStateException("must call startRunningWithCamera() of MFEMakeupEngine in UI thread");
        }

        if (context == null) {
            throw new IllegalArgumentException("context cannot be null when calling startRunningWithCamera() in MFEMakeupEngine");
        }

        if (mFrameProducer != null) {
            mFrameProducer.stop();
        }
        // Throws a NullPointerException if parameters is null; only context is checked above.
        mFrameProducer = new CameraFrameProducer(parameters.isFrontCamera, this, context, mRenderer);
        mFrameProducer.start(mRenderer.getOutputWidth(), mRenderer.getOutputHeight());
    }

    /**
     * Releases anyone waiting for the last draw and notifies the renderer and the hair tracker.
     *
     * @param holder is the SurfaceHolder whose surface is being destroyed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        // No more draws come once the surface is gone. Setting the flag and notifying here
        // releases a thread blocked in onPause.
        synchronized (mWaitForLastDrawToFinish) {
            mLastDrawAlreadyFinished = true;
            mWaitForLastDrawToFinish.notify();
            mRenderer.onSurfaceViewDestroyed();
            if (mHairTrackingThread != null)
                mHairTrackingThread.onPause();
        }
    }

    /**
     * Pauses hair tracking.
     */
    @Keep
    public void pauseTrack() {
        if (mHairTrackingThread != null) mHairTrackingThread.pause();
    }

    /**
     * Resumes hair tracking.
     */
    @Keep
    public void resumeTrack() {
        if (mHairTrackingThread != null) mHairTrackingThread.resume();
    }

    public void setLook(HairColoringLook look) {
        // use a copy of the look, so that the calling thread can keep modifying it
        final HairColoringLook cur = look.clone();
        // All look values go to the renderer in one call, while holding the renderer's monitor.
        synchronized (mRenderer) {
            mRenderer.setLook(cur.swatch.getNativeState(), cur.hairColorIntensity, cur.shineIntensity,
                    cur.blendEffect, cur.blendEffectParams.blendGradientTopOffset,
                    cur.blendEffectParams.blendGradientBottomOffset, cur.skinSmoothingAmount);
        }
        requestRender();
    }

    static private Bitmap scaleCenterCrop(Bitmap source, int newHeight, int newWidth) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        float xScale = (float) newWidth / sourceWidth;
        float yScale = (float) newHeight / sourceHeight;
        // The larger factor makes the source cover the whole target; the overflow is cropped
        // evenly. Example: a 1000x500 source and a 400x400 target give xScale 0.4 and yScale 0.8,
        // so scale 0.8. That yields 800x400, left -200, top 0, and 200 px fall off each side.
        float scale = Math.max(xScale, yScale);

        // Now get the size of the source bitmap when scaled
        float scaledWidth = scale * sourceWidth;
        float scaledHeight = scale * sourceHeight;

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        float left = (newWidth - scaledWidth) / 2;
        float top = (newHeight - scaledHeight) / 2;

        // The target rectangle for the new, scaled version of the source bitmap
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        Bitmap dest = Bitmap.createBitmap(newWidth, newHeight, source.getConfig());
        Canvas canvas = new Canvas(dest);
        // A null source rect draws the whole source into targetRect; parts outside dest are
        // clipped.
        canvas.drawBitmap(source, null, targetRect, null);

        return dest;
    }

    //endregion

    //region Native methods

    /**
     * Registers the native methods.
     */
    @Keep
    public static native void registerNatives();
    //endregion
}
