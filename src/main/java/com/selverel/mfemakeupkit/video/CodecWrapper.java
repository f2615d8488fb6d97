package com.selverel.mfemakeupkit.video;

import android.media.MediaCodec;
import android.media.MediaCodec.BufferInfo;
import android.media.MediaCodec.CodecException;
import android.media.MediaCodec.CryptoException;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

// Wraps MediaCodec for encoding
//
// *NOT* thread-safe, methods must be synchronized by caller
//
class CodecWrapper
{

	/**
	 * UNINITIALIZED -> INITIALIZED by createEncoder(), -> STARTED by configure(); reset() returns
	 * to UNINITIALIZED.
	 */
	private enum State
	{
		UNINITIALIZED,
		INITIALIZED,
		STARTED
	}

	private State			state = State.UNINITIALIZED;
	private MediaCodec		codec = null;
	private Surface			inputSurface = null;
	private BufferInfo		bufferInfo = new BufferInfo();
	/**
	 * Set once an output buffer carries END_OF_STREAM. After that, input and output dequeues
	 * return null until reset().
	 */
	private boolean			endOfStream = false;


	CodecWrapper()
	{
	}

	// does nothing if already initialized
	void createEncoder( String mimeType )
	throws
		IOException
	{
		if( isInitialized() )
		{
			return;
		}

		codec = MediaCodec.createEncoderByType( mimeType );
		state = State.INITIALIZED;
	}


	// input surface, created by configure() when requested
	Surface getInputSurface()
	{
		return inputSurface;
	}

	// null if not initialized
	MediaFormat getOutputFormat()
	throws
		IllegalStateException
	{
		if( !isInitialized() )
		{
			return null;
		}

		return codec.getOutputFormat();
	}


	boolean isInitialized()
	{
		return state != State.UNINITIALIZED;
	}


	boolean isStarted()
	{
		return state == State.STARTED;
	}


	// releases everything, errors from stop() are ignored
	void reset()
	{
		if( isStarted() )
		{
			try
			{
				// stop() errors are swallowed so the surface and codec are still released.
				codec.stop();
			}
			catch( IllegalStateException ise )
			{
			}
		}

		if( inputSurface != null )
		{
			inputSurface.release();
			inputSurface = null;
		}

		if( isInitialized() )
		{
			codec.release();
			codec = null;
			state = State.UNINITIALIZED;
		}

		// Fresh BufferInfo and flag so a reused wrapper begins a new stream.
		bufferInfo = new BufferInfo();
		endOfStream = false;
	}


	/**
	 * Does nothing unless started.
	 */
	void signalEndOfStream()
	throws
		CodecException
	{
		if( !isStarted() )
		{
			return;
		}

		codec.signalEndOfInputStream();
	}


	// input buffer and index to queue data for encoding. flip() before queue
	CodecBuffer dequeueInputBuffer( long timeoutUs )
	throws
		IllegalStateException
	{
		CodecBuffer b = null;

		if( !isStarted() || endOfStream )
		{
			return b;
		}

		ByteBuffer[] buffers = codec.getInputBuffers();

		int i = codec.dequeueInputBuffer( timeoutUs );

		// A negative index means no buffer within the timeout, and null is returned.
		if( i >= 0 )
		{
			ByteBuffer buffer = buffers[ i ];

			// clear, returned buffer not guaranteed to be empty
			buffer.clear();

			b = new CodecBuffer( i, buffer );
		}

		return b;
	}


	void configure( MediaFormat[] formats, boolean encoder )
	throws
		  IllegalStateException
		, CryptoException
	{
		if( !isInitialized() )
		{
			return;
		}

		// Formats are tried in order, and the first that configures wins. Errors are swallowed
		// except for the last format. An empty array skips configure, so start() runs on an
		// unconfigured codec.
		for( int i = 0; i < formats.length; i++ )
		{
			MediaFormat format = formats[ i ];

			try
			{
				codec.configure(
					  format
					, null
					, null
					, MediaCodec.CONFIGURE_FLAG_ENCODE
					);

				break;
			}
			catch( IllegalStateException ise )
			{
				// throw the last one
				if( i >= formats.length-1 )
				{
					throw ise;
				}
			}
			catch( CryptoException ce )
			{
				// throw the last one
				if( i >= formats.length-1 )
				{
					throw ce;
				}
			}
			catch( IllegalArgumentException iae )
			{
				// throw the last one
				if( i >= formats.length-1 )
				{
					throw iae;
				}
			}
		}

		// createInputSurface() must come after configure() and before start(). Any earlier surface
		// is released first.
		if( encoder )
		{
			if( inputSurface != null )
			{
				inputSurface.release();
				inputSurface = null;
			}

			inputSurface = codec.createInputSurface();
		}

		codec.start();
		state = State.STARTED;
	}


	// output buffer and index of encoded data, index is negative if none was
	// available
	CodecBuffer dequeueOutputBuffer( long timeoutUs )
	throws
		IllegalStateException
	{
		// A codec that is not started is treated as ended, so null is returned without touching
		// the codec.
		boolean endOfStream = isStarted()
			? this.endOfStream
			: true
			;

		if( endOfStream )
		{
			return null;
		}

		int i = codec.dequeueOutputBuffer( bufferInfo, timeoutUs );

		ByteBuffer buffer = null;

		// A negative index yields a CodecBuffer with a null buffer, and isValid() is false.
		if( i >= 0 )
		{
			ByteBuffer[] buffers = codec.getOutputBuffers();

			buffer = buffers[ i ];

			if( buffer != null
			&&	bufferInfo.size > 0 )
			{
				// Limits the buffer to the encoded bytes; for example, offset 0 and size 1200 give
				// position 0 and limit 1200.
				buffer.position( bufferInfo.offset );
				buffer.limit( bufferInfo.offset + bufferInfo.size );
			}
		}

		// The end-of-stream buffer itself is still returned, and the next call returns null.
		if( (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM ) != 0 )
		{
			this.endOfStream = true;
		}

		CodecBuffer b = new CodecBuffer( i, buffer );

		return b;
	}


	void releaseOutputBuffer( CodecBuffer b )
	throws
		IllegalStateException
	{
		if( !isInitialized()
		||	b == null
		||	!b.isValid() )
		{
			return;
		}

		// Each valid output buffer must be released here, and nothing is rendered.
		codec.releaseOutputBuffer( b.index, false );
	}


	BufferInfo getBufferInfo()
	{
		return bufferInfo;
	}


	void queueInputBuffer(
		  CodecBuffer b
		, int offset, int limit, long presentationTimeUs, int flags
		)
	throws
		CryptoException, IllegalStateException
	{
		if( b == null
		||	!b.isValid() )
		{
			return;
		}

		// limit is passed as MediaCodec's size argument, counted from offset. Flags are 0 for data,
		// or BUFFER_FLAG_END_OF_STREAM for the last, empty buffer.
		codec.queueInputBuffer( b.index, offset, limit, presentationTimeUs, flags );
	}


} // class CodecWrapper
