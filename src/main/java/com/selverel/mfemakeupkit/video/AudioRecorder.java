package com.selverel.mfemakeupkit.video;

import android.media.AudioFormat;
import android.media.AudioRecord;

// Wraps AudioRecord, retries all configured input sources if one is denied or
// fails
//
// NOTE: Methods are *NOT* thread-safe, caller must synchronize
//
final class AudioRecorder
{
	private final EncoderConfig config;

	private AudioRecord audioRecord = null;


	AudioRecorder( EncoderConfig config )
	{
		this.config = config;
	}


	// true if recording started, false if already started or no source works
	boolean startRecording()
	{
		if( audioRecord != null )
			return false;

		// const
		final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
		final int bufferSize = AudioRecord
			.getMinBufferSize( config.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT );

		// buffer at least the min

		// get ideal number of samples size, align by single chunk size
		int targetBufferSize = config.chunkSize * config.chunksPerBuffer;
		// If the minimum exceeds chunkSize * chunksPerBuffer, round it up to whole chunks and
		// double it. For example, with chunk 2048, 2 chunks per buffer and a minimum of 5000, the
		// target becomes (2 + 1) * 2048 * 2 = 12288. A negative error from getMinBufferSize keeps
		// the target.
		targetBufferSize = bufferSize > targetBufferSize
			? ((bufferSize / config.chunkSize) + 1) * config.chunkSize * 2
			: targetBufferSize
			;

		// Sources are tried in order, and the first that both initializes and starts recording is
		// kept.
		for( int sourceConfig : config.audioSources )
		{
			try
			{
				audioRecord = new AudioRecord(
					sourceConfig, config.sampleRate, channelConfig,
					AudioFormat.ENCODING_PCM_16BIT, targetBufferSize
					);

				if( !(audioRecord.getState() == AudioRecord.STATE_INITIALIZED) )
				{
					audioRecord.release();
					audioRecord = null;
				}
			}
			catch(Exception e )
			{
				audioRecord = null;
			}

			if( audioRecord != null )
			{
				try
				{
					audioRecord.startRecording();
				}
				catch( IllegalStateException e )
				{
					audioRecord.release();
					audioRecord = null;
				}
			}

			// return success if configured
			if( audioRecord != null )
				break;
		}

		// False also when audioSources is empty.
		return audioRecord != null;
	}


	void stopRecording()
	{
		if( audioRecord != null )
		{
			audioRecord.release();
			// Cleared so startRecording() can run again.
			audioRecord = null;
		}
	}


	/**
	 * Returns the AudioRecord read result, a negative error code, or chunkSize for silence.
	 */
	int readAudio( CodecBuffer input )
	{
		if( input == null || input.isValid() == false )
			return AudioRecord.ERROR_BAD_VALUE;

		if( audioRecord != null )
		{
			final int readResult = audioRecord.read(
				input.buffer, config.chunkSize
				);

			// A zero or negative result is returned as is, with the buffer left unflipped.
			if( readResult > 0 )
			{
				// Setting the position before flip() makes the buffer span [0, readResult).
				input.buffer.position( readResult );
				input.buffer.flip();
			}

			return readResult;
		} else
		{
			// send blank input
			input.buffer.put( new byte[ config.chunkSize ] );
			// Without a recorder, the encoder still gets chunkSize bytes of silence per call.
			input.buffer.flip();

			// feed zeros at same rate
			return config.chunkSize;
		}
	}


} // class AudioRecorder
