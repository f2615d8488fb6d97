/*
 * Runs hair segmentation on submitted camera bitmaps and reports each result as HairTrackingData
 * to a weakly held listener. The constructor reads GL_MAX_TEXTURE_SIZE and posts creation of the
 * native tracker to this thread's handler. submitFrame validates the bitmap, may downscale it to
 * fit the texture limit, and keeps an ALPHA_8 mask matching the frame. processFrame then uploads
 * the frame through runAsync while segmentation fills the mask on the caller's thread, builds a
 * colour histogram, waits for the upload and notifies the listener. pause, resume and close only
 * toggle the closed flag through runAsync, which makes processFrame return early.
 */
package com.selverel.hairtracker.tensorflow.tracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.SystemClock;

import com.selverel.hairtracker.MFEHairTrackerNCNN;
import com.selverel.hairtracker.api.MFEHairColorHistogram;
import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.render.GLThread;
import com.selverel.hairtracker.tensorflow.camera.CameraFrame;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class HairTracker extends GLThread {
    private static final String TAG = "MFEHair";
    private EGLContext sharedContext;

    public HairTracker(final Context context, final MFEHairView.Region region, EGLContext sharedContext) {
        super("MFEHairTracker Thread", sharedContext, false);
        this.sharedContext = sharedContext;

        int[] max = new int[1];
        // Queried on the constructing thread. If the query leaves 0, computeScale treats the limit
        // as absent and frames are never downscaled.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, max, 0);
        String msg = "GL_MAX_TEXTURE_SIZE: " + max[0];

        maxTextureSize = max[0];

        // Until this task runs, ncnnTracker is null and processFrame skips frames.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                ncnnTracker = new MFEHairTrackerNCNN(context, region);
            }
        });
    }

    /**
     * Fields declared here are initialised before the constructor body runs, so maxTextureSize set
     * above is not overwritten by -1.
     */
    private AtomicBoolean processingFlag = new AtomicBoolean(false);
    private WeakReference<HairTrackerListener> listener = new WeakReference<>(null);
    /**
     * Volatile because it is written by runAsync tasks and read by processFrame on the submitting
     * thread.
     */
    private volatile boolean closed = false;
    private AtomicBoolean enabled = new AtomicBoolean(true);
    private volatile MFEHairTrackerNCNN ncnnTracker;
    private byte[] pixelBufferA = null;
    private byte[] pixelBufferB = null;
    private float[] floatScratch = null;
    private Bitmap resizedMask = null;
    /**
     * Serialises listener replacement with listener notification.
     */
    private final Object lock = new Object();
    private int textureId;
    private int maxTextureSize = -1;
    private float resizeFactor = 1.0f;//default keeps the image at the same size
    private MFEHairColorHistogram colorHistogram;

    @Override
    public void close() {
        // The flag change goes through runAsync, so it takes effect when that task runs rather
        // than at once.
        runAsync(new Runnable() {
            @Override
            public void run() {
                HairTracker.this.closed = true;
            }
        });
        super.close();
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    public void resume() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                if (closed) {
                    closed = false;
                }
            }
        });
    }

    private void processFrame(final Bitmap frameBitmap, boolean uploadFrame, boolean runRecognition) {
        // Silently drops the frame when paused, closed or before the native tracker exists.
        if (closed || ncnnTracker == null) {
            return;
        }

        final long startTime = SystemClock.uptimeMillis();

        if (uploadFrame) {
            // The texture upload is handed to runAsync while recognizeImage and the histogram run
            // on this thread, so both proceed in parallel.
            final FutureTask<Integer> uploadFrameTask = new FutureTask<>(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    return ncnnTracker.jniUploadTexture(frameBitmap);
                }
            });
            runAsync(uploadFrameTask);

            ncnnTracker.recognizeImage(frameBitmap, resizedMask, runRecognition);

            colorHistogram = new MFEHairColorHistogram(frameBitmap, resizedMask);

            try {
                // If the upload fails, the frame is not reported.
                this.textureId = uploadFrameTask.get().intValue();
            } catch (ExecutionException e) {
                e.printStackTrace();
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt status that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
                return;
            }
        }

        synchronized (lock) {
            HairTrackerListener hairTrackerListener = listener.get();

            // No result is reported until at least one uploaded frame has produced a histogram.
            if (hairTrackerListener != null && colorHistogram != null) {
                // The reported time is milliseconds from processFrame entry, including waiting for
                // the upload.
                hairTrackerListener.onHairTrackingDone(this, new HairTrackingData(resizedMask, textureId, colorHistogram.getNativeState(), runRecognition), SystemClock.uptimeMillis() - startTime);
            }
        }
    }

    public void pause() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                closed = true;
            }
        });
    }

    /**
     * Shrinks the larger side to the limit. For example, limit 4096 and frame 8192x4096 gives
     * 4096/8192 = 0.5, while a 1920x1080 frame under the same limit gives 1.0.
     */
    private float computeScale(int width, int height, int maxTextureSize) {
        float scale = 1.0f;
        float maxScaleForWidth = 1.0f;
        float maxScaleForHeight = 1.0f;

        if (maxTextureSize > 0 && (maxTextureSize < width || maxTextureSize < height)) {
            float largestDimension = Math.max(width, height);
            maxScaleForWidth = (float) maxTextureSize / largestDimension;
        }

        scale = Math.min(maxScaleForHeight, maxScaleForWidth);

        return scale;
    }

    public void submitFrame(Bitmap frameBitmap, boolean uploadFrame, boolean runRecognition) {
        if (frameBitmap == null) {
            throw new NullPointerException("frameData must not be null");
        }

        if (!frameBitmap.isMutable()) {
            throw new RuntimeException("Bitmap must be mutable");
        }

        if (frameBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new RuntimeException("Expected Bitmap format: ARGB_8888 Actual Bitmap format: " + frameBitmap.getConfig());
        }

        int outWidth = frameBitmap.getWidth();
        int outHeight = frameBitmap.getHeight();

        // When the mask does not match the incoming frame size or ALPHA_8 format, the scale is
        // recomputed. The frame may be downscaled, and the mask is reallocated to the final frame
        // size.
        if (resizedMask == null ||
                resizedMask.getWidth() != outWidth ||
                resizedMask.getHeight() != outHeight ||
                resizedMask.getConfig() != Bitmap.Config.ALPHA_8) {
            resizeFactor = computeScale(outWidth, outHeight, maxTextureSize);

            // Scaling happens only for factors strictly between 0 and 1. Truncation to int can
            // make the result a pixel smaller, e.g. 1001 * 0.5 gives 500.
            if (1.0f > resizeFactor && 0.0f < resizeFactor) {
                String msg = "max texture size: " + maxTextureSize;
                msg = "frame width: " + outWidth + " frame height: " + outHeight;
                msg = "resize factor: " + resizeFactor;

                final int resizedWidth = (int) (outWidth * resizeFactor);
                final int resizedHeight = (int) (outHeight * resizeFactor);
                frameBitmap = Bitmap.createScaledBitmap(frameBitmap, resizedWidth, resizedHeight, true);
            }

            resizedMask = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ALPHA_8);
        }

        processFrame(frameBitmap, uploadFrame, runRecognition);
    }

    public void setListener(HairTrackerListener listener) {
        synchronized (lock) {
            this.listener = new WeakReference<>(listener);
        }
    }

    /**
     * onHairTrackingDone is called on the thread that called submitFrame.
     */
    public interface HairTrackerListener {
        void onGetFrameForHairTracking(HairTracker tracker, int width, int height, CameraFrame frame);

        void onHairTrackingDone(HairTracker tracker, HairTrackingData data, long trackingTimeMillis);
    }
}
