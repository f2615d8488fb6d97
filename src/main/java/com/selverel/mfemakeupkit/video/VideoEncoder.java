package com.selverel.mfemakeupkit.video;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

// Wraps CodecWrapper to configure an encoder from an EncoderConfig
//
// NOTE: Methods are *NOT* thread-safe, caller must synchronize. Mostly wraps
// MediaCodec methods, see those methods for details
//
class VideoEncoder
extends
	CodecWrapper
{
	private final EncoderConfig config;


	VideoEncoder( EncoderConfig config )
	{
		this.config = config;
	}


	// output buffer, returns null if not started or end of stream reached
	CodecBuffer takeOutputBuffer()
	throws
		  IllegalStateException
	{
		// When started, the result may hold a negative index and no buffer if nothing arrives
		// within the timeout.
		return super.dequeueOutputBuffer( config.outputTimeoutUs );
	}

	// available input buffer, returns null if one not available
	CodecBuffer takeInputBuffer()
	throws
		  IllegalStateException
	{
		return super.dequeueInputBuffer( config.inputTimeoutUs );
	}


	/**
	 * Only creates the codec. Does nothing if one already exists until reset() is called.
	 */
	void prepareEncoder()
	throws
		IOException
	{
		super.createEncoder( config.mimeType );
	}


	// configures without an input surface and starts the codec
	void startEncoder()
	throws
		MediaCodec.CryptoException, IllegalStateException
	{
		// Passes false so no input surface is created. With a single format, a configure failure
		// is rethrown rather than retried, and on success the codec is started.
		super.configure( new MediaFormat[] { config.getMediaFormat() }, false );
	}


} // class VideoEncoder
