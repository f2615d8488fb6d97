/*
 * Builds the two encoder setups the recorder uses: a mono AAC-LC audio track at 44.1 kHz and 64
 * kbit/s, and an AVC video track at 2 Mbit/s and 15 fps with a key frame every second, fed planar
 * YUV 4:2:0. Each factory keeps its MediaFormat alongside the sizes callers read when filling
 * input buffers.
 */
package com.selverel.mfemakeupkit.video;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

/**
 * Settings of one encoder: the audio track (microphone sources, sample rate, chunks of PCM) or
 * the video track (frame size; a chunk is one YUV 4:2:0 frame).
 */
final class EncoderConfig {
    final String mimeType;
    final int sampleRate;
    /**
     * Bytes per input chunk: 2048 for audio; for video one whole I420 frame, e.g. 640x480 gives
     * 640*480*3/2 = 460800.
     */
    final int chunkSize;
    final int chunksPerBuffer = 2;
    final int[] audioSources = { MediaRecorder.AudioSource.CAMCORDER, MediaRecorder.AudioSource.MIC };
    final long inputTimeoutUs = 10_000;
    final long outputTimeoutUs = 10_000;
    private final MediaFormat format;

    private EncoderConfig(String mimeType, int sampleRate, int chunkSize, MediaFormat format) {
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.chunkSize = chunkSize;
        this.format = format;
    }

    static EncoderConfig audio() {
        MediaFormat f = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1);
        f.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        f.setInteger(MediaFormat.KEY_BIT_RATE, 64_000);
        return new EncoderConfig(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2048, f);
    }

    static EncoderConfig video(int width, int height) {
        MediaFormat f = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        f.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar);
        f.setInteger(MediaFormat.KEY_BIT_RATE, 2_000_000);
        f.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
        f.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        // The sample rate is 0 because a video track has none; width*height*3/2 is exact only for
        // even sizes, which VideoRecorder ensures by clearing the low bit.
        return new EncoderConfig(MediaFormat.MIMETYPE_VIDEO_AVC, 0, width * height * 3 / 2, f);
    }

    MediaFormat getMediaFormat() {
        return format;
    }
}
