package com.selverel.mfemakeupkit;

import android.opengl.EGLContext;
import android.opengl.GLES20;

import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupProductCategory;
import com.selverel.mfemakeupkit.mfea.NativeRenderer;
import com.selverel.mfemakeupkit.utils.DefaultGlSurface;
import com.selverel.mfemakeupkit.utils.GlSurfaceImpl;
import com.selverel.mfemakeupkit.utils.MFEDebugInfo;
import com.selverel.mfemakeupkit.utils.MFEGLFramebuffer;
import com.selverel.mfemakeupkit.utils.MFEGLUtil;
import com.selverel.mfemakeupkit.utils.MFENativeError;
import com.selverel.mfemakeupkit.utils.Stopwatch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base class that controls the OpenGL ES part of the processing functionality.
 * Rendering operations are run through its {@link GlSurfaceImpl}.
 */
public class RenderSurface {

    private static final String TAG = "Surface";
    private static AtomicLong INSTANCE_COUNTER = new AtomicLong(0);
    private final NativeRenderer renderer = new NativeRenderer();
    private AtomicBoolean renderFlag = new AtomicBoolean(false);
    private Object surface = null;
    private AtomicInteger surfaceWidth = new AtomicInteger(0);
    private AtomicInteger surfaceHeight = new AtomicInteger(0);
    private WeakReference<DebugInfoListener> debugListener = new WeakReference<DebugInfoListener>(null);
    private WeakReference<RenderSurfaceListener> listener = new WeakReference<RenderSurfaceListener>(null);
    private GlSurfaceImpl surfaceImpl;

    protected RenderSurface() {
        this(false);
    }

    /**
     * @param frameSyncMode Frame sync flag passed to the underlying GL surface.
     */
    protected RenderSurface(boolean frameSyncMode) {
        surfaceImpl = new DefaultGlSurface(nextSurfaceName(), frameSyncMode);
    }

    @Override
    public void finalize() throws Throwable {
        // Releases native resources if the owner never called release.
        release();
        super.finalize();
    }

    private static String nextSurfaceName() {
        // Gives each instance a distinct name, for example MFESurfGL0 and then MFESurfGL1.
        long name = INSTANCE_COUNTER.getAndIncrement();
        return "MFESurfGL" + name;
    }

    /**
     * Sets the listener notified of render requests and errors.
     */
    void setListener(RenderSurfaceListener newListener) {
        listener = new WeakReference<RenderSurfaceListener>(newListener);
    }

    /**
     * Will tell the renderer to release itself. Must be called on the output thread.
     */
    void releaseOnGlThread() {
        // Runs immediately instead of queuing, so the renderer is released before this returns.
        surfaceImpl.executeNow(new Runnable()
        {
            @Override
            public void run()
            {
                renderer.release();
            }
        });
    }

    /**
     * Sets the current surface on the surface implementation again.
     */
    void initSurface()
    {
        final GlSurfaceImpl safeGlSurface = surfaceImpl;
        // The shared context is cleared before the stored surface is set again.
        safeGlSurface.setSharedContext((EGLContext) null);
        final ArrayList<Throwable> errors = new ArrayList<>();
        final boolean hasChanged = safeGlSurface.setSurface(surface, errors);
        if(!errors.isEmpty()){
            notifySetSurfaceError(hasChanged, errors);
        }
    }

    /**
     * Will release the renderer.
     */
    void release() {
        final GlSurfaceImpl safeGlSurface = this.surfaceImpl;
        // The renderer release is queued before the surface implementation itself is released.
        safeGlSurface.execute(new Runnable()
        {
            @Override
            public void run()
            {
                renderer.release();
            }
        });
        safeGlSurface.release();
    }

    /**
     * Requests to render on an existing surface object. This will trigger a callback to the {@link RenderSurfaceListener}.
     */
    public void requestRender() {
        RenderSurfaceListener safeListener = listener.get();
        if (safeListener != null) {
            safeListener.requestToRender(this);
        }
    }

    /**
     * Renders one of the given frames, chosen by the render flag.
     *
     * @param foreground Texture rendered when the render flag is set.
     * @param background Texture rendered when the render flag is not set.
     * @param timestamp Presentation timestamp to display the frame at (mainly used for video frames). If null, no presentation time is set.
     * @param trackingData Tracking data for the given frame.
     */
    void renderFrame(MFEGLFramebuffer foreground, MFEGLFramebuffer background, Long timestamp, MFETrackingData trackingData, MFEMakeupProductCategory category) {

        surfaceImpl.execute(new Runnable() {

            @Override
            public void run() {

                final Stopwatch stopWatch = new Stopwatch();

                // The flag is read when the task runs, not when renderFrame is called, so a later
                // setRenderFlag can change which frame this task draws.
                boolean safeRenderFlag = RenderSurface.this.renderFlag.get();
                MFEGLFramebuffer frame = safeRenderFlag ? foreground : background;

                DebugInfoListener safeListener = RenderSurface.this.debugListener.get();

                MFEDebugInfo debugInfo = null;

                if (safeListener != null) {
                    debugInfo = safeListener.getDebugInfoToPopulateOn();
                }

                if (debugInfo == null) {
                    debugInfo = new MFEDebugInfo(TAG);
                }

                debugInfo.addSimpleDebugInfo("render before", safeRenderFlag);

                int safeWidth = RenderSurface.this.surfaceWidth.get();
                int safeHeight = RenderSurface.this.surfaceHeight.get();

                debugInfo.addDetailedDebugInfo("surface width", safeWidth);
                debugInfo.addDetailedDebugInfo("surface height", safeHeight);

                // A zero size, as set by clearSurface, makes the task do nothing: no clear, no
                // swap and no onRenderDone.
                if ((safeWidth > 0) && (safeHeight > 0)) {

                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glViewport(0, 0, safeWidth, safeHeight);

                    // Any GL or EGL error reports to the listener and abandons the frame before
                    // the swap.
                    Throwable t = MFEGLUtil.getGLError();
                    if (t != null) {
                        notifyRenderError(t);
                        return;
                    }

                    // The target is cleared to opaque black first. If the frame is null or
                    // invalid, or the coordinate arrays are malformed, a black frame is still
                    // swapped.
                    GLES20.glClearColor(0.f, 0.f , 0.f , 1.f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

                    t = MFEGLUtil.getGLError();
                    if (t != null) {
                        notifyRenderError(t);
                        return;
                    }

                    if ((frame != null) && (frame.isValid())) {

                        final int safeInputWidth = frame.getWidth();
                        final int safeInputHeight = frame.getHeight();
                        final int textureId = frame.getTextureId();

                        debugInfo.addDetailedDebugInfo("framebuffer width", safeInputWidth);
                        debugInfo.addDetailedDebugInfo("framebuffer height", safeInputHeight);

                        // Compute render target vertices
                        final float[] verticesData = RenderSurface.this.computeVertices(safeInputWidth, safeInputHeight, safeWidth, safeHeight);
                        final float[] texture0Coordinates = RenderSurface.this.computeTextureCoordinates(safeInputWidth, safeInputHeight, safeWidth, safeHeight, trackingData, category);

                        // Overrides must return exactly 8 values each; anything else skips drawing
                        // the frame but still swaps.
                        if ((verticesData != null) && (verticesData.length == 8) &&
                                (texture0Coordinates != null) && (texture0Coordinates.length == 8)) {

                            debugInfo.addDetailedDebugInfo("vertices", Arrays.toString(verticesData));
                            debugInfo.addDetailedDebugInfo("texture coordinates", Arrays.toString(texture0Coordinates));

                            // The native renderer is initialized lazily on the GL thread at the
                            // first drawable frame.
                            if (!RenderSurface.this.renderer.isInitialized()) {
                                // Initialize and render
                                long initStart = stopWatch.elapsedMillis();
                                RenderSurface.this.renderer.initialize();
                                debugInfo.addDetailedDebugInfo("native initialization", true);
                                debugInfo.addDetailedDebugInfo("native initialization time (ms)", stopWatch.elapsedMillis() - initStart);
                            }

                            // Checked again because initialize may leave the renderer
                            // uninitialized, in which case drawing is skipped for this frame.
                            if (RenderSurface.this.renderer.isInitialized()) {

                                long renderNativeStart = stopWatch.elapsedMillis();

                                MFENativeError pndkError = new MFENativeError();

                                RenderSurface.this.renderer.render(textureId, verticesData, texture0Coordinates, debugInfo, pndkError.getNativeState());

                                t = pndkError.getNativeError();
                                if (t != null) {
                                    notifyRenderError(t);
                                    return;
                                }

                                debugInfo.addDetailedDebugInfo("native render surface time (ms)", stopWatch.elapsedMillis() - renderNativeStart);
                            }
                        }
                    }

                    long copyStart = stopWatch.elapsedMillis();

                    // Set before swapBuffers, because the presentation time applies to the next
                    // swap.
                    if (timestamp != null) {
                        // Sets the presentation time.
                        RenderSurface.this.surfaceImpl.setPresentationTime(timestamp);
                        t = MFEGLUtil.getEGLError();
                        if (t != null) {
                            notifyRenderError(t);
                            return;
                        }
                    }

                    RenderSurface.this.surfaceImpl.swapBuffers();

                    t = MFEGLUtil.getEGLError();
                    if (t != null) {
                        notifyRenderError(t);
                        return;
                    }

                    debugInfo.addDetailedDebugInfo("native render surface to display time (ms)", stopWatch.elapsedMillis() - copyStart);

                    debugInfo.addSimpleDebugInfo("total render surface time (ms)", stopWatch.elapsedMillis());

                    if (safeListener != null) {
                        safeListener.onRenderDone(debugInfo);
                    }
                }
            }
        });
    }

    /**
     * Will toggle the current rendering flag, i.e. which of the 2 input textures will actually be rendered onscreen.
     *
     * @param flag Render flag toggle.
     */
    public void setRenderFlag(boolean flag) {
        renderFlag.set(flag);
        // Requests a render so the newly chosen frame is shown without waiting for the next frame.
        requestRender();
    }

    /**
     * Will set the debug information listener to the given object.
     *
     * @param newListener New listener to use.
     */
    public void setDebugListener(DebugInfoListener newListener) {
        debugListener = new WeakReference<DebugInfoListener>(newListener);
    }

    /**
     * Will set the surface to the given object. Let the provided surface be null to clear it.
     *
     * @param newSurface New surface to set the render surface to.
     */
    public void setSurface(Object newSurface, int width, int height) {

        // Acquire a strong reference to the listener, if any is still available.
        RenderSurfaceListener safeListener = listener.get();

        // Notify surface implementation of the new surface
        final ArrayList<Throwable> errors = new ArrayList<>();
        // The surface, width and height are stored even when errors are reported, and a render is
        // still requested.
        final boolean hasChanged = surfaceImpl.setSurface(newSurface, errors);
        if(!errors.isEmpty()){
            notifySetSurfaceError(hasChanged, errors);
        }
        // Update internal fields
        surface = newSurface;
        surfaceWidth.set(width);
        surfaceHeight.set(height);
        if (safeListener != null) {
            safeListener.requestToRender(this);
        }
    }

    /**
     * Will set the surface to nothing.
     */
    public void clearSurface() {
        setSurface(null, 0, 0);
    }

    /**
     * Computes a set of vertices that map the input rectangle with sides (inputWidth, inputHeight) on a rectangle with sides (surfaceWidth, surfaceHeight).
     * Default implementation will map to the [-1, 1] canonical rectangle.
     *
     * @param inputWidth Width of the input rectangle.
     * @param inputHeight Height of the input rectangle.
     * @param surfaceWidth Width of the target rectangle.
     * @param surfaceHeight Height of the target rectangle.
     *
     * @return Array of vertices that contains 8 coordinates, one pair (x, y) for each of the 4 corners of the rectangle.
     */
    protected float[] computeVertices(int inputWidth, int inputHeight, int surfaceWidth, int surfaceHeight) {
        // Identity square
        return new float[] {
                -1.f, -1.f,
                 1.f, -1.f,
                -1.f,  1.f,
                 1.f,  1.f,
        };
    }

    /**
     * Computes a set of texture coordinates that map the input rectangle with sides (inputWidth, inputHeight) on a rectangle (texture) with sides (surfaceWidth, surfaceHeight).
     * Default implementation will return texture coordinates that map the full width and height from top-left down to bottom-right.
     *
     * @param inputWidth Width of the input rectangle.
     * @param inputHeight Height of the input rectangle.
     * @param surfaceWidth Width of the target rectangle.
     * @param surfaceHeight Height of the target rectangle.
     * @param trackingData Tracking data for the given frame, if any is available.
     *
     * @return Array of coordinates that contains 8 values, one pair of (S, T) coordinates for each of the 4 corners of the output rectangle.
     */
    protected float[] computeTextureCoordinates(int inputWidth, int inputHeight, int surfaceWidth, int surfaceHeight, MFETrackingData trackingData, MFEMakeupProductCategory category) {
        // Corner order must match computeVertices. T is 1 at the bottom vertices, which flips the
        // image vertically.
        return new float[] {
                0.f, 1.f,
                1.f, 1.f,
                0.f, 0.f,
                1.f, 0.f,
        };
    }

    /**
     * Notify the listener of errors setting the surface.
     */
    protected void notifySetSurfaceError(boolean hasChanged, ArrayList<Throwable> error) {
        RenderSurfaceListener safeListener = listener.get();
        if (safeListener != null) {
            safeListener.onMFEMakeupSurfaceSetSurfaceError(this, error);
        }
    }

    /**
     * Notify the listener of an error rendering the surface. Pass the error directly.
     */
    protected void notifyRenderError(Throwable newError) {
        RenderSurfaceListener safeListener = listener.get();
        if (safeListener != null)
        {
            safeListener.onMFEMakeupSurfaceRenderFrameError(this, newError);
        }
    }

    /**
     * Interface to listen on the status of the render surface.
     **/
    interface RenderSurfaceListener {
        /**
         * Used to ask the listener to render the given surface.
         */
        void requestToRender(RenderSurface surface);

        /**
         * Error occurred while setting the surface.
         */
        void onMFEMakeupSurfaceSetSurfaceError(RenderSurface surface, ArrayList<Throwable> errors);

        /**
         * Error during rendering on the surface.
         */
        void onMFEMakeupSurfaceRenderFrameError(RenderSurface surface, Throwable error);
    }

    /*
     * Debug information interface that gets provided at rendering in order to quantify the performance of the rendering.
     */
    public interface DebugInfoListener
    {
        /*
         * Will provide an MFEDebugInfo object to add debug information to. Can return null, in which case an extra data structure will be internally allocated to populate.
         */
        MFEDebugInfo getDebugInfoToPopulateOn();

        /*
         * Will provide the {@link MFEDebugInfo} object after the rendering has completed.
         *
         * @param debugInfo The debug information populated after rendering.
         */
        void onRenderDone(MFEDebugInfo debugInfo);
    }
}
