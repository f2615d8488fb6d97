/*
 * Runs a GLThread whose EGL context comes from one static manager shared by every instance, so
 * callers cannot pass their own share context. The manager supplies the share context on creation
 * and is told to release it once the base class has destroyed its context.
 */
package com.selverel.hairtracker.render;

import android.opengl.EGLContext;

public class MakeupGLThread extends GLThread {

    private static final String TAG = "MFEHair";
    private static final GLContextManager contextManager = new GLContextManager();

    public MakeupGLThread(String name) {
        this(name, false);
    }

    @Override
    protected void createGLContext(EGLContext shareContext) {
        if (shareContext != null) {
            throw new IllegalArgumentException("cannot create GL context with a user specified share context in MFEMakeupGLThread");
        }
        super.createGLContext(contextManager.createContext(this));
    }

    @Override
    protected void destroyGLContext() {
        super.destroyGLContext();
        contextManager.releaseContext(this);
    }


    public MakeupGLThread(String name, boolean paused) {
        super(name, null, paused);
    }
}
