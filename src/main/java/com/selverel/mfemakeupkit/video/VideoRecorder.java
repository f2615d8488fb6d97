/*
 * The constructor opens the muxer, starts the audio encoder and registers its track before any
 * frame arrives, while the video encoder is created from the first frame's size. Each addFrame
 * pushes one audio chunk and one video frame stamped with the same presentation time, then drains
 * both encoders without waiting. stop() ends the video stream first, then the audio, then closes
 * the muxer and builds a Result from the timestamps seen and the muxer's counters.
 */
package com.selverel.mfemakeupkit.video;

import android.graphics.Bitmap;
import android.media.MediaCodec;

import java.io.File;
import java.io.IOException;

/**
 * Records the engine's rendered frames (and the microphone, or silence) to an MP4 file: each
 * frame goes as a YUV 4:2:0 frame to the video encoder, one chunk of audio with it to the audio
 * encoder, and both encoders' output to the muxer. Not thread-safe: the engine calls it from its
 * own thread.
 */
public final class VideoRecorder {

    /** What stop() reports. */
    public static final class Result {
        public final File file;
        public final boolean isValid;
        public final long durationMillis;
        public final long presentationTimeUs;
        public final int frameNum;

        Result(File file, boolean isValid, long durationMillis, long presentationTimeUs, int frameNum) {
            this.file = file;
            this.isValid = isValid;
            this.durationMillis = durationMillis;
            this.presentationTimeUs = presentationTimeUs;
            this.frameNum = frameNum;
        }
    }

    private final File file;
    private final boolean recordAudio;
    private final EncoderConfig audioConfig = EncoderConfig.audio();
    private final MuxerWriter muxer = new MuxerWriter(audioConfig);
    private final AudioRecorder audioRecorder = new AudioRecorder(audioConfig);
    private final VideoEncoder audioEncoder = new VideoEncoder(audioConfig);
    private VideoEncoder videoEncoder;
    private int width, height;
    /**
     * firstPtsUs stays -1 until the first frame, which lets stop() report a zero duration when
     * nothing was added.
     */
    private long firstPtsUs = -1, lastPtsUs = 0;
    private int frames = 0;

    public VideoRecorder(File file, boolean recordAudio) throws IOException {
        this.file = file;
        this.recordAudio = recordAudio;
        muxer.open(file.getAbsolutePath(), true);
        audioEncoder.prepareEncoder();
        audioEncoder.startEncoder();
        muxer.addAudioTrack(audioEncoder.getOutputFormat());
        if (recordAudio) {
            audioRecorder.startRecording();
        }
    }

    public void addFrame(Bitmap frame, long ptsUs) throws IOException {
        if (videoEncoder == null) {
            // Odd sizes are rounded down to even, e.g. 641x481 becomes 640x480, since 4:2:0 halves
            // chroma in both directions; toI420 then reads only the top-left width x height
            // pixels.
            width = frame.getWidth() & ~1;
            height = frame.getHeight() & ~1;
            videoEncoder = new VideoEncoder(EncoderConfig.video(width, height));
            videoEncoder.prepareEncoder();
            videoEncoder.startEncoder();
            muxer.addVideoTrack(videoEncoder.getOutputFormat());
        }
        if (firstPtsUs < 0) firstPtsUs = ptsUs;
        lastPtsUs = ptsUs;

        // An audio buffer is queued with every frame at the frame's timestamp, whether or not the
        // microphone was started; a negative count from readAudio becomes an empty buffer.
        CodecBuffer audioIn = audioEncoder.takeInputBuffer();
        if (audioIn != null && audioIn.isValid()) {
            int n = audioRecorder.readAudio(audioIn);
            audioEncoder.queueInputBuffer(audioIn, 0, Math.max(0, n), ptsUs, 0);
        }
        drain(audioEncoder, false, false);

        // With no free video input buffer the frame is dropped and not counted in frames.
        CodecBuffer videoIn = videoEncoder.takeInputBuffer();
        if (videoIn != null && videoIn.isValid()) {
            byte[] yuv = toI420(frame, width, height);
            videoIn.buffer.put(yuv);
            // flip sets the limit to the bytes just written and the position back to zero, so the
            // encoder reads the frame from its start.
            videoIn.buffer.flip();
            videoEncoder.queueInputBuffer(videoIn, 0, yuv.length, ptsUs, 0);
            frames++;
        }
        drain(videoEncoder, true, false);
    }

    public Result stop() {
        if (videoEncoder != null) {
            // Video is ended before audio, and both before the muxer closes, so their last samples
            // are written while the file is still open.
            endStream(videoEncoder, true);
            videoEncoder.reset();
        }
        endStream(audioEncoder, false);
        audioEncoder.reset();
        audioRecorder.stopRecording();
        muxer.close();
        MuxerStats stats = muxer.getStats();
        // isValid and frameNum come from the muxer's stats rather than from frames; duration is
        // last minus first timestamp in milliseconds, e.g. 0 to 2,000,000 us gives 2000.
        return new Result(file, stats.videoWritten, firstPtsUs < 0 ? 0 : (lastPtsUs - firstPtsUs) / 1000, lastPtsUs, stats.videoSampleCount);
    }

    /**
     * Queues an empty end-of-stream buffer and drains until the encoder hands it back, so the
     * frames and audio it still holds reach the file.
     */
    private void endStream(VideoEncoder encoder, boolean video) {
        CodecBuffer in = encoder.takeInputBuffer();
        // Without a free input buffer no end-of-stream marker is queued, and the drain returns
        // once output runs dry instead of polling.
        boolean queued = in != null && in.isValid();
        if (queued) {
            encoder.queueInputBuffer(in, 0, 0, lastPtsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
        drain(encoder, video, queued);
    }

    /** Writes what the encoder has ready; untilEnd waits through timeouts for its end of stream. */
    private void drain(VideoEncoder encoder, boolean video, boolean untilEnd) {
        while (true) {
            CodecBuffer out = encoder.takeOutputBuffer();
            if (out == null) return;
            // A format change registers the encoder's output format as its track before any
            // further samples are written.
            if (out.index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (video) muxer.addVideoTrack(encoder.getOutputFormat());
                else muxer.addAudioTrack(encoder.getOutputFormat());
                continue;
            }
            // The loop ends only when takeOutputBuffer returns null; any other invalid buffer
            // makes it keep polling when untilEnd is set and return otherwise.
            if (!out.isValid()) {
                if (untilEnd) continue;
                return;
            }
            if (video) muxer.writeVideoSample(out, encoder.getBufferInfo());
            else muxer.writeAudioSample(out, encoder.getBufferInfo());
            // Each output buffer is released after its sample is written so the encoder can reuse
            // it.
            encoder.releaseOutputBuffer(out);
        }
    }

    // ARGB to planar YUV 4:2:0 (BT.601)
    private static byte[] toI420(Bitmap frame, int w, int h) {
        int[] px = new int[w * h];
        frame.getPixels(px, 0, w, 0, 0, w, h);
        byte[] yuv = new byte[w * h * 3 / 2];
        // Planes are Y (w*h bytes), then U, then V (w*h/4 each), with u and v as write cursors;
        // for 4x2, Y is 0-7, U is 8-9 and V is 10-11.
        int u = w * h, v = u + u / 4;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                // Fixed-point BT.601 studio range puts luma in 16..235; white (255,255,255) gives
                // ((220*255+128)>>8)+16 = 235.
                yuv[y * w + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                // Chroma comes from the top-left pixel of each 2x2 block, not from an average of
                // the four.
                if ((y & 1) == 0 && (x & 1) == 0) {
                    yuv[u++] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[v++] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }
}
