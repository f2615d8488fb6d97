/*
 * A compact audio player view whose button, seek bar and elapsed and remaining labels drive one
 * MediaPlayer at a time. setupPlayer releases any earlier player, sets the data source and
 * prepares it asynchronously; the prepared callback sets the seek bar maximum to the duration,
 * rewinds the view and sets isPrepared, and only then does play() start anything. While playing, a
 * coroutine on the main dispatcher reads the position every 500 ms and updates the bar and labels,
 * skipping updates while the user drags the thumb. playerState decides whether the button plays or
 * pauses, and completion switches it to a replay icon.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.RawRes
import com.gartetra.harmochromia.AppResources
import com.gartetra.harmochromia.databinding.LayoutAudioPlayBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AudioPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Events go to the single listener set by setAudioPlayerListener; onError is raised only when
     * setDataSource throws in setupPlayer.
     */
    interface AudioPlayerListener {
        fun onPlay()
        fun onPause()
        fun onCompleted()
        fun onError(exception: Exception)
        fun onPrepared()
    }

    /**
     * IDLE covers both a fresh player and one rewound by resetMethod; togglePlayPause treats every
     * state except PLAYING as a request to play.
     */
    enum class PlayerState {
        IDLE, PLAYING, PAUSED, COMPLETED
    }
    private var autoPrepare: Boolean = false
    private val binding = LayoutAudioPlayBinding.inflate(LayoutInflater.from(context), this, true)
    private var mediaPlayer: MediaPlayer? = null
    private var audioUrl: String? = null
    /**
     * Set only by the prepared callback and cleared by release, so taps made before preparation
     * finishes do nothing.
     */
    private var isPrepared = false
    /**
     * True while a finger is on the seek bar, so the polling loop does not move the thumb under
     * the user.
     */
    private var userSeeking = false
    private var playerState = PlayerState.IDLE
    private var progressJob: Job? = null
    /**
     * The main dispatcher is needed because the polling loop writes to views; SupervisorJob keeps
     * one failed child from cancelling the scope.
     */
    private val uiScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var listener: AudioPlayerListener? = null

    init {
        binding.audioPlayOperationButton.setOnClickListener { togglePlayPause() }
        binding.audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Polling calls setProgress with fromUser false, which is ignored here; while
                // dragging to 65000 of a 200000 ms track the labels read 01:05 and -02:15.
                if (fromUser) {
                    binding.playedTime.text = formatTime(progress)
                    binding.remainingTime.text = "-" + formatTime((mediaPlayer?.duration ?: 0) - progress)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) { userSeeking = true }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                userSeeking = false
                // The seek is applied once, on release, and restarting the loop refreshes the
                // labels at once instead of up to 500 ms later.
                mediaPlayer?.seekTo(seekBar?.progress ?: 0)
                if (playerState == PlayerState.PLAYING) startProgressUpdate()
            }
        })
    }

    /**
     * Truncates to whole seconds and does not wrap minutes: 3725000 ms gives 3725 s, shown as
     * "62:05".
     */
    private fun formatTime(ms: Int): String {
        val totalSec = ms / 1000
        val m = totalSec / 60
        val s = totalSec % 60
        return String.format("%02d:%02d", m, s)
    }

    /**
     * Cancelling first keeps at most one loop running; the loop ends by itself once the player
     * stops playing after pause, completion or release.
     */
    private fun startProgressUpdate() {
        stopProgressUpdate()
        progressJob = uiScope.launch {
            while (mediaPlayer?.isPlaying == true) {
                if (!userSeeking) {
                    // release can null the field between passes, so the loop stops instead of
                    // reading a released player.
                    val player = mediaPlayer ?: break
                    val duration = player.duration
                    val current = player.currentPosition
                    val remindTime = duration - current
                    Log.d("remindTime ==","startProgressUpdate:duration:${player.duration} --current:${player.currentPosition}--remindTime:$remindTime ")
                    // Passing false for animate makes the thumb jump straight to the position on
                    // each 500 ms tick.
                    binding.audioSeekBar.setProgress(current, false)
                    binding.playedTime.text = formatTime(current)
                    binding.remainingTime.text = "-" + formatTime(remindTime)
                }
                delay(500)
            }
        }
    }

    private fun stopProgressUpdate() {
        progressJob?.cancel()
        progressJob = null
    }

    private fun togglePlayPause() {
        when (playerState) {
            PlayerState.PLAYING -> pause()
            PlayerState.PAUSED, PlayerState.IDLE, PlayerState.COMPLETED -> play()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The player is released before the scope is cancelled, and the loop job is cancelled
        // inside release.
        release()
        uiScope.cancel()
    }

    fun pause() {
        // MediaPlayer.pause is called only while playing, yet the state, icon, label and listener
        // still switch to paused.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        playerState = PlayerState.PAUSED
        binding.audioPlayOperationButton.setImageResource(AppResources.drawable.icon_audio_play)
        findViewById<TextView>(AppResources.id.audioPlayWord).setText(AppResources.string.hc_audio_play)
        stopProgressUpdate()
        listener?.onPause()
    }

    fun play() {
        if (audioUrl == null || !isPrepared) return
        val mp = mediaPlayer ?: return
        // From COMPLETED, start() plays again from the beginning, which gives the replay button
        // its effect.
        mp.start()
        playerState = PlayerState.PLAYING
        binding.audioPlayOperationButton.setImageResource(AppResources.drawable.icon_audio_pause)
        findViewById<TextView>(AppResources.id.audioPlayWord).setText(AppResources.string.hc_audio_pause)
        startProgressUpdate()
        listener?.onPlay()
    }

    /**
     * Leaves the button, labels and audioUrl untouched and notifies no listener.
     */
    fun release() {
        stopProgressUpdate()
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
        playerState = PlayerState.IDLE
    }

    fun resetMethod() {
        mediaPlayer?.seekTo(0)
        binding.audioSeekBar.progress = 0
        binding.playedTime.text = formatTime(0)
        // Remaining time is the full duration, or 00:00 when no player exists.
        binding.remainingTime.text = "-" + formatTime(mediaPlayer?.duration ?: 0)
        playerState = PlayerState.IDLE
        binding.audioPlayOperationButton.setImageResource(AppResources.drawable.icon_audio_play)
        findViewById<TextView>(AppResources.id.audioPlayWord).setText(AppResources.string.hc_audio_play)
        stopProgressUpdate()
    }

    fun setAudioPlayerListener(l: AudioPlayerListener) {
        listener = l
    }

    /**
     * Setup player from a resource id.
     */
    fun setupPlayer(@RawRes audioRes: Int, onPrepared: (() -> Unit)? = null) {

        val uri = Uri.parse("android.resource://${context.packageName}/$audioRes").toString()
        setupPlayer(uri, onPrepared)
    }

    /**
     * Setup player from url or local file path/uri.
     */
    fun setupPlayer(source: String, onPrepared: (() -> Unit)? = null) {
        // Releasing first means a view never holds two MediaPlayers.
        release()
        // "test" only releases the current player
        if (source == "test") return
        this.audioUrl = source

        val mp = MediaPlayer()
        mp.setAudioAttributes(
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build()
        )
        try {
            // Resource uris need the context, urls and file paths are passed as they are
            when {
                source.startsWith("http") || source.startsWith("https") -> mp.setDataSource(
                    source
                )

                source.startsWith("android.resource://") -> mp.setDataSource(
                    context, Uri.parse(source)
                )

                else -> mp.setDataSource(source)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The new player is freed and never stored, so mediaPlayer stays null after the
            // earlier release.
            mp.release()
            listener?.onError(e)
            return
        }
        mp.setOnPreparedListener { mediaPlayer ->
            binding.audioSeekBar.max = mediaPlayer.duration
            binding.playedTime.text = formatTime(0)
            Log.d("1、remindTime ==","startProgressUpdate:duration:${mediaPlayer.duration}")
            binding.remainingTime.text = "-" + formatTime(mediaPlayer.duration)
            playerState = PlayerState.IDLE
            // isPrepared is set before resetMethod and both callbacks, so either callback may call
            // play().
            isPrepared = true
            resetMethod()
            onPrepared?.invoke()
            listener?.onPrepared()
        }
        mp.setOnCompletionListener {
            playerState = PlayerState.COMPLETED
            binding.audioPlayOperationButton.setImageResource(AppResources.drawable.icon_audio_replay)
            findViewById<TextView>(AppResources.id.audioPlayWord).setText(AppResources.string.hc_audio_replay)
            stopProgressUpdate()
            listener?.onCompleted()
        }
        // Returns at once; preparation completes later in the prepared listener.
        mp.prepareAsync()
        mediaPlayer = mp
    }
}
