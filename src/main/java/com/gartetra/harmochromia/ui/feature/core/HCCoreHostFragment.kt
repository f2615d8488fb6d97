/*
 * Hosts a multi-step colour-analysis flow: a child navigation host swaps step screens while this
 * fragment owns the shared camera view, scan-line animation, FAQ dialog and an audio-guidance
 * player. The camera view starts in AR mode and drops to a plain front-camera preview once it
 * reports being unavailable, and `listenSceneEvent` reads frames from whichever view is active.
 * Audio moves through `resetAudioState`, then `setupPlayer`, then the prepared callback, then
 * `play` or `pause`, and `playerState` drives both the toggle logic and the icon and label. A
 * nested ViewModel keeps the AR flag, scanning and texture state, and a `Collector` saved through
 * `SavedStateHandle`.
 */
package com.gartetra.harmochromia.ui.feature.core

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.camera.CameraXLens
import com.gartetra.harmochromia.camera.CameraXManager
import com.gartetra.harmochromia.databinding.FragmentHcCoreBinding
import com.gartetra.harmochromia.models.Collector
import com.gartetra.harmochromia.models.Season
import com.gartetra.harmochromia.ui.exceptions.FrontCsmeraException
import com.gartetra.harmochromia.ui.feature.HCBaseFragment
import com.gartetra.harmochromia.ui.utils.isVisible
import com.gartetra.harmochromia.ui.widget.AudioPlayerView
import com.gartetra.harmochromia.ui.widget.FAQDialogFragment
import com.gartetra.harmochromia.utils.TranslationUtils
import com.gartetra.harmochromia.utils.setOnDebouncedClickListener

class HCCoreHostFragment : HCBaseFragment() {
    /**
     * Set only by the player methods below. `isMediaPlaying` and `togglePlayPause` read it.
     */
    private var playerState = AudioPlayerView.PlayerState.IDLE
    /**
     * Null when no source is set, when the source is "test", or when setting the data source
     * failed.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var alertDialog: FAQDialogFragment? = null
    private lateinit var binding: FragmentHcCoreBinding
    /**
     * `play` does nothing while this is empty. `resetAudioState` sets it, and every player rebuild
     * reads it.
     */
    var mediaPlayerUrl: String = ""
    val viewModel: ViewModel by viewModels()

    private var scanAnimator: ObjectAnimator? = null

    /**
     * Runs through `post` so `hcAugmented` has been measured. Its height is the distance the
     * scanner travels, from 0 down to the full height, every 2500 ms, restarting at the top with
     * no end.
     */
    private fun animateScan() = binding.hcAugmented.post {
        scanAnimator?.cancel()
        scanAnimator = ObjectAnimator.ofFloat(binding.hcFwatureScanner, "translationY", 0f, binding.hcAugmented.height.toFloat()).apply {
            duration = 2500L
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    val draggableContainer: ViewGroup
        get() {
            return binding.hcControls
        }

    val cutOutImage: ImageView
        get() = binding.hcCutOut.overlayImage

    val audioControlView: LinearLayoutCompat
        get() = binding.audioPlayControlLayout

    val isMediaPlaying: Boolean
        get() = playerState == AudioPlayerView.PlayerState.PLAYING

    val facialDataCapturedLayout: ViewGroup
        get() = binding.scanFacialDataCapturedLayout

    val controlsTotalLayout: ViewGroup
        get() = binding.hcCoordinatorLayout

    /**
     * Shows the cut-out view and binds the front camera to its preview on the view lifecycle. If
     * binding fails, the activity is told to return a `FrontCsmeraException` failure.
     */
    private fun fallbackToSimple2DPreview() {
        val hcCutOut = binding.hcCutOut
        hcCutOut.visibility = View.VISIBLE
        CameraXManager().setupCamera(hcCutOut.context, viewLifecycleOwner, hcCutOut.previewView, CameraXLens.Front) { result ->
            if (!result) hcActivity.returnResultFailure(FrontCsmeraException())
        }

    }

    /**
     * Always rebuilds the player from `mediaPlayerUrl`. With `true`, playback starts only after
     * asynchronous preparation ends.
     */
    private fun initMediaPlayer(isOnPreparedPlay: Boolean? = false) {
        setupPlayer(mediaPlayerUrl) { if (isOnPreparedPlay == true) play() }
    }

    /**
     * Rewinds to the start and shows the play icon and label without releasing the player. The
     * prepared callback and `resetAudioState` both use it.
     */
    private fun resetMethod() {
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
        mediaPlayer?.seekTo(0)
        playerState = AudioPlayerView.PlayerState.IDLE
        binding.audioStatusIcon.setImageResource(R.drawable.icon_normal_audio_play)
        binding.audioStatusText.text = TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_CONTROL_LABEL_AUDIO_GUIDANCE_PLAY, requireContext())
    }

    /**
     * In AR the listener is registered with the scene and called whenever that view delivers a
     * bitmap. In 2D it runs at most once, with the current preview frame, and not at all if the
     * preview has no bitmap yet.
     */
    fun listenSceneEvent(listener: (Bitmap) -> Unit) {
        if (viewModel.isAR) {
            binding.hcAugmented.sceneListener = listener
        } else {
            binding.hcCutOut.previewView.bitmap?.let(listener::invoke)
        }
    }

    /**
     * Always releases the previous player first, so only one instance exists. The source "test"
     * leaves no player.
     */
    private fun setupPlayer(source: String, onPrepared: (() -> Unit)? = null) {
        release()
        if (source == "test") return

        mediaPlayer =
            MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build(),
                )

                // Any exception here returns from `setupPlayer` before the assignment, so
                // `mediaPlayer` stays null from `release` and later `play` calls do nothing.
                try {
                    when {
                        source.startsWith("http") || source.startsWith("https") -> {
                            setDataSource(source)
                        }
                        source.startsWith("android.resource://") -> {
                            setDataSource(requireContext(), Uri.parse(source))
                        }
                        else -> {
                            setDataSource(source)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    this.release()
                    return
                }

                // On prepare the player is rewound and shown as idle, and only then is
                // `onPrepared` invoked. The play request from `initMediaPlayer(true)` therefore
                // runs on a player that is ready.
                setOnPreparedListener {
                    playerState = AudioPlayerView.PlayerState.IDLE
                    resetMethod()
                    onPrepared?.invoke()
                }

                // COMPLETED makes the next toggle call `play` on the same player, restarting from
                // the beginning, with the replay icon shown meanwhile.
                setOnCompletionListener {
                    playerState = AudioPlayerView.PlayerState.COMPLETED
                    binding.audioStatusIcon.setImageResource(R.drawable.icon_normal_audio_replay)
                    binding.audioStatusText.text = TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_CONTROL_LABEL_AUDIO_GUIDANCE_REPLAY, requireContext())
                }

                prepareAsync()
            }
    }

    /**
     * The first call creates and shows the dialog. Later calls reshow its existing window when it
     * is attached but hidden, show it again when it is no longer attached, and do nothing while it
     * is already showing.
     */
    private fun showFaqDialog() {
        if (alertDialog == null) {
            alertDialog = FAQDialogFragment(requireContext())
            alertDialog?.show(childFragmentManager, "FAQDialogFragment")
        } else {
            val isAdded = alertDialog?.isAdded == true
            val isDialog = alertDialog?.dialog != null
            val isShowDialog = alertDialog?.dialog?.isShowing == false
            if (isDialog && isShowDialog && isAdded) {
                alertDialog?.dialog?.show()
            } else if (!isAdded) {
                alertDialog?.show(childFragmentManager, "FAQDialogFragment")
            }
        }
    }

    /**
     * On the first step (undertone) back closes the whole activity. On any later step it clears
     * the cut-out tint and returns one step.
     */
    fun onClose() {
        val navHost = childFragmentManager.findFragmentById(R.id.hcFeatureNavHost) as NavHostFragment
        val navController = navHost.findNavController()

        if (navController.currentDestination?.id == R.id.hcUndertoneFragment) {
            requireActivity().finish()
        } else {
            cutOutImage.clearColorFilter()
            navController.popBackStack()
        }
    }

    /**
     * IDLE rebuilds the player and plays once it is prepared. For example, right after
     * `resetAudioState` the prepared player is IDLE, so the first tap prepares a fresh one.
     * COMPLETED and PAUSED resume the current player.
     */
    private fun togglePlayPause() {
        when (playerState) {
            AudioPlayerView.PlayerState.IDLE -> initMediaPlayer(true)
            AudioPlayerView.PlayerState.COMPLETED -> play()
            AudioPlayerView.PlayerState.PAUSED -> play()
            AudioPlayerView.PlayerState.PLAYING -> pause()
        }
    }

    /**
     * State becomes PAUSED even when nothing was playing, so the next toggle calls `play`.
     */
    fun pause() {
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
        playerState = AudioPlayerView.PlayerState.PAUSED
        binding.audioStatusIcon.setImageResource(R.drawable.icon_normal_audio_play)
        binding.audioStatusText.text = TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_CONTROL_LABEL_AUDIO_GUIDANCE_PLAY, requireContext())
    }

    fun play() {
        if (mediaPlayerUrl.isEmpty()) return
        mediaPlayer?.let {
            it.start()
            playerState = AudioPlayerView.PlayerState.PLAYING
            binding.audioStatusIcon.setImageResource(R.drawable.icon_normal_audio_pause)
            binding.audioStatusText.text = TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_CONTROL_LABEL_AUDIO_GUIDANCE_PAUSE, requireContext())
        }
    }

    /**
     * A null or empty URL hides the audio control and leaves any old player in place. A non-empty
     * one shows the control and prepares a player without playing it.
     */
    fun resetAudioState(audioUrl: String?) {
        mediaPlayerUrl = audioUrl ?: ""
        resetMethod()
        if (!audioUrl.isNullOrEmpty()) {
            binding.audioPlayControlLayout.visibility = View.VISIBLE
            initMediaPlayer(false)
        } else {
            binding.audioPlayControlLayout.visibility = View.GONE
        }
    }

    /**
     * Also called from `onDestroy` and at the start of every `setupPlayer`, so the state always
     * returns to IDLE with no player.
     */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        playerState = AudioPlayerView.PlayerState.IDLE
    }

    fun returnResult(season: Season?) {
        hcActivity.returnColorHarmonyResult(season)
    }

    fun toggleAudioPlayControl(visible: Boolean) {
        binding.audioPlayControlLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // region ~ lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHcCoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in `onDestroy`, not in `onDestroyView`, so the player outlives view recreation
        // until the fragment itself is destroyed.
        release()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            vm = viewModel
            // Lets data-binding expressions observe the ViewModel's LiveData for as long as the
            // view exists.
            lifecycleOwner = this@HCCoreHostFragment.viewLifecycleOwner
        }

        binding.audioGuidanceTip.text =
            TranslationUtils.translate(TranslationUtils.UNDERTONE_LABEL_AUDIO_GUIDANCE, requireContext())
        binding.faceScanSuccessTip.text =
            TranslationUtils.translate(TranslationUtils.CHROMATIC_SCAN_SUCCESS_TIP, requireContext())

        val navHost =
            childFragmentManager.findFragmentById(R.id.hcFeatureNavHost) as NavHostFragment

        val navController = navHost.findNavController()

        // Runs on every step change. The step icon and FAQ button appear only on the three step
        // screens, and each step gets its own icon.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.hcCoreStep.isVisible(
                destination.id == R.id.hcUndertoneFragment ||
                    destination.id == R.id.hcChromaticFragment ||
                    destination.id == R.id.hcContrastFragment,
            )

            binding.questionLogo.isVisible(
                destination.id == R.id.hcUndertoneFragment ||
                    destination.id == R.id.hcChromaticFragment ||
                    destination.id == R.id.hcContrastFragment,
            )
            binding.root.findViewById<View>(R.id.question_logo_word).visibility = binding.questionLogo.visibility

            when (destination.id) {
                R.id.hcUndertoneFragment -> {
                    binding.hcCoreStep.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_beauty_profile_step_1),
                    )
                }

                R.id.hcChromaticFragment -> {
                    binding.hcCoreStep.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_beauty_profile_step_2),
                    )
                }

                R.id.hcContrastFragment -> {
                    binding.hcCoreStep.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), R.drawable.icon_beauty_profile_step_3),
                    )
                }
            }
            // Each change clears the texture and stops scanning. It also points the activity's
            // back navigation at this controller's pop.
            viewModel.removeTexture()
            viewModel.scanning.postValue(false)
            hcActivity.upNavigation = { navController.popBackStack() }
        }

        // Scanning true starts a new infinite scan animation. False cancels it and calls
        // `clearAnimation` on the scanner view.
        viewModel.scanning.observe(viewLifecycleOwner) {
            if (it) {
                animateScan()
            } else {
                scanAnimator?.cancel()
                binding.hcFwatureScanner.clearAnimation()
            }
        }

        // Any emission from the AR view switches to 2D for the rest of the ViewModel's life,
        // because `isAR` is never set back to true here.
        binding.hcAugmented.isUnavailable.observe(viewLifecycleOwner, Observer {
            viewModel.isAR = false
            fallbackToSimple2DPreview()
        })

        binding.ivBack.setOnDebouncedClickListener { onClose() }
        binding.questionLogo.setOnDebouncedClickListener { showFaqDialog() }
        binding.audioPlayControlLayout.setOnDebouncedClickListener { togglePlayPause() }

        // Only the first view creation for this ViewModel shows the reminder. The posted false
        // keeps it hidden after the view is recreated, and it hides itself after 5000 ms.
        if (viewModel.isFirstIn.value == true) {
            viewModel.isFirstIn.postValue(false)
            binding.audioReminderLayout.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({ binding.audioReminderLayout.visibility = View.GONE }, 5000)
        }
    }

    /**
     * Outlives view recreation, so the AR flag, scanning state and texture carry across it.
     */
    class ViewModel(private val savedState: SavedStateHandle) : androidx.lifecycle.ViewModel() {
        companion object {
            private const val KEY_COLLECTOR = "harmocromia.collector"
        }

        var isAR = true
        val scanning = MutableLiveData(false)
        val textureDrawable = MutableLiveData<Drawable?>()
        val showDragGesture = MutableLiveData(false)
        var isFirstIn = MutableLiveData(true)
        /**
         * Restored from saved state under `KEY_COLLECTOR`, or created new. Changes persist only
         * after `save` stores the same instance back.
         */
        val collector: Collector = savedState[KEY_COLLECTOR] ?: Collector()

        fun removeTexture() {
            textureDrawable.postValue(null)
        }

        fun save() {
            savedState[KEY_COLLECTOR] = collector
        }

        /**
         * Chooses `texture3D` in AR mode and `texture2D` otherwise. Null textures post null, which
         * has the same effect as `removeTexture`.
         */
        fun setTexture(
            resources: Resources,
            textures: Textures?,
        ) {
            textureDrawable.postValue(
                textures?.run {
                    ResourcesCompat.getDrawable(resources, if (isAR) texture3D else texture2D, null)
                },
            )
        }
    }
}
