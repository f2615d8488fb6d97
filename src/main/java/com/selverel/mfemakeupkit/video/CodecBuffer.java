package com.selverel.mfemakeupkit.video;

import java.nio.ByteBuffer;

// wrapper class for a buffer and index returned from MediaCodec
//
// NOT thread-safe
//
final class CodecBuffer
{
	/**
	 * A negative index or null buffer means no usable buffer, and isValid() rejects it.
	 */
	int				index;
	ByteBuffer		buffer;

	CodecBuffer( int index, ByteBuffer buffer )
	{
		this.index  = index;
		this.buffer = buffer;
	}

	boolean isValid()
	{
		return index >= 0 && buffer != null;
	}

} // class CodecBuffer
