/*
 * Turns camera preview frames into oriented bitmaps for a FrameConsumer. start asks
 * CameraController to open the camera. Once the camera reports it has started, a fresh one-slot
 * fifo and its worker loop are set up, a CameraGLThread is built from the current EGL context, and
 * preview starts with this object as the buffer callback. Each preview buffer is converted from
 * YUV to RGBA with RenderScript, copied into a pooled bitmap and pushed into the fifo, replacing
 * any frame still waiting. The worker rotates or flips it natively into a second pooled bitmap and
 * hands that to the consumer. stop closes the fifo, stops the camera and tears down the GL thread.
 */
package com.selverel.hairtracker.tensorflow.frame;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import androidx.annotation.Keep;

import com.selverel.hairtracker.render.BlockingFifo;
import com.selverel.hairtracker.render.WorkerThread;
import com.selverel.hairtracker.tensorflow.MFERenderer;
import com.selverel.hairtracker.tensorflow.camera.AndroidCameraUtils;
import com.selverel.hairtracker.tensorflow.camera.CameraController;
import com.selverel.hairtracker.tensorflow.camera.CameraController.CameraErrorListener;
import com.selverel.hairtracker.tensorflow.camera.CameraController.CameraStateListener;
import com.selverel.hairtracker.tensorflow.camera.CameraFrame;
import com.selverel.hairtracker.tensorflow.camera.CameraGLThread;

public class CameraFrameProducer extends FrameProducer implements Camera.ErrorCallback, CameraStateListener, CameraErrorListener, Camera.PreviewCallback {
    private static final String TAG = "MFEHair";
    private static int frontCam = 0, backCam = 1, upsideDownBackCam = 2;

    /**
     * Selects the camera and the orientation lookup used for every frame.
     */
    private final boolean mFrontFacing;
    private final CameraController  mCamera;
    /**
     * Guards mCameraGLThread, which is touched by tasks posted to the renderer and to the camera,
     * and by stop.
     */
    private final Object mCameraGLThreadLock = new Object();
    private       CameraGLThread mCameraGLThread = null;
    /**
     * Serialises lazy creation of the RenderScript objects below. They are built on the first
     * frame and rebuilt when the oriented frame size changes.
     */
    private final Object mInitializationLock = new Object();

    private RenderScript renderScript = null;
    private ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic = null;
    private Type.Builder yuvType = null;
    private Allocation yuvin = null;
    private Type.Builder rgbType =null;
    private Allocation rgbout = null;

    /**
     * Capacity one: a new frame displaces the waiting one, so the worker always picks up the
     * newest frame.
     */
    private BlockingFifo<PendingFrame> mFramesFifo = new BlockingFifo<>(1);
    private WorkerThread mProcessThread = new WorkerThread("Camera subthread");
    private int mActualFrameWidth = 0;
    private int mActualFrameHeight = 0;
    /**
     * Shared by the preview callback and the worker thread. It holds both the converted camera
     * bitmaps and the oriented output bitmaps.
     */
    private BitmapPool mByteAllocator = new BitmapPool(5);

    private final Context mContext;
    private final MFERenderer mRenderer;

    public CameraFrameProducer(boolean frontFacing, FrameConsumer consumer, Context context, MFERenderer renderer) {
        super(consumer);
        mFrontFacing = frontFacing;
        mCamera = new CameraController();
        mContext = context;
        mRenderer = renderer;
    }

    private boolean hasCameraPermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Closing the old fifo makes its worker loop's take return null, so that loop exits. The new
     * fifo is captured in a local variable, so the loop keeps draining the fifo it started with
     * even after stop replaces mFramesFifo.
     */
    private void newFramesFifo(Camera camera) {
        synchronized(mFramesFifo) {
            mFramesFifo.close();
            final BlockingFifo<PendingFrame> fifo = mFramesFifo = new BlockingFifo<>(1);
            mProcessThread.runAsync(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        // blocks until a frame arrives; null once the fifo is closed
                        final PendingFrame frame = fifo.take();
                        if (frame == null) {
                            break;
                        }

                        // The output has the oriented size. For example, a 640x480 preview with an
                        // orientation that swaps dimensions gives a 480x640 bitmap.
                        Bitmap scaledBitmap = mByteAllocator.acquire(frame.bitmap.getConfig(), frame.width, frame.height);

                        //rotate/flip the frame into the output bitmap
                        jniOrient(frame.bitmap, scaledBitmap, frame.orientationIndex);
                        mFrameConsumer.onReceivedFrame(scaledBitmap, true, false);
                        //release buffers

                        mByteAllocator.release(frame.bitmap);
                        mByteAllocator.release(scaledBitmap);
                    }
                }
            });
        }
    }

    /**
     * Must run after the native library that holds registerNatives is loaded, or the native call
     * fails with UnsatisfiedLinkError.
     */
    public static void onLibraryLoaded()
    {
        registerNatives();
    }

    @Keep
    private native void jniOrient(Bitmap inbitmap, Bitmap outbitmap, int orientation);

    @Keep
    public static native void registerNatives();

    private void processCameraFrame(byte[] yuv, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Orientation is looked up on every frame, so any change it reports takes effect on the
        // next frame.
        CameraFrame orientation = AndroidCameraUtils.getCameraOrientation(mContext, mFrontFacing);
        if(orientation == null)
            orientation = CameraFrame.ROTATE270_FLIP;     //fall back to a default orientation
        // The swap only affects the reported frame size. The converted bitmap keeps the preview
        // size, and jniOrient produces the swapped one.
        int actualWidth = orientation.swapsDimensions() ? size.height : size.width;
        int actualHeight = orientation.swapsDimensions() ? size.width : size.height;

        //copy the frame from the buffer and convert it to a bitmap
        synchronized (mInitializationLock) {
            if (renderScript == null) {
                renderScript = RenderScript.create(mContext);
            }

            if (yuvToRgbIntrinsic == null) {
                yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
            }
            
            // mActualFrameWidth and mActualFrameHeight are updated after this block, so this
            // compares against the previous frame's oriented size. The first frame builds the
            // allocations because yuvType is still null.
            if (yuvType == null || actualWidth != mActualFrameWidth || actualHeight != mActualFrameHeight) {
                // The input is a flat byte allocation as long as the whole preview buffer.
                yuvType = new Type.Builder(renderScript, Element.U8(renderScript)).setX(yuv.length);
                yuvin = Allocation.createTyped(renderScript, yuvType.create(), Allocation.USAGE_SCRIPT);
            }
            
            if (rgbType == null || actualWidth != mActualFrameWidth || actualHeight != mActualFrameHeight) {
                // The output uses the unrotated preview size, because rotation happens later in
                // jniOrient.
                rgbType = new Type.Builder(renderScript, Element.RGBA_8888(renderScript)).setX(size.width).setY(size.height);
                rgbout = Allocation.createTyped(renderScript, rgbType.create(), Allocation.USAGE_SCRIPT);
            }
        }

        // The preview buffer is copied here, before onPreviewFrame hands it back to the camera for
        // reuse.
        yuvin.copyFrom(yuv);
        yuvToRgbIntrinsic.setInput(yuvin);
        yuvToRgbIntrinsic.forEach(rgbout);
        
        Bitmap bitmap = mByteAllocator.acquire(Bitmap.Config.ARGB_8888, size.width, size.height);
        rgbout.copyTo(bitmap);

        //tell our fifo queue to store it (pushing over previous frames)
        mActualFrameWidth = actualWidth; //save actual frame size, eg after rotation
        mActualFrameHeight = actualHeight;
        PendingFrame newFrame = new PendingFrame(bitmap, actualWidth, actualHeight, AndroidCameraUtils.getOrientationIndex(orientation));
        synchronized(mFramesFifo) {
            //discard the old frames so we stay realtime
            for(PendingFrame discardedFrame : mFramesFifo.push(newFrame)) {
                mByteAllocator.release(discardedFrame.bitmap);
            }
        }
    }

    @Override
    public void onCameraFailedToOpen(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onCameraStarted(final Camera camera) {
        // Each camera start gets a new fifo and worker loop, so a restart never waits on a fifo
        // that stop has closed.
        newFramesFifo(camera);
                // Runs at the renderer's next draw start. eglGetCurrentContext returns the context
                // current on that thread, and the CameraGLThread is built from it only once, then
                // reused across restarts.
                mRenderer.postOnDrawStart(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (mCameraGLThreadLock) {
                            if (mCameraGLThread == null) {
                                EGLContext renderContext = EGL14.eglGetCurrentContext();
                                mCameraGLThread = new CameraGLThread(renderContext);
                            }
                        }
                        // Preview setup is posted to the camera and only happens once a
                        // CameraGLThread exists. Holding the lock keeps stop from closing it
                        // halfway through setup.
                        mCamera.post(new Runnable() {
                            @Override
                            public void run() {
                                synchronized (mCameraGLThreadLock) {
                                    if (mCameraGLThread != null) {
                                        try {
                                            camera.setPreviewTexture(mCameraGLThread.getSurfaceTexture());
                                            // With the buffer variant, frames arrive only while
                                            // callback buffers are queued, and onPreviewFrame
                                            // requeues each buffer.
                                            camera.setPreviewCallbackWithBuffer(CameraFrameProducer.this);
                                            camera.startPreview();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });

                    }
                });

                // Reported as soon as setup is scheduled, so no preview frame need have arrived
                // yet.
                mFrameConsumer.onFrameProducerStarted();
    }

    @Override
    public void onError(int i, Camera camera) {
        String msg = "camera error: " + i;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        processCameraFrame(bytes, camera);

        // Requeueing the buffer after processing lets the camera fill it again. Without this,
        // queued buffers run out and preview callbacks stop.
        camera.addCallbackBuffer(bytes);
    }

    @Override
    public void start(int width, int height) {
        // Without CAMERA permission, start returns silently and the consumer never gets
        // onFrameProducerStarted.
        if(!hasCameraPermission())
            return;
        mCamera.start(mContext, mFrontFacing, false, this, this, this, width, height);
    }

    @Override
    public void stop() {
        // Closing ends the current worker loop. Swapping in an open fifo gives later pushes a
        // fresh target.
        synchronized(mFramesFifo) {
            mFramesFifo.close();
            mFramesFifo = new BlockingFifo<>(1);
        }
        mCamera.stop();
        // The surface texture is released at the renderer's next draw end.
        mRenderer.postOnDrawEnd(new Runnable() {
            @Override
            public void run() {
                synchronized(mCameraGLThreadLock) {
                    if(mCameraGLThread != null)
                        mCameraGLThread.destroySurfaceTexture();
                }
            }
        });

        // If the render thread is running, closing is posted to draw end like the surface
        // teardown. Otherwise the GL thread is closed at once on the calling thread.
        if(mRenderer.hasRenderThreadStarted()) {
            mRenderer.postOnDrawEnd(new Runnable() {
                @Override
                public void run() {
                    synchronized(mCameraGLThreadLock) {
                        if(mCameraGLThread != null) {
                            mCameraGLThread.close();
                            mCameraGLThread = null;
                        }
                    }
                }
            });
        }
        else {
            synchronized(mCameraGLThreadLock) {
                if(mCameraGLThread != null) {
                    mCameraGLThread.close();
                    mCameraGLThread = null;
                }
            }
        }
    }

    /**
     * Carries a converted camera bitmap to the worker, along with its oriented size and
     * orientation index.
     */
    static class PendingFrame {
        Bitmap bitmap = null;
        int width = 0;
        int height = 0;
        int orientationIndex = 0;

        PendingFrame(Bitmap bitmap, int width, int height, int orientationIndex) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
            this.orientationIndex = orientationIndex;
        }
    }
}
