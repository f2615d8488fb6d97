/*
 * Runs posted work on one HandlerThread that owns an EGL context created and made current on that
 * thread. Each context step is itself posted, so it takes its place in order among the other work:
 * creating in the constructor, destroying on pause, recreating on resume and destroying on close.
 * A task posted after onResume sees the new context, and one posted after onPause sees none.
 */
package com.selverel.hairtracker.render;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * A thread with its own EGL context (on a 1x1 pbuffer surface) that shares objects with the given
 * context, so textures made here can be used there. Work is posted with runAsync and runs in
 * order. While paused the thread has no context; onResume makes one again with the given share
 * context.
 */
public class GLThread {
    private final HandlerThread mThread;
    private final Handler mHandler;
    private EGLDisplay mDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mContext = EGL14.EGL_NO_CONTEXT;
    private EGLSurface mSurface = EGL14.EGL_NO_SURFACE;

    public GLThread(String name, final EGLContext shareContext, boolean paused) {
        mThread = new HandlerThread(name);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        if (!paused) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    createGLContext(shareContext);
                }
            });
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void runAsync(Runnable r) {
        mHandler.post(r);
    }

    public void onPause() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                destroyGLContext();
            }
        });
    }

    public void onResume(final EGLContext shareContext) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                // Destroying first keeps two onResume calls in a row from leaving an orphaned
                // context behind; destroyGLContext does nothing when no context exists.
                destroyGLContext();
                createGLContext(shareContext);
            }
        });
    }

    /**
     * Releases the context after the work already posted, then ends the thread.
     */
    public void close() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                destroyGLContext();
            }
        });
        // quitSafely lets the messages already queued run before the looper stops, including the
        // destroy above; anything posted afterwards is not run.
        mThread.quitSafely();
    }

    protected void createGLContext(EGLContext shareContext) {
        mDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(mDisplay, version, 0, version, 1);
        int[] configAttributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(mDisplay, configAttributes, 0, configs, 0, 1, numConfigs, 0);
        // With a null share context the new context shares nothing.
        mContext = EGL14.eglCreateContext(mDisplay, configs[0], shareContext == null ? EGL14.EGL_NO_CONTEXT : shareContext,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // The 1x1 pbuffer exists only so the context can be made current without a window.
        mSurface = EGL14.eglCreatePbufferSurface(mDisplay, configs[0],
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        // The context is current on this handler thread, so every later task posted here runs with
        // it.
        EGL14.eglMakeCurrent(mDisplay, mSurface, mSurface, mContext);
    }

    protected void destroyGLContext() {
        // Guarded so that a repeated pause or close does nothing once the context is gone.
        if (mContext != EGL14.EGL_NO_CONTEXT) {
            // The context is released from the thread before it is destroyed.
            EGL14.eglMakeCurrent(mDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(mDisplay, mSurface);
            EGL14.eglDestroyContext(mDisplay, mContext);
            mSurface = EGL14.EGL_NO_SURFACE;
            mContext = EGL14.EGL_NO_CONTEXT;
        }
    }
}
