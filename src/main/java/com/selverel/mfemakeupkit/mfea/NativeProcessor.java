/*
 * Wraps a native object whose handle is kept in nativePointer: create stores what a() returns,
 * destroy frees it through b() and resets it to 0, and isCreated reports whether a handle is held.
 */
package com.selverel.mfemakeupkit.mfea;

import android.graphics.Bitmap;

import com.selverel.mfemakeupkit.utils.MFEGLFramebuffer;

public class NativeProcessor {
    // handle to the native state, 0 while not created
    private long nativePointer = 0L;

    public static void onLibraryLoaded() {
        registerNatives();
    }

    public void create() {
        nativePointer = a();
    }

    public void destroy() {
        // Because of this check, destroy can be called more than once, and b() is only called
        // while a handle is held.
        if (nativePointer != 0L) {
            b();
            nativePointer = 0L;
        }
    }

    public boolean isCreated() {
        return nativePointer != 0L;
    }

    private native void b();

    private native long a();

    // read from native code
    private long getNativeState() {
        return nativePointer;
    }

    private static native void registerNatives();

    public native void c(int taskType0, float[] progressArgs, float[] progressEx, MFEGLFramebuffer destinationTexture, long timeout);

    public native void g(Bitmap srcBmp, Bitmap dstBmp, int outHeight);


}
