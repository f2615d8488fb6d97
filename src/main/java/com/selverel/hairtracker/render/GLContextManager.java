/*
 * Hands out one lazily created root EGL context for GLThread instances to share objects with, and
 * tracks its users in a set. The first createContext builds the context with a 1x1 pbuffer
 * surface. releaseContext destroys both once the set is empty, and the next createContext then
 * builds a new one. Both methods lock on the manager, so the set and the root fields always change
 * together.
 */
package com.selverel.hairtracker.render;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import java.util.HashSet;
import java.util.Set;

/**
 * Gives the GL threads that use it one common share context, so they all see each other's
 * textures. The share context is made for the first thread and released with the last one.
 */
public class GLContextManager {
    /**
     * Threads holding the root context; a thread added twice counts once, so one release removes
     * it.
     */
    private final Set<GLThread> mThreads = new HashSet<>();
    private EGLDisplay mDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mRootContext = null;
    private EGLSurface mRootSurface = EGL14.EGL_NO_SURFACE;

    public synchronized EGLContext createContext(GLThread thread) {
        if (mRootContext == null) {
            mDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            EGL14.eglInitialize(mDisplay, version, 0, version, 1);
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            EGL14.eglChooseConfig(mDisplay, new int[]{
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                    EGL14.EGL_NONE}, 0, configs, 0, 1, numConfigs, 0);
            // Made with no share context of its own: it is the root that the threads share with.
            mRootContext = EGL14.eglCreateContext(mDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            mRootSurface = EGL14.eglCreatePbufferSurface(mDisplay, configs[0],
                    new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        }
        mThreads.add(thread);
        return mRootContext;
    }

    public synchronized void releaseContext(GLThread thread) {
        mThreads.remove(thread);
        if (mThreads.isEmpty() && mRootContext != null) {
            EGL14.eglDestroySurface(mDisplay, mRootSurface);
            EGL14.eglDestroyContext(mDisplay, mRootContext);
            mRootContext = null;
            mRootSurface = EGL14.EGL_NO_SURFACE;
        }
    }
}
