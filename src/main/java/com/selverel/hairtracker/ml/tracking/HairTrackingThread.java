/*
 * Runs hair segmentation on a frame bitmap and packages the mask, face points, frame texture and
 * colour histogram into HairTrackingData. The constructor reads the GL texture size limit and
 * then, on a detector thread shared by all instances, builds one fixed-radius and one
 * variable-radius native detector before calling onTrackerReady. trackFrame checks the bitmap,
 * (re)allocates ALPHA_8 mask buffers and downscales oversized frames, then calls runTrack.
 * runTrack picks a detector by rendering mode, uploads the frame on the GL thread while
 * recognition runs, and rebuilds the histogram. pauseTrack and close set a flag that makes
 * runTrack report a stop and return null.
 */
package com.selverel.hairtracker.ml.tracking;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.SystemClock;
import android.util.Log;

import com.selverel.hairtracker.MFEHairTrackerNCNN;
import com.selverel.hairtracker.api.MFEHairColorHistogram;
import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.hairtracker.utils.MFEGLThread;
import com.selverel.hairtracker.utils.MFEThread;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import static android.graphics.Bitmap.Config.ALPHA_8;
import static android.opengl.GLES20.*;

/**
 * Runs hair detection on frames and produces HairTrackingData.
 */
public class HairTrackingThread {

    private static final boolean kEnableRootRecoloring = true;
    private static final String TAG = "MFEHair";

    /**
     * When true, runTrack skips all work, calls onHairTrackingStopped and returns null; set by
     * pauseTrack and close, cleared by resumeTrack.
     */
    private final AtomicBoolean mQuitTrack = new AtomicBoolean(false);

    // Bitmap we use locally as the mask resizing output texture
    private Bitmap mOldMaskResizeOut = null;
    /**
     * Swapped together with mOldMaskResizeOut whenever the mask is reallocated, so this first
     * instance is replaced on the first tracked frame.
     */
    private HairTrackingData.RootRecoloringData mOldRootRecoloringData = new HairTrackingData.RootRecoloringData();

    /**
     * Filled by recognizeImage; when a frame is not reprocessed, the brow and nose points of the
     * last detection are returned again.
     */
    private MFEHairTrackerNCNN.DetectedPoints mPointsOut = new MFEHairTrackerNCNN.DetectedPoints();

    /**
     * Result of the last recognizeImage call, reused along with mUserHistogram for frames that are
     * not reprocessed.
     */
    private boolean mDidDetectHair = false;

    private final MFEGLThread mGLThread;
    private final Object mMaskLock = new Object();

    /**
     * Shared by every instance; both native detectors are created and closed on this thread.
     */
    private final MFEThread mHairDetectorThread;
    private final Object mHairDetectorLock = new Object();
    /**
     * Both detectors stay null until the constructor task finishes and again after close; runTrack
     * treats null as "stopped".
     */
    private MFEHairTrackerNCNN mHairDetectorFixed = null;
    private MFEHairTrackerNCNN mHairDetectorVariable = null;

    /**
     * Null forces the next runTrack to reprocess the frame even if frameChanged is false.
     */
    private MFEHairColorHistogram mUserHistogram;

    private MFEHairTrackerNCNN.GuidedFilterMode mGuidedFilterMode = MFEHairTrackerNCNN.GuidedFilterMode.FixedRadius;

    private int mMaxTextureSize = -1;

    // Resize USER input so that its dimensions are
    // less than or equal to mMaxTextureSize
    private float mResizeFactor = 1;

    /**
     * Held weakly, so the stop notification in runTrack is dropped once the callback is collected.
     */
    private WeakReference<HairTrackingThreadCallback> mCallbackRef;

    public interface HairTrackingThreadCallback {
        public void onTrackerReady();
        public void onHairTrackingStopped(boolean interactive);
    }

    public HairTrackingThread(Context context, MFEHairView.Region hairPopulationRegion, EGLContext slaveEGLContext, HairTrackingThreadCallback callback) {
        super();

        mGLThread = new MFEGLThread("MFEHairTracker GL Thread", slaveEGLContext, false /* isStatic */);
        mHairDetectorThread = getSingletonHairDetectorThread();
        mCallbackRef = new WeakReference<>(callback);


        {
            // Query OpenGL for max texture size.
            int[] maxTextureSizeHolder = new int[1];
            // Reads the limit from the GL context current on the constructing thread; if it comes
            // back zero or negative, frameResizeFactor turns resizing off.
            glGetIntegerv(GL_MAX_TEXTURE_SIZE, maxTextureSizeHolder, 0);
            Log.d(TAG, "GL_MAX_TEXTURE_SIZE: " + maxTextureSizeHolder[0]);
            mMaxTextureSize = maxTextureSizeHolder[0];
        }

        // this begins the process of building a native hairDetector,
        // which creates the ncnn nets for doing inference;
        // this should only do once for each hair detector instance (fixed and dynamic rendering modes)
        mHairDetectorThread.runAsync(() -> {
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

            MFEHairTrackerNCNN detectorFixed = new MFEHairTrackerNCNN(
                    context,
                    hairPopulationRegion,
                    MFEHairTrackerNCNN.GuidedFilterMode.FixedRadius
            );

            MFEHairTrackerNCNN detectorVariable = new MFEHairTrackerNCNN(
                    context,
                    hairPopulationRegion,
                    MFEHairTrackerNCNN.GuidedFilterMode.VariableRadius
            );

            // Both detectors are published in one locked step, so runTrack sees either both or
            // neither.
            synchronized (mHairDetectorLock){
                mHairDetectorFixed = detectorFixed;
                mHairDetectorVariable = detectorVariable;
            }
            // Invoked on the detector thread, through the strong reference captured by this
            // lambda.
            callback.onTrackerReady();
        });

    }

    /**
     * Scales the longer side down to the limit, e.g. 4000x3000 with a limit of 2048 gives
     * 2048/4000 = 0.512; returns 1 when both sides fit or the limit is not positive.
     */
    private float frameResizeFactor(int frameWidth, int frameHeight, int maxTextureSize) {
        boolean shouldResize = maxTextureSize < frameWidth || maxTextureSize < frameHeight;
        if (maxTextureSize <= 0 || !shouldResize) return 1f;
        float widthFactor = (float)maxTextureSize / (float)Math.max(frameWidth, frameHeight);
        return widthFactor < 1f ? widthFactor : 1f;
    }

    @Override
    public void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * The quit flag is set first so later runTrack calls bail out before touching detectors;
     * detector release is queued on the detector thread while the GL thread is closed right away.
     */
    public void close() {

        //after closing track is paused
        //since close is called during destruction, there is no way to reopen
        mQuitTrack.set(true);

        // the detectors are released on the hair detector thread
        mHairDetectorThread.runAsync(() -> {
            synchronized (mHairDetectorLock) {

                if (mHairDetectorFixed != null) {
                    mHairDetectorFixed.close();
                }
                mHairDetectorFixed = null;
                if (mHairDetectorVariable != null) {
                    mHairDetectorVariable.close();
                }
                mHairDetectorVariable = null;

            }
        });
        {
            mGLThread.close();
        }
    }

    public void onPause() {

        // Pause and resume are forwarded only to the GL thread; onResume hands it a new shared EGL
        // context.
        mGLThread.onPause();

    }

    public void onResume(final EGLContext slaveEGLContext) {
        mGLThread.onResume(slaveEGLContext);
    }

    public void pauseTrack() {
        mQuitTrack.set(true);
    }

    public void resumeTrack() {
        mQuitTrack.set(false);
    }


    public void setRenderingVersion(int renderingVersion) {
        // Only version 2 selects the variable-radius detector; any other value selects fixed
        // radius. The choice is read at the next runTrack.
        if (renderingVersion == 2)
            mGuidedFilterMode = MFEHairTrackerNCNN.GuidedFilterMode.VariableRadius;
        else
            mGuidedFilterMode = MFEHairTrackerNCNN.GuidedFilterMode.FixedRadius;
    }

    public HairTrackingData trackFrame(Bitmap frameData, boolean frameChanged, final boolean interactive) {
        if (frameData == null) {
            throw new NullPointerException("frameData must not be null");
        }
        if (!frameData.isMutable()) {
            throw new RuntimeException("Bitmap must be mutable");
        }
        if (frameData.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new RuntimeException("Expected Bitmap format: ARGB_8888 "
                    + "Actual Bitmap format: "
                    + frameData.getConfig());
        }

        int frameWidth  = frameData.getWidth();
        int frameHeight = frameData.getHeight();
        Bitmap maskResizeOut = mOldMaskResizeOut;
        HairTrackingData.RootRecoloringData rootRecoloringData = mOldRootRecoloringData;
        // The mask and root-recoloring buffers are reused while their size matches the incoming
        // frame and the mask is ALPHA_8; otherwise new ones are made.
        boolean reallocate = (
            (maskResizeOut == null) ||
            (maskResizeOut.getWidth() != frameWidth) ||
            (maskResizeOut.getHeight() != frameHeight) ||
            (maskResizeOut.getConfig() != ALPHA_8)
        );
        //resize frameData if frame size is larger than texture size limit
        //and prev frame has yet to be reallocated
        if (reallocate) {

            //calculate resize factor by comparing against max texture size
            mResizeFactor = frameResizeFactor(frameWidth, frameHeight, mMaxTextureSize);
            //check if frameData needs to be resized
            //two checks in case resize factor gives 0
            if (mResizeFactor < 1f && mResizeFactor > 0f) {

                Log.d(TAG, "max texture size: " + mMaxTextureSize);
                Log.d(TAG, "frame width: " + frameWidth + " frame height: " + frameHeight);
                Log.d(TAG, "resize factor: " + mResizeFactor);

                //get resized bitmap
                frameWidth *= mResizeFactor;
                // The compound assignment truncates to int, e.g. 4000x3000 times 0.512 becomes
                // 2048x1536.
                frameHeight *= mResizeFactor;
                frameData = Bitmap.createScaledBitmap(frameData, frameWidth, frameHeight, true);
            }

            // All three ALPHA_8 buffers take the size of the (possibly scaled) frame that is
            // passed on to runTrack.
            mOldMaskResizeOut = maskResizeOut = Bitmap.createBitmap(frameWidth, frameHeight, ALPHA_8);
            mOldRootRecoloringData = rootRecoloringData = new HairTrackingData.RootRecoloringData();
            rootRecoloringData.origMask = Bitmap.createBitmap(frameWidth, frameHeight, ALPHA_8);
            rootRecoloringData.rootMask = Bitmap.createBitmap(frameWidth, frameHeight, ALPHA_8);
        }

        return runTrack(frameData, maskResizeOut, rootRecoloringData, frameChanged, interactive);
    }

    /**
     * Synchronized so concurrent constructors create the thread only once per process.
     */
    private static synchronized MFEThread getSingletonHairDetectorThread() {
        if(sSingletonHairDetectorThread == null) {
            sSingletonHairDetectorThread = new MFEThread("MFEHairTracker Detector Thread");
        }
        return sSingletonHairDetectorThread;
    }

    private static MFEThread sSingletonHairDetectorThread;

    private HairTrackingData runTrack(Bitmap frameData,
                                      Bitmap maskResizeOut,
                                      HairTrackingData.RootRecoloringData rootRecoloringData,
                                      boolean frameChanged,
                                      final boolean interactive) {

        final MFEHairTrackerNCNN hairTracker;

        // The detector references are read under the lock that the constructor and close tasks use
        // to write them.
        synchronized (mHairDetectorLock) {
            if (mGuidedFilterMode == MFEHairTrackerNCNN.GuidedFilterMode.VariableRadius)
                hairTracker = mHairDetectorVariable;
            else
                hairTracker = mHairDetectorFixed;
        }

        if (mQuitTrack.get() || hairTracker == null) {
            HairTrackingThreadCallback callback = mCallbackRef.get();
            if (callback != null) {
                callback.onHairTrackingStopped(interactive);
            }
            return null;
        }


        final long startTime = SystemClock.uptimeMillis();

        // Full processing runs only when no histogram exists yet or the caller reports a new
        // frame; otherwise the previous texture, points, detection flag and histogram are reused.
        if (mUserHistogram == null || frameChanged) {

            //Generate GL Texture
            FutureTask<Integer> futureTask = new FutureTask<Integer>(new Callable<Integer>() {
                @Override
                public Integer call() {
                    // Returns 0 when EGL setup failed, and then the previous texture is not
                    // deleted.
                    if (mGLThread.isEGLSetupSuccessful()) {
                        // the new frame's texture replaces the previous one, which is freed
                        if (mFrameTextureId != 0) glDeleteTextures(1, new int[]{mFrameTextureId}, 0);
                        return Integer.valueOf(generateTextureFromBitmap(frameData));
                    }
                    return Integer.valueOf(0);
                }
            });
            // Posted before recognition so the texture upload on the GL thread overlaps with the
            // detector work on this thread.
            mGLThread.runAsync(futureTask); // Post on the GL thread


            //Perform Hair Tracking, producing results in mPointsOut
            mDidDetectHair = hairTracker.recognizeImage(frameData, maskResizeOut, rootRecoloringData == null ? null : rootRecoloringData.origMask, mPointsOut, interactive);

            if (mDidDetectHair && rootRecoloringData != null) {
                // Fills rootMask and the average hair colour and amount in rootRecoloringData,
                // which feed the histogram built next.
                hairTracker.preprocessForRootRecoloring(frameData, maskResizeOut, mPointsOut, rootRecoloringData);

                mUserHistogram = new MFEHairColorHistogram(
                        frameData,
                        maskResizeOut,
                        rootRecoloringData.rootMask,
                        rootRecoloringData.avgHairColorR,
                        rootRecoloringData.avgHairColorG,
                        rootRecoloringData.avgHairColorB,
                        rootRecoloringData.avgHairColorA,
                        rootRecoloringData.amount);
            }
            else {
                // Without detected hair an empty histogram is built, so getNativeState below
                // always has a histogram to call.
                if (mDidDetectHair)
                    mUserHistogram = new MFEHairColorHistogram(
                            frameData,
                            maskResizeOut);
                else
                    mUserHistogram = new MFEHairColorHistogram();
            }
            // Blocks until the GL task has run, so the returned data carries this frame's texture
            // id.
            try {
                // Texture id is 0 when EGL setup failed. If waiting fails, the previous id is
                // kept, though its texture may already be freed.
                mFrameTextureId = futureTask.get();

            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }


        // The result shares the live mask, points and recoloring buffers, which later frames of
        // the same size overwrite.
        synchronized (mMaskLock) {
            // Now all the blocking processing is done.
            return new HairTrackingData(
                    frameData,
                    maskResizeOut,
                    mPointsOut.leftBrowPt,
                    mPointsOut.rightBrowPt,
                    mPointsOut.nosePt,
                    mFrameTextureId,
                    mUserHistogram.getNativeState(),
                    interactive,
                    rootRecoloringData,
                    mDidDetectHair);
        }
    }

    /*
     *  Uploads the bitmap into a new GL texture; returns 0 if no texture could be generated
     */
    private static int generateTextureFromBitmap(Bitmap bitmap){

        // Must run on the GL thread with its context current; a zero name from glGenTextures is
        // returned as failure before any binding.
        final int[] textureId = new int[]{0};
        glGenTextures(1, textureId, 0);
        if (textureId[0] == 0) {
            return textureId[0];
        }

        glBindTexture(GL_TEXTURE_2D, textureId[0]);

        // Set filtering
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);   // Set wrapping mode
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

        // Load the bitmap into the bound texture.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // Flushes so the upload is submitted before the id is handed to runTrack on another
        // thread.
        glFlush();

        return textureId[0];
    }

    /**
     * Written on the GL thread (deletion) and in runTrack (new id); 0 means no texture.
     */
    private int mFrameTextureId;
}
