/*
 * Drives a native hair-recolouring engine from a GLSurfaceView render thread through the handle in
 * mNativeState. Other threads do not call the engine directly: they post Runnables onto a start
 * queue or an end queue, and onDrawFrame runs these around each frame. Each frame, onDrawFrame
 * creates the engine if needed, drains the start queue, and then either clears the screen
 * (renderer turned off) or renders the latest HairTrackingData. It passes the output texture to a
 * weakly held RenderCallback and finally runs the end tasks. capture is the exception: it reads
 * native capture buffers on the caller's thread into reused bitmaps.
 */
package com.selverel.hairtracker.tensorflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import androidx.annotation.Keep;

import com.selverel.hairtracker.api.HairColoringBlendEffect;
import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.tensorflow.tracking.HairTrackingData;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MFERenderer implements GLSurfaceView.Renderer {
    private static final String TAG = "MFEHair";
    private final WeakReference<Context> mContextRef;
    private final MFEHairView.Region mRegion;
    /**
     * Handle from jniInit, where zero means no engine. It is set in onDrawFrame and reset in
     * close. Every queued task checks it before any jni call.
     */
    private long mNativeState;

    private WeakReference<RenderCallback> mCallbackRef;

    /**
     * Atomic because setTurnOffRenderer may run on any thread while the render thread reads it
     * each frame.
     */
    private AtomicBoolean mTurnOffRenderer = new AtomicBoolean(false);
    /**
     * Guarded by its own monitor. It is drained until empty, so a task posted while draining (same
     * thread, reentrant lock) still runs in that frame.
     */
    private final Queue<Runnable> mRunOnDrawStart = new LinkedList<Runnable>();
    /**
     * Only the tasks present when draining begins run in a frame. A task that re-posts itself, as
     * getOriginalHairColor does, therefore waits for the next frame instead of looping forever.
     */
    private final Queue<Runnable> mRunOnDrawEnd = new LinkedList<Runnable>();
    /**
     * Read and replaced only by code running in onDrawFrame, so it needs no lock of its own.
     */
    private HairTrackingData mHairTrackingData;

    private int mOutputWidth = 0;
    private int mOutputHeight = 0;

    private AtomicBoolean mHasRenderThreadStarted = new AtomicBoolean(false);
    private int mOutFrameTextureId = -1;

    /**
     * Kept between captures and handed to the callback as is, so the next capture overwrites the
     * bitmaps a caller may still hold.
     */
    private Bitmap mInputImage;
    private Bitmap mOutputImage;

    public static void onLibraryLoaded() {
        registerNatives();
    }

    public MFERenderer(Context context, MFEHairView.Region region, RenderCallback callback) {
        mContextRef = new WeakReference<>(context);
        mRegion = region;
        setCallback(callback);
    }

    /**
     * Runs synchronously on the caller's thread. jniRetrieveCapture writes width and height into
     * size and returns the input and output pixel buffers. A null result, or any exception from
     * bitmap creation or copying, is reported through callback.onError instead of being thrown.
     */
    public void capture(final FrameCaptureCallback callback) {
        final int[] size = new int[2];

        try {
            ByteBuffer inputImageBuffer;
            ByteBuffer outputImageBuffer;
            ByteBuffer[] result = jniRetrieveCapture(size);

            if (result != null) {
                inputImageBuffer = result[0];
                outputImageBuffer = result[1];
            } else {
                throw new Exception("Failed to capture frame");
            }

            // Reallocates only when the bitmap is missing, recycled or a different size, so
            // repeated captures at the same size reuse memory.
            if (mInputImage == null || mInputImage.isRecycled() ||
                    mInputImage.getWidth() != size[0] ||
                    mInputImage.getHeight() != size[1]) {
                mInputImage = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            }

            // An ARGB_8888 copy needs width*height*4 bytes. For example, 640x480 needs 1,228,800
            // bytes; a shorter buffer makes copyPixelsFromBuffer throw, which the catch reports.
            mInputImage.copyPixelsFromBuffer(inputImageBuffer);

            if (mOutputImage == null || mOutputImage.isRecycled() ||
                    mOutputImage.getWidth() != size[0] ||
                    mOutputImage.getHeight() != size[1]) {
                mOutputImage = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            }

            mOutputImage.copyPixelsFromBuffer(outputImageBuffer);

            callback.onFrameCaptured(mInputImage, mOutputImage, size[0], size[1]);
        } catch (Exception e) {
            final String msg = "Exception while trying to create bitmaps for capture. " +
                               "Width: " + size[0] + " Height: " + size[1];
            e.printStackTrace();

            callback.onError(e);
        }
    }

    public void clearTargetColor() {
        // Queued so the native call happens on the render thread. It is ignored if the engine has
        // not been created yet.
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniClearTargetLook();
                }
            }
        });
    }

    /**
     * Synchronized with onDrawFrame, so the engine is never destroyed during a frame. Resetting
     * the handle to zero makes repeated calls harmless.
     */
    public synchronized void close() {
        if (mNativeState != 0) {
            jniDestroy();
            mNativeState = 0;
        }
    }

    public void enableCapture() {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniEnableCapture();
                }
            }
        });
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * Returns whatever EGL context is current on the calling thread, so it is meaningful only when
     * called from the render thread.
     */
    public EGLContext getGLContext() {
        return EGL14.eglGetCurrentContext();
    }

    @Keep
    public long getNativeState() {
        return mNativeState;
    }

    public void getOriginalHairColor(final OriginalHairColorCallback callback) {
        // Posted to the end queue so it reads the colour after that frame's rendering. If the
        // engine is not ready, it re-posts itself for the next frame. While the renderer is turned
        // off the request is dropped without a callback. The callback runs on the render thread
        // with three ints.
        postOnDrawEnd(new Runnable() {
            @Override
            public void run() {
                if (mTurnOffRenderer.get()) return;

                if (mNativeState != 0) {
                    int[] originalHairColor = new int[3];
                    jniGetOriginalHairColor(originalHairColor);

                    callback.onOriginalHairColorDetected(originalHairColor);
                } else {
                    postOnDrawEnd(this);
                }
            }
        });
    }

    public int getOutputHeight() {
        return mOutputHeight;
    }

    public int getOutputWidth() {
        return mOutputWidth;
    }

    public boolean hasRenderThreadStarted() {
        return mHasRenderThreadStarted.get();
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        // The engine is created on the render thread during a frame. If the Context has been
        // collected the handle stays zero, rendering is skipped, and creation is retried next
        // frame.
        if (mNativeState == 0) {
            Context context = mContextRef.get();
            if (context != null) {
                mNativeState = jniInit(context.getPackageName(), mRegion);
            }
        }

        synchronized (mRunOnDrawStart) {
            while (!mRunOnDrawStart.isEmpty()) {
                mRunOnDrawStart.poll().run();
            }
        }

        if (mNativeState != 0) {
            // While the flag is set, the native renderer is destroyed and the screen cleared on
            // every frame.
            if (mTurnOffRenderer.get()) {
                jniDestroyRenderer();
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            } else {
                // Renders only when tracking data with a mask exists. A returned texture id of 0
                // means there is no output, and the callback is skipped.
                if (mHairTrackingData != null && mHairTrackingData.hasMask()) {
                    int outTextureId = jniRenderFrame(mHairTrackingData.mask, mHairTrackingData.textureId, mHairTrackingData.histogramState,
                            mOutputWidth, mOutputHeight, mHairTrackingData.recognitionRequested);
                    RenderCallback callback = mCallbackRef.get();
                    if (callback != null && outTextureId != 0) {
                        callback.onRenderingDone(outTextureId);
                    }
                }
            }
        }

        synchronized (mRunOnDrawEnd) {
            // Snapshots the count first; see mRunOnDrawEnd for why.
            int pending = mRunOnDrawEnd.size();
            while (pending-- > 0) {
                mRunOnDrawEnd.poll().run();
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The start notification is queued rather than called here, so it runs inside onDrawFrame
        // with the EGL context current. Both this method and onSurfaceCreated queue it, so the
        // callback can fire more than once for one surface.
        mHasRenderThreadStarted.set(true);
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                RenderCallback callback = mCallbackRef.get();
                if (callback != null) {
                    callback.onRenderThreadStart(EGL14.eglGetCurrentContext());
                }
            }
        });
        // These sizes are passed to jniRenderFrame as the surface width and height.
        mOutputWidth = width;
        mOutputHeight = height;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // notify we are ready to start recieving textures
        mHasRenderThreadStarted.set(true);
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                RenderCallback callback = mCallbackRef.get();
                if (callback != null) {
                    callback.onRenderThreadStart(EGL14.eglGetCurrentContext());
                }
            }
        });
    }

    public void onSurfaceViewDestroyed() {
        // Clears only the flag; the native engine stays alive until close.
        mHasRenderThreadStarted.set(false);
    }

    public void postOnDrawEnd(final Runnable r) {
        synchronized (mRunOnDrawEnd) {
            mRunOnDrawEnd.add(r);
        }
    }

    public void postOnDrawStart(final Runnable r) {
        synchronized (mRunOnDrawStart) {
            mRunOnDrawStart.add(r);
        }
    }

    public void setCallback(RenderCallback callback) {
        mCallbackRef = new WeakReference<>(callback);
    }

    public void setLook(final long lookId,
                        final float hueShift,
                        final float saturation,
                        final HairColoringBlendEffect blendEffect,
                        final float brightness,
                        final float contrast,
                        final float intensity) {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    // The blend effect is converted to its native value on the render thread, when
                    // the task runs.
                    jniSetLook(lookId, hueShift, saturation, blendEffect.getNativeValue(), brightness, contrast, intensity);
                }
            }
        });
    }

    public void setTurnOffRenderer(boolean turnOff) {
        mTurnOffRenderer.set(turnOff);
    }

    public void updateHairTrackingData(final HairTrackingData hairTrackingData) {
        // Replacing the data drops the previous mask reference first. If the engine is not yet
        // created, the new data is discarded rather than kept for later.
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    if (mHairTrackingData != null && mHairTrackingData.hasMask()) {
                        mHairTrackingData.mask = null;
                    }
                    mHairTrackingData = hairTrackingData;
                }
            }
        });
    }

    public void updateSplitRatio(final float ratio) {
        postOnDrawStart(new Runnable() {
            @Override
            public void run() {
                if (mNativeState != 0) {
                    jniSetSplitRatio(ratio);
                }
            }
        });
    }

    @Keep
    public native void jniGetFramebufferWidthHeight(int[] out);

    @Keep
    private native void jniClearTargetLook();

    @Keep
    private native void jniDestroy();

    @Keep
    private native void jniDestroyRenderer();

    @Keep
    private native void jniEnableCapture();

    @Keep
    private native void jniGetOriginalHairColor(int out[]);

    @Keep
    private native long jniInit(String storagePath, MFEHairView.Region region);

    /**
     * Returns the output texture id; onDrawFrame treats 0 as no output.
     */
    @Keep
    private native int jniRenderFrame(Bitmap bmpImage, int textureId, long histogramState, int surfaceWidth, int surfaceHeight, boolean runRecognition);

    /**
     * Writes width then height into captureWidthHeight; onDrawFrame-independent, it is called from
     * capture.
     */
    @Keep
    private native ByteBuffer[] jniRetrieveCapture(int[] captureWidthHeight);

    @Keep
    private native void jniSetLook(long LookID, float HueShift, float Saturation, int Mode, float Lightness, float Contrast, float Fill);

    @Keep
    private native void jniSetSplitRatio(float ratio);

    @Keep
    public static native void registerNatives();

    @Keep
    public interface OriginalHairColorCallback {
        void onOriginalHairColorDetected(int[] color);
    }

    @Keep
    public interface FrameCaptureCallback {
        void onError(Exception e);

		void onFrameCaptured(Bitmap InputImage, Bitmap OutputImage, int Width, int Height);

    }

    public interface RenderCallback {
        void onRenderingDone(int texId);

        void onRenderThreadStart(EGLContext textureContext);

        void onRenderThreadStop();
    }
}
