package com.selverel.hairtracker.recording;

import android.opengl.EGLContext;

import com.selverel.hairtracker.VideoFrameSink;

import java.io.File;
import java.io.IOException;

/**
 * One recording of the hair view's output to an MP4 file (through the makeup kit's video
 * recorder, without microphone). Made and used on the render thread, whose context the rendered
 * textures belong to. startMillis and endMillis are the wall-clock times of the first frame and
 * of finish; startMillis stays 0 when no frame was recorded.
 */
public class VideoRecorder {
    public final File outputFile;
    public final boolean flag;
    public long startMillis = 0;
    public long endMillis = 0;

    private final EGLContext mContext;
    private com.selverel.mfemakeupkit.video.VideoRecorder mRecorder;
    private VideoFrameSink mFrameSink = new VideoFrameSink(null);
    private long mStartNanos = -1;

    public VideoRecorder(EGLContext context, File outputFile, boolean isUsingAlternateFileDescriptor) {
        mContext = context;
        this.outputFile = outputFile;
        this.flag = isUsingAlternateFileDescriptor;
    }

    /**
     * Opens the file for frames of width x height; the frames sent before are dropped.
     */
    public void init(int width, int height) {
        try {
            mRecorder = new com.selverel.mfemakeupkit.video.VideoRecorder(outputFile, false);
            mFrameSink = new VideoFrameSink(mRecorder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public VideoFrameSink getFrameSink() {
        return mFrameSink;
    }

    /**
     * Nanoseconds since the first frame of this recording asked for its time.
     */
    public long getPresentationTime() {
        long now = System.nanoTime();
        if (mStartNanos < 0) {
            mStartNanos = now;
            startMillis = System.currentTimeMillis();
        }
        return now - mStartNanos;
    }

    public void finish() {
        endMillis = System.currentTimeMillis();
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }
        if (mFrameSink.getFrameCount() == 0) {
            startMillis = 0;
        }
    }
}
