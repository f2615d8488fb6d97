package com.selverel.hairtracker;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.selverel.mfemakeupkit.video.VideoRecorder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Takes the rendered frames (GL textures of the render thread's context) of a recording: each is
 * read back through a framebuffer and handed to the makeup kit's video recorder with its
 * presentation time. Called on the render thread.
 */
public class VideoFrameSink {
    private final VideoRecorder mRecorder;
    private final int[] mFramebuffer = new int[1];
    private ByteBuffer mPixels;
    private Bitmap mFrame;
    private long mFirstPresentationTimeNanos = -1;
    private int mFrameCount = 0;

    /**
     * @param recorder null while the recording has no frame size yet; frames are then dropped.
     */
    public VideoFrameSink(VideoRecorder recorder) {
        mRecorder = recorder;
    }

    public void encodeFrame(int width, int height, int textureId, Long presentationTimeNanos) {
        if (mRecorder == null || width <= 0 || height <= 0) {
            return;
        }
        if (mFramebuffer[0] == 0) {
            GLES20.glGenFramebuffers(1, mFramebuffer, 0);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFramebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        if (mPixels == null || mPixels.capacity() != width * height * 4) {
            mPixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
            mFrame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        mPixels.rewind();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, mPixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        mPixels.rewind();
        mFrame.copyPixelsFromBuffer(mPixels);
        if (mFirstPresentationTimeNanos < 0) {
            mFirstPresentationTimeNanos = presentationTimeNanos;
        }
        try {
            mRecorder.addFrame(mFrame, (presentationTimeNanos - mFirstPresentationTimeNanos) / 1000);
            mFrameCount++;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getFrameCount() {
        return mFrameCount;
    }

    public void close() {
        if (mFramebuffer[0] != 0) {
            GLES20.glDeleteFramebuffers(1, mFramebuffer, 0);
            mFramebuffer[0] = 0;
        }
    }
}
