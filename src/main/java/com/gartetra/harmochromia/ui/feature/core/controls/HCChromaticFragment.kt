/*
 * Runs the color analysis step of a guided flow, where the user's chromatic type is found by
 * automatic scanning or by picking skin, eye and hair options by hand. The nested ViewModel holds
 * the current mode, the manual step and the picks, and the fragment reacts to its LiveData by
 * swapping layouts, starting a scan or rebuilding the option grid. An automatic scan takes the
 * first scene bitmap from hcCoreFragment, with a 15 second timer that shows an error dialog if no
 * frame arrives. Both paths end in storeParam, which saves the result, and then onNavigateForward,
 * which moves to the contrast step and marks the page for a reset on return.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.navigation.fragment.findNavController
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.databinding.FragmentHcChromaticBinding
import com.gartetra.harmochromia.engine.HCEngine
import com.gartetra.harmochromia.models.ChromaticType
import com.gartetra.harmochromia.models.Eyes
import com.gartetra.harmochromia.models.Hair
import com.gartetra.harmochromia.models.ManualChromatic
import com.gartetra.harmochromia.models.Skin
import com.gartetra.harmochromia.ui.feature.core.Textures
import com.gartetra.harmochromia.ui.widget.HCRadioButton
import com.gartetra.harmochromia.ui.widget.HCRadioGroup
import com.gartetra.harmochromia.ui.widget.ScanErrorDialogFragment
import com.gartetra.harmochromia.ui.widget.ScanningPreparationDialogFragment
import com.gartetra.harmochromia.ui.widget.getIcon
import com.gartetra.harmochromia.ui.widget.getLabel
import com.gartetra.harmochromia.ui.widget.icon
import com.gartetra.harmochromia.ui.widget.getPaletteColors
import com.gartetra.harmochromia.utils.FirebaseEventSenderHelper
import com.gartetra.harmochromia.utils.SignalLiveData
import com.gartetra.harmochromia.utils.SingleLiveData
import com.gartetra.harmochromia.utils.TranslationUtils
import com.gartetra.harmochromia.utils.dpToPx
import com.gartetra.harmochromia.utils.screenWidthPx
import com.gartetra.harmochromia.utils.setOnDebouncedClickListener
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.math.min
import org.json.JSONObject

/**
 * Screen controller that reads and writes state through its ViewModel, the host activity
 * (hcActivity) and the inherited hcCoreFragment and hcCoreViewModel.
 */
class HCChromaticFragment : HCBaseControlsFragment() {

    /**
     * Scoped to this fragment, so the picks and mode survive view recreation but not the fragment.
     */
    private val viewModel: ViewModel by viewModels()

    /**
     * The two ways of finding the chromatic type; onAlternativeDetection flips between them.
     */
    enum class ColorDetection {
        Automatic,
        Manual,
    }

    /**
     * Manual steps in order; the confirm button moves SKIN to EYE to HAIR, and confirming HAIR
     * commits the picks.
     */
    enum class ManualChromaticType {
        SKIN, EYE, HAIR
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentHcChromaticBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHcChromaticBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposes the ViewModel to the layout, and the view lifecycle owner lets bound LiveData
        // refresh while the view exists.
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Fires when the ViewModel's onAction calls navigation.call().
        viewModel.navigation.observe(viewLifecycleOwner) {
            onNavigateForward()
        }
        viewModel.run {
            // Each detection mode change swaps the visible layout and starts that mode's work.
            currentDetection.observe(viewLifecycleOwner) {
                when (it) {
                    ColorDetection.Automatic -> {
                        // isFistIn is true on the first Automatic entry and after onResume resets
                        // the page, so the preparation countdown runs first; it is cleared here so
                        // a later switch back to Automatic scans at once.
                        if (viewModel.isFistIn.value == true) {
                            viewModel.isFistIn.value = false
                            bottomControlsContainer?.visibility = View.GONE
                            audioBtnView?.visibility = View.GONE
                            // The scan starts only when the dialog's countdown finishes, through
                            // its finish listener.
                            showScanningPreparationDialog(view.context)
                        } else {
                            bottomControlsContainer?.visibility = View.VISIBLE
                            binding.scanningLayout.isVisible = true
                            binding.shareFacialLayout.isGone = true
                            binding.hcManualChromaticControlLayout.isGone = true
                            audioBtnView?.visibility = View.GONE
                            // Later Automatic entries, such as after the user leaves manual mode,
                            // show the scanning layout and scan straight away.
                            startAutomaticDetection(view.context)
                        }

                    }
                    ColorDetection.Manual -> {
                        startManualChromatic()
                    }
                }
            }
        }

        // Skipping leaves no manual result in the activity, and it sets isGotoNextPage so the page
        // resets when the user comes back.
        binding.skipTv.setOnDebouncedClickListener {
            if (hcCoreFragment?.isMediaPlaying == true) {
                hcCoreFragment?.pause()
            }
            viewModel.isGotoNextPage.postValue(true)
            hcActivity.setManualChromatic(null)

            onNavigateForward()
        }
        // Flips between Automatic and Manual; the currentDetection observer above then does the
        // layout and detection work.
        binding.hcUndertoneButton.setOnDebouncedClickListener {
            if (hcCoreFragment?.isMediaPlaying == true) {
                hcCoreFragment?.pause()
            }
            viewModel.onAlternativeDetection(viewModel.currentDetection.value!!)
        }

        // Each manual step marks its progress dots, sets the title, rebuilds the option grid and
        // loads that step's narration audio.
        viewModel.currentManualChromaticStep.observe(viewLifecycleOwner) {
            when (it) {
                ManualChromaticType.SKIN -> {
                    // The green background marks steps reached so far and gray marks steps still
                    // ahead.
                    binding.selectSkinToneStepView.setBackgroundResource(R.drawable.shape_radius_green_200)
                    binding.selectEyeColourStepView.setBackgroundResource(R.drawable.shape_radius_gray_200)
                    binding.selectHariColorStepView.setBackgroundResource(R.drawable.shape_radius_gray_200)

                    binding.selectTitle.text =
                        TranslationUtils.translate(
                            TranslationUtils.CHROMATIC_SKIN_SELECT_TITLE,
                            requireContext()
                        )
                    // New radio buttons are built on every visit to the step, so an earlier pick
                    // is not shown as selected.
                    val imageOptions = this.initSkinOptions(view.context)
                    this.initColors(imageOptions)
                    HCRadioGroup<Skin>(false).apply {
                        options = imageOptions

                    }.also {
                        // Stores the pick in a temp LiveData and enables the confirm button only
                        // while an option is selected.
                        it.onSelected = { select, index ->


                            binding.hcManualChromaticButton.isEnabled = select != null
                            viewModel.tempSkinValue.value = select
                            if (viewModel.isNeedToShowColourPlate.value == true) {
                                // The preview tint is the palette color at the chosen index, or
                                // the first color if the index is null; with no selection or no
                                // palette it stays null, and setColourPlate(null) clears the tint
                                // and texture.
                                var color: Int? = null
                                select?.let { skin ->
                                    skin.getPaletteColors(
                                        requireContext()
                                        )?.let { colors -> color = colors[index ?: 0] }
                                }
                                setColourPlate(color)
                            }
                        }
                    }
                    // Swaps the narration to the skin tone audio, with its URL looked up through
                    // TranslationUtils.
                    hcCoreFragment?.resetAudioState(
                        audioUrl = TranslationUtils.getMessageData(
                            TranslationUtils.COLOUR_STUDIO_STEP2_AUDIO_SKIN_TONE,
                            requireContext()
                        )
                    )
                }
                ManualChromaticType.EYE -> {
                    // The button stays disabled here until onSelected reports a non-null eye pick.
                    binding.hcManualChromaticButton.isEnabled = false
                    binding.selectSkinToneStepView.setBackgroundResource(R.drawable.shape_radius_green_200)
                    binding.selectEyeColourStepView.setBackgroundResource(R.drawable.shape_radius_green_200)
                    binding.selectHariColorStepView.setBackgroundResource(R.drawable.shape_radius_gray_200)
                    binding.selectTitle.text = TranslationUtils.translate(
                        TranslationUtils.CHROMATIC_EYES_SELECT_TITLE,
                        requireContext()
                    )
                    val imageOptions = this.initEyeOptions(view.context)
                    this.initColors(imageOptions)
                    HCRadioGroup<Eyes>(false).apply {
                        options = imageOptions
                    }.also {
                        it.onSelected = { select, index ->

                            binding.hcManualChromaticButton.isEnabled = select != null
                            viewModel.tempEyesValue.value = select
                            if (viewModel.isNeedToShowColourPlate.value == true) {
                                var color: Int? = null
                                select?.let { eye ->
                                    eye.getPaletteColors(
                                        requireContext()
                                        )?.let { colors -> color = colors[index ?: 0] }
                                }
                                setColourPlate(color)
                            }

                        }
                    }
                    hcCoreFragment?.resetAudioState(
                        audioUrl = TranslationUtils.getMessageData(
                            TranslationUtils.COLOUR_STUDIO_STEP2_AUDIO_EYE_BALL_IRIS_COLOUR,
                            requireContext()
                        )
                    )
                }
                // Last step; all three dots turn green and the confirm button waits for a hair
                // pick.
                ManualChromaticType.HAIR -> {
                    binding.selectSkinToneStepView.setBackgroundResource(R.drawable.shape_radius_green_200)
                    binding.selectEyeColourStepView.setBackgroundResource(R.drawable.shape_radius_green_200)
                    binding.selectHariColorStepView.setBackgroundResource(R.drawable.shape_radius_green_200)
                    binding.selectTitle.text =
                        TranslationUtils.translate(
                            TranslationUtils.CHROMATIC_HAIR_SELECT_TITLE,
                            requireContext()
                        )
                    binding.hcManualChromaticButton.isEnabled = false
                    val imageOptions = this.initHairOptions(view.context)
                    this.initColors(imageOptions)
                    HCRadioGroup<Hair>(false).apply {
                        options = imageOptions
                    }.also {
                        it.onSelected = { select, index ->

                            binding.hcManualChromaticButton.isEnabled = select != null
                            viewModel.tempHariValue.value = select
                            if (viewModel.isNeedToShowColourPlate.value == true) {
                                var color: Int? = null
                                select?.let { hair ->
                                    hair.getPaletteColors(
                                        requireContext()
                                        )?.let { colors -> color = colors[index ?: 0] }
                                }
                                setColourPlate(color)
                            }

                        }
                    }
                    hcCoreFragment?.resetAudioState(
                        audioUrl = TranslationUtils.getMessageData(
                            TranslationUtils.COLOUR_STUDIO_STEP2_AUDIO_HAIR_COLOUR,
                            requireContext()
                        )
                    )
                }
            }
        }

        // Confirm handler; the current manual step decides whether to advance or commit.
        binding.hcManualChromaticButton.setOnDebouncedClickListener {
            when (viewModel.currentManualChromaticStep.value) {
                ManualChromaticType.SKIN -> {
                    // Sends a progress event labelled with the localized name of the pick; if
                    // nothing is picked the label is null.
                    JSONObject().apply {
                        put("eventAction", "step2a")
                        val eventLabel = viewModel.tempSkinValue.value?.let {
                            it.getLabel(requireContext())
                        }
                        put("eventLabel", eventLabel)
                    }.also {
                        FirebaseEventSenderHelper.send(
                            "mcs_progress",
                            it.toString()
                        )
                    }

                    // postValue delivers on the main thread later, so the EYE branch of the step
                    // observer runs after this handler returns.
                    viewModel.currentManualChromaticStep.postValue(ManualChromaticType.EYE)
                }
                ManualChromaticType.EYE -> {
                    JSONObject().apply {
                        put("eventAction", "step2b")
                        val eventLabel = viewModel.tempEyesValue.value?.let {
                            it.getLabel(requireContext())
                        }
                        put("eventLabel", eventLabel)
                    }.also {
                        FirebaseEventSenderHelper.send(
                            "mcs_progress",
                            it.toString()
                        )
                    }

                    viewModel.currentManualChromaticStep.postValue(ManualChromaticType.HAIR)
                }
                ManualChromaticType.HAIR -> {
                    // Commits only when all three picks are set; if any is null the click does
                    // nothing and the user stays on HAIR.
                    if (
                        viewModel.tempSkinValue.value != null &&
                        viewModel.tempEyesValue.value != null &&
                        viewModel.tempHariValue.value != null
                    ) {
                        JSONObject().apply {
                            put("eventAction", "step2c")
                            val eventLabel = viewModel.tempHariValue.value?.let {
                                it.getLabel(requireContext())
                            }
                            put("eventLabel", eventLabel)
                        }.also {
                            FirebaseEventSenderHelper.send(
                                "mcs_progress",
                                it.toString()
                            )
                        }
                        // The three picks are bundled into one ManualChromatic, in skin, eyes,
                        // hair order.
                        viewModel.manualChromatic.value = ManualChromatic(
                            viewModel.tempSkinValue.value,
                            viewModel.tempEyesValue.value,
                            viewModel.tempHariValue.value
                        )


                        val chromatic = viewModel.manualChromatic.value
                        // Sets the step back to SKIN so the manual flow starts at the first step
                        // when entered again.
                        viewModel.currentManualChromaticStep.postValue(ManualChromaticType.SKIN)
                        binding.shareFacialLayout.isVisible = true
                        binding.hcManualChromaticControlLayout.isGone = true
                        // HCEngine derives the chromatic type from the three picks, and storeParam
                        // saves it the same way an automatic result is saved.
                        storeParam(HCEngine().getChromaticType(chromatic!!), ColorDetection.Manual)
                        if (viewModel.isNeedToShowColourPlate.value == true) {
                            // Removes the preview tint that onSelected put on the cutout image.
                            hcCoreFragment?.cutOutImage?.clearColorFilter()
                        }

                        // The activity receives the manual picks; the skip button passes null
                        // here.
                        hcActivity.setManualChromatic(chromatic)

                        onNavigateForward()
                    }
                }
                else -> {}
            }
        }
    }

    // Lays the options out in rows of at most four
    private fun initColors(items: List<View>) {
        // Clears earlier rows first, because every step and every visit rebuilds the grid.
        binding.hcManualOptions.removeAllViews()
        val size = items.size
        // Rounds the row count up; for example 10 options give 10 / 4 + 1 = 3 rows and 8 options
        // give exactly 2.
        val rowAccount: Int = if (size % 4 != 0) {
            size / 4 + 1
        } else {
            size / 4
        }

        // Screen width less 318dp, split into the three gaps between four items in a row; for
        // example, if screenWidthPx is 1080 and dpToPx returns 954 for 318dp, each gap is 42px.
        val gapWidth = (screenWidthPx - dpToPx(requireContext(), 318f)) / 3

        for (i in 0 until rowAccount) {
            val layout = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            val layoutParams =

                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

            // Items in this row: full rows hold 4, and the last row of 10 holds min(10 - 8, 4) =
            // 2.
            val line = min(size - i * 4, 4)
            for (index in 0 until line) {
                val view = items[i * 4 + index]
                val itemLayoutParams =
                    LinearLayout.LayoutParams(
                        dpToPx(requireContext(), 64f),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // Only items after the first get the left gap; every item gets 20dp of top margin.
                if (index > 0) {
                    itemLayoutParams.setMargins(
                        gapWidth,
                        dpToPx(requireContext(), 20f),
                        0,
                        0
                    )
                } else {
                    itemLayoutParams.setMargins(0, dpToPx(requireContext(), 20f), 0, 0)
                }
                (view as? ViewGroup)?.removeView(view)
                // Each item is 64dp wide with wrap-content height; the row is centered below, so a
                // short last row sits in the middle.
                layout.addView(view, itemLayoutParams)
            }
            layout.gravity = Gravity.CENTER_HORIZONTAL
            binding.hcManualOptions.addView(layout, layoutParams)
        }
    }

    /**
     * Skin options in enum order, using each value's icon property as the image.
     */
    private fun initSkinOptions(context: Context): List<HCRadioButton<Skin>> {
        return this.initOptions(context, Skin.values().toList(), { it.getLabel(context) }, {
            it.icon
        })
    }

    private fun initEyeOptions(
        context: Context,
    ): List<HCRadioButton<Eyes>> {
        return this.initOptions(context, Eyes.values().toList(), { it.getLabel(context) }, {
            it.getIcon()
        })
    }

    private fun initHairOptions(
        context: Context,
    ): List<HCRadioButton<Hair>> {
        return this.initOptions(context, Hair.values().toList(), { it.getLabel(context) }, {
            it.getIcon()
        })
    }

    /**
     * Builds one radio button per option, in list order, with the label and image resource taken
     * from the given lambdas and fixed 50dp and 64dp sizes.
     */
    private fun <T> initOptions(
        context: Context,
        options: List<T>,
        label: (param: T) -> String,
        imageResource: (param: T) -> Int
    ): List<HCRadioButton<T>> {
        // The list is sized up front, and its order is the order initColors lays the buttons out
        // in the grid.
        return ArrayList<HCRadioButton<T>>(options.size).apply {
            options.forEach { param ->
                add(
                    HCRadioButton<T>(context, null).apply {
                        setParam(param)
                        setLabel(label(param))
                        setImageResource(imageResource(param))
                        setDimensions(
                            dpToPx(context, 50f),
                            dpToPx(context, 64f),
                            null
                        )
                    }
                )
            }
        }
    }

    /**
     * Holds the mode, manual step, picks and detection result for the fragment and its layout, and
     * turns the result into display values.
     */
    class ViewModel(private val app: Application) : AndroidViewModel(app) {

        /**
         * Set to true whenever the user leaves for the next page; onResume reads it to reset the
         * screen and then sets it back to false.
         */
        var isGotoNextPage: MutableLiveData<Boolean?> = MutableLiveData(false)
        /**
         * When true, the next Automatic entry shows the preparation countdown before scanning.
         */
        var isFistIn: MutableLiveData<Boolean?> = MutableLiveData(true)

        /**
         * The current manual step, starting at SKIN.
         */
        val currentManualChromaticStep: SingleLiveData<ManualChromaticType> =
            SingleLiveData(ManualChromaticType.SKIN)

        /**
         * The current detection mode, starting at Automatic, and observed by the fragment to drive
         * the layouts.
         */
        val currentDetection: SingleLiveData<ColorDetection> =
            SingleLiveData(ColorDetection.Automatic)

        /**
         * Detection result; null means no result yet, and the derived LiveData below depend on
         * that.
         */
        val chromaticType: MutableLiveData<ChromaticType?> = MutableLiveData(null)

        /**
         * Set only when the HAIR step commits with all three picks; resetManualChromaticData sets
         * it back to null.
         */
        var manualChromatic: MutableLiveData<ManualChromatic?> = MutableLiveData()

        /**
         * Localized texts for the layout, looked up once with the application context when the
         * ViewModel is created.
         */
        val scanningText = TranslationUtils.translate(
            TranslationUtils.CHROMATIC_BOTTOM_TIP,
            this.app.applicationContext
        )
        val startTitle = TranslationUtils.translate(
            TranslationUtils.CHROMATIC_LABEL_TITLE,
            this.app.applicationContext
        )

        val skipBtnText = TranslationUtils.translate(
            TranslationUtils.CHROMATIC_LABEL_SKIP_BTN,
            this.app.applicationContext
        )
        val shareNowBtnText = TranslationUtils.translate(
            TranslationUtils.CHROMATIC_LABEL_SHARE_NOW_BTN,
            this.app.applicationContext
        )

        val nextBtnText = TranslationUtils.translate(
            TranslationUtils.CHROMATIC_NEXT_BTN,
            this.app.applicationContext
        )
        /**
         * Picks made during the manual steps, kept apart until HAIR confirms; the name
         * tempHariValue holds the hair pick.
         */
        var tempSkinValue: MutableLiveData<Skin?> = MutableLiveData(null)

        var tempEyesValue: MutableLiveData<Eyes?> = MutableLiveData(null)
        var tempHariValue: MutableLiveData<Hair?> = MutableLiveData(null)

        /**
         * Gates the live tint and texture preview on the cutout image; it starts false and this
         * class never changes it.
         */
        var isNeedToShowColourPlate: MutableLiveData<Boolean?> = MutableLiveData(false)


        /**
         * Clears the old result before switching modes, so detectionCompleted goes back to false
         * in the new mode.
         */
        private fun launchDetection(detection: ColorDetection) {
            chromaticType.postValue(null)
            currentDetection.postValue(detection)
        }

        private fun loadDrawable(context: Context, resId: Int): Drawable? {
            return AppCompatResources.getDrawable(context, resId)
        }

        fun onAction() {
            navigation.call()
        }

        /**
         * Returns the other mode, Automatic to Manual and Manual to Automatic, and starts it.
         */
        fun onAlternativeDetection(current: ColorDetection) {
            val next = when (current) {
                ColorDetection.Automatic -> ColorDetection.Manual
                ColorDetection.Manual -> ColorDetection.Automatic
            }

            launchDetection(next)
        }

        /**
         * Back to Automatic with no result; the try-again action of the error dialog uses this.
         */
        fun reset() {
            chromaticType.postValue(null)
            currentDetection.postValue(ColorDetection.Automatic)
        }

        /**
         * Light maps to analysis_light and Dark to analysis_dark; any other type, and null, give
         * -1.
         */
        val chromaticResultColor: LiveData<Int> =
            chromaticType.map {
                when (it) {
                    ChromaticType.Light -> ContextCompat.getColor(
                        this.app.applicationContext,
                        R.color.analysis_light
                    )
                    ChromaticType.Dark -> ContextCompat.getColor(
                        this.app.applicationContext,
                        R.color.analysis_dark
                    )
                    else -> -1
                }
            }

        /**
         * True once any result is stored.
         */
        val detectionCompleted: LiveData<Boolean> =
            chromaticType.map {
                it != null
            }

        /**
         * Shows the automatic hint only in Automatic mode before a result; switchMap follows
         * detectionCompleted afresh on each mode change, and both sources must be declared above
         * this line because Kotlin runs property initializers in order.
         */
        val automaticDescriptionVisible: LiveData<Boolean> =
            currentDetection.switchMap { detection ->
                detectionCompleted.map {
                    detection == ColorDetection.Automatic && !it
                }
            }

        /**
         * Labels the switch button with the mode it would switch to, not the current one.
         */
        val alternativeDetectionLabel: LiveData<String> = currentDetection.map {
            when (it) {
                ColorDetection.Automatic -> app.getString(R.string.hc_chromatic_manual)
                ColorDetection.Manual -> app.getString(R.string.hc_chromatic_automatic)
                else -> ""
            }
        }

        /**
         * Signal fired by onAction; the fragment's observer navigates forward.
         */
        val navigation: SignalLiveData = SignalLiveData()
    }

    /**
     * Sets isGotoNextPage before navigating so that onResume resets the screen when the user comes
     * back.
     */
    private fun onNavigateForward() {
        viewModel.isGotoNextPage.postValue(true)
        bottomControlsContainer
        val action = HCChromaticFragmentDirections.actionChromaticToContrast()
        findNavController().navigate(action)
    }

    /**
     * Enters manual mode at SKIN and shows only the manual controls.
     */
    private fun startManualChromatic() {
        viewModel.currentManualChromaticStep.postValue(ManualChromaticType.SKIN)
        // Cancels a pending scan timeout so the error dialog does not pop up while the user picks
        // by hand.
        detectionTimeout?.let { timeoutHandler.removeCallbacks(it) }

        binding.run {
            scanningLayout.isGone = true
            shareFacialLayout.isGone = true
            hcManualChromaticControlLayout.isVisible = true
        }
    }

    /**
     * Texture and tint change together: a color applies the spring texture and tints the cutout,
     * and null removes both.
     */
    private fun setColourPlate(@ColorInt color: Int?) {
        this.setColourPlateTexture(color)
        if (color != null) {
            hcCoreFragment?.cutOutImage?.setColorFilter(color)
        } else {
            hcCoreFragment?.cutOutImage?.clearColorFilter()
        }

    }

    /**
     * A non-null color loads the spring texture pair, passed as cutout first and then full
     * texture; null clears the texture.
     */
    private fun setColourPlateTexture(@ColorInt color: Int?) {
        if (color != null) {
            val texture: Int = R.drawable.smartphone_texture_spring
            val textureCutout: Int = R.drawable.texture_spring_cutout
            this.hcCoreViewModel
                ?.setTexture(
                    resources,
                    Textures(textureCutout, texture)
                )

        } else {
            this.hcCoreViewModel
                ?.setTexture(
                    resources,
                    null
                )
        }

    }

    /**
     * The picks are cleared through postValue and reach the main thread later, while
     * manualChromatic is cleared at once.
     */
    private fun resetManualChromaticData() {
        viewModel.tempSkinValue.postValue(null)
        viewModel.tempEyesValue.postValue(null)
        viewModel.tempHariValue.postValue(null)
        viewModel.manualChromatic.value = null
    }

    /**
     * After a return from the next page, resets the picks, re-arms the preparation countdown and
     * goes back to Automatic, so the screen starts over.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.isGotoNextPage.value == true) {
            resetManualChromaticData()
            viewModel.isFistIn.value = true
            viewModel.currentDetection.postValue(ColorDetection.Automatic)
            viewModel.isGotoNextPage.postValue(false)

        }
    }

    /**
     * The scan starts only when the countdown finishes; closing the dialog any other way does not
     * start one.
     */
    private fun showScanningPreparationDialog(context: Context) {
        val dialog = ScanningPreparationDialogFragment()
        dialog.setCountDownFinishListener {
            startAutomaticDetection(context)
        }
        dialog.show(childFragmentManager, "showScanningPrepare")
    }

    /**
     * Created once by showError and reused after that, so repeated errors do not stack dialogs.
     */
    private var alertDialog: ScanErrorDialogFragment? = null
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread and may touch
     * views.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * The pending timeout from the latest scan, kept so a new scan or manual mode can cancel it.
     */
    private var detectionTimeout: Runnable? = null
    /**
     * Starts a scan: it shows the controls, sets the shared scanning flag, waits for one scene
     * bitmap and arms a 15 second timeout.
     */
    private fun startAutomaticDetection(context: Context) {
        // Removes any earlier timeout so an older run cannot show an error during this one.
        detectionTimeout?.let { timeoutHandler.removeCallbacks(it) }
        bottomControlsContainer?.visibility = View.VISIBLE
        hcCoreViewModel?.scanning?.postValue(true)
        binding.run {
            scanningLayout.isVisible = true
        }

        // Track if detection completed to prevent multiple callbacks
        var detectionHandled = false

        // Only the first bitmap is analysed; the shared detectionHandled flag drops later frames
        // and also disables the timeout.
        hcCoreFragment?.listenSceneEvent({ bitmap ->
            if (!detectionHandled) {
                detectionHandled = true
                detectChromaticType(context, bitmap)
            }
        })

        // Outer safety net: if neither callback fires within 15s, show the error dialog
        // and reset the scanning state.
        val timeout = Runnable {
            if (!detectionHandled) {
                detectionHandled = true
                hcCoreViewModel?.scanning?.postValue(false)
                SentryLogcatAdapter.e("HCChromaticFragment", "Detection timeout - showing error")
                showError(context)
            }
        }
        detectionTimeout = timeout
        // The runnable stays posted after a frame arrives, but by then the flag is set and it does
        // nothing.
        timeoutHandler.postDelayed(timeout, 15000)  // 15s safety net
    }

    /**
     * Runs detectChromaticTypeStep in fragmentScope through launchWhenCreated, passing this
     * fragment along with the bitmap.
     */
    private fun detectChromaticType(
        context: Context,
        bitmap: Bitmap
    ) =
        fragmentScope.launchWhenCreated {
            detectChromaticTypeStep(context, bitmap, this@HCChromaticFragment)
        }


    /**
     * Saves a result from either mode: it updates this screen's LiveData, copies the type into the
     * shared collector, then asks hcCoreViewModel to save.
     */
    internal fun storeParam(type: ChromaticType, detection: ColorDetection) {

        // postValue, so chromaticType and the values derived from it update on a later main thread
        // pass.
        viewModel.chromaticType.postValue(type)

        this.hcCoreViewModel?.collector?.also {
            it.chromaticType = type
        }

        // Runs after the collector is updated, so the save includes the new type; with no
        // hcCoreViewModel neither step happens.
        this.hcCoreViewModel?.save()

        when (detection) {
            ColorDetection.Automatic -> {

            }
            ColorDetection.Manual -> {

            }
        }
    }

    /**
     * Does nothing once the fragment is detached, because requireContext and childFragmentManager
     * would throw.
     */
    internal fun showError(context: Context) {
        if (!isAdded) {
            return
        }
        // The first error builds the dialog and its try-again action; later errors reuse that
        // instance.
        if (alertDialog == null) {
            alertDialog = ScanErrorDialogFragment(requireContext())
            alertDialog?.setTryAgainListener {
                // Try again resets to automatic with no result and restores the scanning layout.
                // The automatic mode observer then starts a new detection run.
                viewModel.reset()
                this@HCChromaticFragment.binding.run {
                    scanningLayout.isVisible = true
                    shareFacialLayout.isVisible = false
                    hcManualChromaticControlLayout.isVisible = false
                }
            }
            alertDialog?.show(childFragmentManager, "ScanErrorDialogFragment")

        } else {
            // For a reused dialog: if it is attached but hidden, its dialog is shown again; if it
            // is detached, it is added again; if it is already showing, nothing happens.
            val isAdded = alertDialog?.isAdded == true
            val isShowing = alertDialog?.dialog?.isShowing == true
            if (!isShowing && isAdded) {
                alertDialog?.dialog?.show()
            } else if (!isAdded) {
                alertDialog?.show(childFragmentManager, "ScanErrorDialogFragment")
            }
        }
    }

    /**
     * Hides the retry and close items on this screen.
     */
    override fun onCustomOptionsMenu(menu: Menu) {
        menu.findItem(R.id.hcMenuRetry).isVisible = false
        menu.findItem(R.id.hcMenuClose).isVisible = false
    }

}
