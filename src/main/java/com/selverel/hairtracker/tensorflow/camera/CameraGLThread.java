/*
 * Keeps at most one SurfaceTexture and its external OES texture, and creates and deletes them only
 * on this GL thread. The thread's context shares objects with the render context, so the texture
 * name is usable there as well.
 */
package com.selverel.hairtracker.tensorflow.camera;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.selverel.hairtracker.render.GLThread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * GL thread sharing the renderer's context that owns the camera's preview texture (an external
 * OES texture and its SurfaceTexture).
 */
public class CameraGLThread extends GLThread {
    private SurfaceTexture mSurfaceTexture;
    private int mTextureId;

    public static void onLibraryLoaded() {
    }

    public CameraGLThread(EGLContext renderContext) {
        // Not paused, so creating the context is the first queued task and runs before any
        // getSurfaceTexture task.
        super("MFEHair camera GL", renderContext, false);
    }

    /**
     * The preview texture, made on this thread on first use; the caller waits for it.
     */
    public SurfaceTexture getSurfaceTexture() throws Exception {
        FutureTask<SurfaceTexture> task = new FutureTask<>(new Callable<SurfaceTexture>() {
            @Override
            public SurfaceTexture call() {
                if (mSurfaceTexture == null) {
                    int[] textures = new int[1];
                    GLES20.glGenTextures(1, textures, 0);
                    mTextureId = textures[0];
                    // Bound as an external OES texture before the SurfaceTexture wraps it.
                    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mTextureId);
                    mSurfaceTexture = new SurfaceTexture(mTextureId);
                }
                return mSurfaceTexture;
            }
        });
        runAsync(task);
        // Blocks until this thread has run the task. Calling it from this thread itself would wait
        // forever, because the task sits behind the one running. A failure inside the task comes
        // out as an ExecutionException.
        return task.get();
    }

    public void destroySurfaceTexture() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                if (mSurfaceTexture != null) {
                    mSurfaceTexture.release();
                    mSurfaceTexture = null;
                    GLES20.glDeleteTextures(1, new int[]{mTextureId}, 0);
                }
            }
        });
    }
}
