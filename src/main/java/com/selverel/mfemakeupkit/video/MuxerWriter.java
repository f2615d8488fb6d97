package com.selverel.mfemakeupkit.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

// wraps MediaMuxer
//
// NOT thread-safe
//
final class MuxerWriter
{

	private enum State
	{
		  UNINITIALIZED
		, INITIALIZED
		, STARTED
	}

	/**
	 * INITIALIZED after open(); STARTED only once the first audio sample arrives and the required
	 * tracks are added.
	 */
	private State		state = State.UNINITIALIZED;

	private boolean		audioTrackAdded = false;
	private boolean		videoTrackAdded = false;

	/**
	 * When true, start waits for the video track, and video samples are written only in this mode.
	 */
	private boolean		waitForVideo = false;

	private int			audioTrack = -1;
	private int			videoTrack = -1;

	/**
	 * Presentation time of the first audio sample, reused for the placeholder video frame in
	 * close().
	 */
	private long		startTimeUs = 0;

	private MuxerStats	stats       = new MuxerStats();

	private MediaMuxer	muxer       = null;

	private final EncoderConfig config;


	MuxerWriter( EncoderConfig config )
	{
		this.config = config;
	}


	void open( String path, boolean waitForVideo )
	throws
		  IllegalArgumentException, IOException
	{
		// Finishes and releases any previous file before opening a new one.
		close();

		muxer = new MediaMuxer(
			  path
			, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
			);

		state = State.INITIALIZED;

		this.waitForVideo = waitForVideo;

		// Stats survive close() and are replaced only here.
		stats = new MuxerStats();
	}


	// releases the muxer, errors while finishing are ignored
	void close()
	{
		// stop() is skipped unless the muxer started and audio was written. The muxer is then only
		// released.
		if( state == State.STARTED )
		{
			// don't stop muxer if no samples written
			if( stats.audioSampleCount > 0 )
			{
				// if video track added but no samples written, write one
				// blank sample

				try
				{
					// A video track with no samples gets one zeroed keyframe of chunkSize bytes at
					// startTimeUs, so stop() can complete.
					if( videoTrackAdded == true
					&&	stats.videoSampleCount <= 0
					)
					{
						// blank frame
						byte[] blank = new byte[ config.chunkSize ];

						ByteBuffer sample = ByteBuffer.wrap( blank );

						MediaCodec.BufferInfo info
							= new MediaCodec.BufferInfo();

						info.offset = 0;

						info.presentationTimeUs = startTimeUs;

						info.size = config.chunkSize;

						// keyframe
						info.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;

						muxer.writeSampleData( videoTrack, sample, info );

						stats.videoSampleCount = 1;
					}
				}
				catch( IllegalStateException ise )
				{
					// *NOP*
					stats.videoSampleCount = 0;
				}
				catch( IllegalArgumentException iae )
				{
					// *NOP*
					stats.videoSampleCount = 0;
				}

				// video and audio? only stop if video has samples
				if( videoTrackAdded == false || stats.videoSampleCount > 0 )
				{
					try
					{
						muxer.stop();
					}
					catch( IllegalStateException ise )
					{
						// *NOP*
					}
				}
			}
		}

		// Always released, even when stop() was skipped or failed.
		if( muxer != null )
		{
			muxer.release();
			muxer = null;
		}

		state = State.UNINITIALIZED;

		startTimeUs = 0;

		// Track indices are kept but are guarded by these flags.
		audioTrackAdded = false;
		videoTrackAdded = false;

		// reset
		waitForVideo = false;
	}


	void setWaitForVideo( boolean wait )
	{
		waitForVideo = wait;
	}


	MuxerStats getStats()
	{
		return stats;
	}


	// only adds the track when waiting for video, waitForVideo is reset when
	// close() is called
	//
	// not quiet, throws on state error
	boolean addVideoTrack( MediaFormat videoFormat )
	throws
		  IllegalArgumentException, IllegalStateException
	{
		// add the video track once, only if initialized and waiting for it
		if( waitForVideo == true
		&&	state == State.INITIALIZED
		&&	videoTrackAdded == false
		&&	videoFormat != null
		)
		{
			// addTrack() is only allowed before start, which the INITIALIZED check enforces. Added
			// at most once per open().
			videoTrack = muxer.addTrack( videoFormat );

			videoTrackAdded = true;
		}

		// true if added or not waiting for video
		return !( waitForVideo == true && videoTrackAdded == false );
	}


	// returns *immediately*, does not block waiting for the encoder to write
	// samples
	//
	// not quiet, throws on state error
	void writeVideoSample(
		  CodecBuffer buffer
		, MediaCodec.BufferInfo bufferInfo
		)
	throws
		  IllegalArgumentException, IllegalStateException
	{
		// only queue valid, non-empty samples that are not codec config
		if( waitForVideo == true
		&&	state == State.STARTED
		&&	videoTrackAdded == true
		&&	buffer != null
		&&	buffer.isValid()
		&&	bufferInfo != null
		&&	bufferInfo.size > 0
		&&	(bufferInfo.flags&MediaCodec.BUFFER_FLAG_CODEC_CONFIG ) == 0
		)
		{
			// Video samples arriving before audio starts the muxer are dropped silently.
			muxer.writeSampleData( videoTrack, buffer.buffer, bufferInfo );

			stats.videoSampleCount += 1;

			stats.videoWritten = true;
		}
	}


	// not quiet, throws on state error
	boolean addAudioTrack( MediaFormat audioFormat )
	throws
		  IllegalArgumentException, IllegalStateException
	{
		if( state == State.INITIALIZED
		&&	audioTrackAdded == false
		&&	audioFormat != null
		)
		{
			audioTrack = muxer.addTrack( audioFormat );

			audioTrackAdded = true;
		}

		// returns true if successful or already added
		return audioTrackAdded;
	}


	// returns *immediately*, does not block waiting for the encoder to write
	// samples
	//
	// not quiet, throws on state error
	void writeAudioSample(
		  CodecBuffer buffer
		, MediaCodec.BufferInfo bufferInfo
		)
	throws
		IllegalArgumentException, IllegalStateException
	{
		if( state == State.UNINITIALIZED
		||	audioTrackAdded == false
		)
		{
			return;
		}

		if( buffer == null || buffer.isValid() == false )
		{
			return;
		}

		if( bufferInfo == null || bufferInfo.size <= 0 )
		{
			return;
		}

		// only queue valid samples
		if( ( bufferInfo.flags
			& MediaCodec.BUFFER_FLAG_CODEC_CONFIG ) != 0
		)
		{
			return;
		}

		// start the muxer on the first sample here, once the video track is
		// added if waiting for it
		if( state == State.INITIALIZED
		&&	audioTrackAdded == true
		&&	( waitForVideo == false || videoTrackAdded == true )
		)
		{
			// This is the only place the muxer starts. With waitForVideo set, audio is dropped
			// until addVideoTrack() succeeds.
			muxer.start();

			// set start time with first audio sample presentation time
			startTimeUs = bufferInfo.presentationTimeUs;

			state = State.STARTED;
		}

		// samples are dropped until the muxer is started
		if( state != State.STARTED )
		{
			return;
		}

		muxer.writeSampleData( audioTrack, buffer.buffer, bufferInfo );

		// close() uses this count to decide whether to stop.
		stats.audioSampleCount += 1;
	}


} // class MuxerWriter
