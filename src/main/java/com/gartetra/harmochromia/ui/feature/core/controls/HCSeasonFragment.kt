/*
 * Drives a bottom-sheet step that shows the season computed by HCEngine, lets the user pick among
 * four season options, and offers a try-out mode with a grid of palette colours. The nested
 * ViewModel holds the result season (param), the current pick (selected), translated labels and
 * audio state, and exposes them to the data-bound layout through binding.vm. Each resume runs
 * initUI, which recomputes the result and selects it, setting its audio, texture and result texts.
 * Picking a season goes through selectOption, and picking a colour goes through
 * selectOptionForColourPlate, which tints the core fragment's cutout image. The discover and
 * try-out result buttons log an "mcs_progress" event and hand the engine result back through
 * hcCoreFragment.returnResult.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.databinding.FragmentHcSeasonBinding
import com.gartetra.harmochromia.engine.HCEngine
import com.gartetra.harmochromia.models.Season
import com.gartetra.harmochromia.ui.analytics.HCLogPhase
import com.gartetra.harmochromia.ui.feature.core.HCCoreHostFragment
import com.gartetra.harmochromia.ui.feature.core.Textures
import com.gartetra.harmochromia.ui.widget.HCRadioButton
import com.gartetra.harmochromia.ui.widget.HCRadioGroup
import com.gartetra.harmochromia.ui.widget.icon
import com.gartetra.harmochromia.ui.widget.getPaletteColors
import com.gartetra.harmochromia.ui.widget.resultImage
import com.gartetra.harmochromia.ui.widget.getResultSeasonTip
import com.gartetra.harmochromia.ui.widget.getSeasonLineColor
import com.gartetra.harmochromia.ui.widget.seasonOptionHighlight
import com.gartetra.harmochromia.ui.widget.getSeasonPlateName
import com.gartetra.harmochromia.ui.widget.textures
import com.gartetra.harmochromia.utils.FirebaseEventSenderHelper
import com.gartetra.harmochromia.utils.SignalLiveData
import com.gartetra.harmochromia.utils.SingleLiveData
import com.gartetra.harmochromia.utils.TranslationUtils
import com.gartetra.harmochromia.utils.dpToPx
import com.gartetra.harmochromia.utils.screenWidthPx
import com.gartetra.harmochromia.utils.setOnDebouncedClickListener
import org.json.JSONObject

/**
 * Shows the season result and lets the user try out the colours of a season.
 * */
class HCSeasonFragment : HCBaseControlsFragment() {

    /**
     * Holds the screen state read by the fragment and the layout binding; the fragment writes to
     * it with postValue, except for the colour hex.
     */
    class ViewModel(app: Application) : AndroidViewModel(app) {
        /**
         * Season shown as the result; setResult only posts non-null values, so once set it never
         * goes back to null.
         */
        var param = MutableLiveData<Season>()
        var isContinueClick = MutableLiveData<Boolean>(false)
        /**
         * Switches between the result view and try-out mode: true after the try-out button, false
         * after its back button.
         */
        var isTryOutColours = MutableLiveData<Boolean>(false)
        /**
         * Season currently chosen among the four options, posted by selectOption via setSelection,
         * which ignores null.
         */
        val selected = MutableLiveData<Season?>()
        val resultSeason = MutableLiveData<Season?>()
        /**
         * Palette colour int last picked in try-out mode; null picks are ignored, so the last
         * colour stays.
         */
        val colourPlateSelected = MutableLiveData<Int?>()
        /**
         * Labels are translated once with the application context when the ViewModel is created,
         * so they keep that language for the ViewModel's lifetime.
         */
        val resultTvText =
            TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT, app.applicationContext)
        val seasonTitle =
            TranslationUtils.translate(TranslationUtils.SEASON_LABEL_TITLE, app.applicationContext)
        val continueText =
            TranslationUtils.translate(
                TranslationUtils.SEASON_RESULT_CONTINUE_BTN,
                app.applicationContext
            )
        val tryOutColoursBtn =
            TranslationUtils.translate(
                TranslationUtils.SEASON_LABEL_TRY_OUT_COLOURS_BTN,
                app.applicationContext
            )
        val tryOutColoursBackBtn =
            TranslationUtils.translate(
                TranslationUtils.SEASON_LABEL_TRY_OUT_COLOURS_BACK,
                app.applicationContext
            )
        val discoverResultBtn =
            TranslationUtils.translate(
                TranslationUtils.SEASON_LABEL_DISCOVER_YOUR_RESULT_BTN,
                app.applicationContext
            )
        val tryoutColoursTitle =
            TranslationUtils.translate(
                TranslationUtils.SEASON_LABEL_TRY_OUT_COLOURS_TITLE,
                app.applicationContext
            )

        /**
         * Audio URL of the current season's result, kept so the try-out back button can replay it.
         */
        var currentAudioUrl = MutableLiveData<String>("")
        /**
         * Hex RGB of the picked colour without "#", e.g. "AABBCC", sent as the label of the step4a
         * event.
         */
        var currentColorPlateSelectedVale = MutableLiveData<String>("")

        /**
         * Backing flag driven by the bottom sheet state: true while collapsed.
         */
        private val _hideInfo = MutableLiveData(false)
        /**
         * True only when the info is not hidden and the result season equals the selected season;
         * e.g. result Summer with Winter picked gives false. It emits only after param and
         * selected both hold a value, and setResult and setSelection never post null, so the
         * non-null assertions hold.
         */
        val resultInfoVisible =
            param.switchMap { param ->
                selected.switchMap { selected ->
                    hideInfo.map { hide ->
                        if (!hide) param!!.isSelectedParam(selected!!) else false
                    }
                }
            }

        /**
         * distinctUntilChanged keeps repeated hideInfo(false) calls from expanding and dragging
         * from re-emitting the same value.
         */
        private val hideInfo = _hideInfo.distinctUntilChanged()

        /**
         * Fired by onAction when the selection differs from the result; the fragment answers by
         * running initUI again.
         */
        val restoreSelection = SignalLiveData()
        val navigation = SingleLiveData<Season>()

        /**
         * Uses postValue, so the change lands on the main thread later rather than immediately.
         */
        fun hideInfo(v: Boolean) {
            _hideInfo.postValue(v)
        }

        /**
         * Navigates only when the picked season matches the result, and otherwise resets to the
         * result. Example: result Autumn with Autumn selected posts navigation with Autumn; with
         * Spring selected it fires restoreSelection.
         */
        fun onAction(param: Season, selected: Season) {
            if (param.isSelectedParam(selected))
                navigation.postValue(param)
            else
                restoreSelection.call()
        }

        /**
         * Plain equality, shared by resultInfoVisible and onAction so both use the same test.
         */
        private fun Season.isSelectedParam(selected: Season): Boolean {
            return this == selected
        }

        fun setColourPlateSelection(season: Int?) {
            season?.let { colourPlateSelected.postValue(it) }
        }

        /**
         * Ignores null and posts asynchronously, so param.value read right after the call still
         * holds the old season.
         */
        fun setResult(season: Season?) {
            season?.let { param.postValue(it) }
        }

        fun setSelection(season: Season?) {
            season?.let { selected.postValue(it) }
        }

    }

    /**
     * Scoped to this fragment instance by viewModels().
     */
    private val viewModel: ViewModel by viewModels()
    /**
     * Radio group over the four season buttons; its onSelected and options are set in
     * onViewCreated.
     */
    private val hcRadioGroup = HCRadioGroup<Season>(true)
    private lateinit var binding: FragmentHcSeasonBinding
    /**
     * Season buttons built in onViewCreated; initUI uses them to show the "for you" label on the
     * result season.
     */
    private var options: List<HCRadioButton<Season>>? = null
    /**
     * Palette buttons for the selected season, rebuilt each time try-out mode is opened.
     */
    private var colourPlateOptions: List<HCRadioButton<Int>>? = null
    private val hcColorPlateRadioGroup = HCRadioGroup<Int>(false)

    /**
     * Maps sheet states to info visibility: collapsed hides the result info, expanded and dragging
     * show it, and hidden and settling leave it as is.
     */
    override val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // no-op.
                }
                BottomSheetBehavior.STATE_EXPANDED -> onExpanded()
                BottomSheetBehavior.STATE_COLLAPSED -> onCollapsed()
                // Dragging counts as expanded, so the info stays visible while the user moves the
                // sheet.
                BottomSheetBehavior.STATE_DRAGGING -> onExpanded()
                BottomSheetBehavior.STATE_SETTLING -> Unit // no-op.
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit // no-op.
    }

    /**
     * Builds a new HCEngine on every call and asks it for the season from the core ViewModel's
     * collector, passing null when hcCoreViewModel is absent; callers treat a null season as no
     * result.
     */
    private fun getInitParam(): Season? {
        val engine = HCEngine()
        val collector = hcCoreViewModel?.collector
        return engine.getSeason(collector)
    }

    /**
     * Collapsed height callback of the bottom sheet; currently never invokes [onHeight].
     */
    private fun getCollapsedHeight(onHeight: (Int) -> Unit) {
    }

    /**
     * Picks the translated description for the season; the else branch returns an empty string for
     * any other value.
     */
    private fun getSeasonResult(s: Season): String{
        return when(s){
            Season.Spring -> TranslationUtils.translate(
                TranslationUtils.SEASON_LABEL_RESULT_DESC_SPRING,
                requireContext()
            )
            Season.Summer -> TranslationUtils.translate(
                TranslationUtils.SEASON_LABEL_RESULT_DESC_SUMMER,
                requireContext()
            )
            Season.Autumn -> TranslationUtils.translate(
                TranslationUtils.SEASON_LABEL_RESULT_DESC_AUTUMN,
                requireContext()
            )
            Season.Winter -> TranslationUtils.translate(
                TranslationUtils.SEASON_LABEL_RESULT_DESC_WINTER,
                requireContext()
            )
            else ->  ""
        }
    }

    /**
     * A null season leaves the stored URL and the audio unchanged; otherwise it stores the
     * season's result audio URL and resets the core fragment's audio to it.
     */
    private fun initAudioBySeason(result: Season?) {
        result?.let {
            val audioUrl = when (it) {
                Season.Spring -> TranslationUtils.getMessageData(
                    TranslationUtils.COLOUR_STUDIO_RESULT_AUDIO_SPRING,
                    requireContext()
                )
                Season.Summer -> TranslationUtils.getMessageData(
                    TranslationUtils.COLOUR_STUDIO_RESULT_AUDIO_SUMMER,
                    requireContext()
                )
                Season.Autumn -> TranslationUtils.getMessageData(
                    TranslationUtils.COLOUR_STUDIO_RESULT_AUDIO_AUTUMN,
                    requireContext()
                )
                Season.Winter -> TranslationUtils.getMessageData(
                    TranslationUtils.COLOUR_STUDIO_RESULT_AUDIO_WINTER,
                    requireContext()
                )
            }
            viewModel.currentAudioUrl.postValue(audioUrl)
            hcCoreFragment?.let {
                it.resetAudioState(audioUrl)
            }
        }
    }

    /**
     * Lays the palette buttons into centred rows of up to seven, clearing the container first so
     * that reopening try-out mode does not stack old rows. The row count is (size + 6) / 7, e.g.
     * 10 colours give 2 rows of 7 and 3, while 7 colours give 1 row. Empty or null input leaves
     * the container empty and selects nothing.
     */
    private fun initColors(colorOptions: List<HCRadioButton<Int>>?) {
        var rowLayout: LinearLayout
        binding.tryOutColoursOptions.removeAllViews()
        if(colorOptions != null && colorOptions.isNotEmpty()){
            val no_of_rows = (colorOptions.size + 6) / 7

            val totalOptionCount = colorOptions.size

            for (rowIndex in 0 until no_of_rows) {
                val startRadio = rowIndex * 7

                rowLayout = android.widget.LinearLayout(requireContext()).apply {
                    orientation = android.widget.LinearLayout.HORIZONTAL
                }

                val rowParams = android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                )

                // Caps the last row at what remains, e.g. 10 - 7 = 3.
                val itemsThisRow = minOf(totalOptionCount - startRadio, 7)
                for (i in 0 until itemsThisRow) {
                    val option = colorOptions[startRadio + i]
                    val itemLayoutParam = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The 10 dp top margin spaces the rows vertically.
                        setMargins(0, dpToPx(requireContext(), 10F), 0, 0)
                    }
                    option.removeView(option)
                    rowLayout.addView(option, itemLayoutParam)
                }
                rowLayout.gravity = Gravity.CENTER_HORIZONTAL
                binding.tryOutColoursOptions.addView(rowLayout, rowParams)
            }
            /**Auto Select First Colour*/
            selectOptionForColourPlate(colorOptions[0].parameter, null)
        }
    }

    /**
     * One palette button per colour int from the season's palette, in the palette's order.
     */
    private fun initColourPlateOptions(context: Context, type: Season): List<HCRadioButton<Int>>{
        return type.getPaletteColors(context).map {
            makeHcHairRadioButton(context, it)
        }
    }

    /**
     * Needs a selected season; with none it builds nothing and the previous grid stays. onSelected
     * is wired before the options are assigned, so picks route to selectOptionForColourPlate.
     */
    private fun initColourPlateView(){
        if(viewModel.selected.value != null){
            initColourPlateOptions(
                requireContext(),
                viewModel.selected.value!!
            ).let {
                hcColorPlateRadioGroup.onSelected = this::selectOptionForColourPlate
                hcColorPlateRadioGroup.options = it
                colourPlateOptions = it as List<HCRadioButton<Int>>
                initColors(colourPlateOptions)
            }
        }
    }

    /**
     * The fixed order Spring, Summer, Autumn, Winter sets the on-screen order of the season
     * buttons.
     */
    private fun initOptions(context: Context): List<HCRadioButton<Season>> {
        return listOf(
            Season.Spring,
            Season.Summer,
            Season.Autumn,
            Season.Winter
        ).map {
            makeHcRadioButton(
                context,
                it
            )
        }
    }

    /**
     * Lays the season buttons into centred rows of maxRadioPerRow, each 74 dp wide with a 20 dp
     * top margin. The gap before every button but the first in a row is (screen width - 312 dp) /
     * colorPlateSectionCount, capped at 14 dp. For example, if the screen is 1080 px, 312 dp is
     * 936 px and 14 dp is 42 px, then (1080 - 936) / 3 = 48 is capped at 42. The row count rounds
     * up, so 4 buttons at 4 per row give 1 row.
     */
    private fun initSeasonItemView(
        colorOptions: List<View>?,
        maxRadioPerRow: Int,
        colorPlateSectionCount: Int
    ) {
        var rowLayout: LinearLayout
        colorOptions?.let {
            binding.hcArOptions.removeAllViews()
            val totalOptionCount = colorOptions.size
            val recyclerView = binding.hcArOptions
            val marginBetweenItemsInDp = 20
            val device_Width = screenWidthPx
            val no_of_rows =
                (colorOptions.size + maxRadioPerRow - 1) / maxRadioPerRow
            var tempMarginBetweenItemsInDp =
                (device_Width - dpToPx(requireContext(), 312F)) / colorPlateSectionCount
            if (tempMarginBetweenItemsInDp > dpToPx(
                    requireContext(),
                    14F
                )
            ) tempMarginBetweenItemsInDp = dpToPx(requireContext(), 14F)

            for (rowIndex in 0 until no_of_rows) {
                val startRadio = rowIndex * maxRadioPerRow

                rowLayout = android.widget.LinearLayout(requireContext()).apply {
                    orientation = android.widget.LinearLayout.HORIZONTAL
                }

                val rowParams = android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                )

                val itemsThisRow = minOf(totalOptionCount - startRadio, maxRadioPerRow)
                for (i in 0 until itemsThisRow) {
                    val option = colorOptions[startRadio + i]
                    val itemLayoutParam = LinearLayout.LayoutParams(
                        dpToPx(requireContext(), 74F),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The first button of a row gets no left gap, so the row is centred on its
                    // buttons alone.
                    if (i > 0) {
                        itemLayoutParam.setMargins(
                            tempMarginBetweenItemsInDp,
                            dpToPx(
                                requireContext(),
                                marginBetweenItemsInDp.toFloat()
                            ),
                            0,
                            0
                        )
                    } else {
                        itemLayoutParam.setMargins(
                            0,
                            dpToPx(
                                requireContext(),
                                marginBetweenItemsInDp.toFloat()
                            ),
                            0,
                            0
                        )
                    }
                    (option as? ViewGroup)?.removeView(option)
                    // With clipChildren off, button content may draw beyond its slot without being
                    // cut.
                    rowLayout.clipChildren = false
                    rowLayout.addView(option, itemLayoutParam)
                }
                rowLayout.gravity = Gravity.CENTER_HORIZONTAL
                recyclerView.addView(rowLayout, rowParams)
            }
        }
    }

    /**
     * Resets the screen to the engine result: it posts the result as resultSeason and param, plays
     * its audio, fills the result texts and selects it, so resultInfoVisible becomes true once the
     * posts land. It runs on every resume and on restoreSelection, so any other pick is discarded.
     */
    private fun initUI() {
        val initialSelection = getInitParam()
        viewModel.run {
            resultSeason.postValue(initialSelection)
            initAudioBySeason(initialSelection)
            setSeasonResultView(initialSelection)
            setResult(initialSelection)
            selectOption(initialSelection, null)
        }

        // Marks the result season's button with the "for you" label; with a null result no button
        // matches.
        options?.filter { it.parameter == initialSelection }?.forEach {
            it.setForYouLabelVisibility(true)
        }

        // Forces the info visible whatever the last sheet state was.
        onExpanded()
    }

    /**
     * Each palette button carries its colour int as its parameter and tints the shared plate
     * drawable with it; it is 28 by 38 dp with a 10 dp margin.
     */
    private fun makeHcHairRadioButton(context: Context, type: Int): HCRadioButton<Int> {
        return HCRadioButton<Int>(context, null).apply {
            setParam(type)
            setImageResource(R.drawable.season_colours_plate_default)
            setIconTintForColorPlate(type)
            setMargin(dpToPx(requireContext(), 10F))
            setDimensions(
                dpToPx(requireContext(), 28F),
                dpToPx(
                    requireContext(),
                    38F
                ),
                null
            )
        }
    }

    /**
     * Season button with the season's icon, translated plate name and highlight drawable.
     */
    private fun makeHcRadioButton(context: Context, param: Season): HCRadioButton<Season> {
        return HCRadioButton<Season>(context, null).apply {
            setParam(param)
            setImageResource(param.icon)
            setLabel(param.getSeasonPlateName(context))
            setIsSeasonView(true)
            setHighlightDrawableRes(param.seasonOptionHighlight)
        }
    }

    /**
     * Hides the result info while the bottom sheet is collapsed.
     */
    private fun onCollapsed() {
        viewModel.hideInfo(true)
    }

    /**
     * Shows the result info again while the bottom sheet is expanded or dragged.
     */
    private fun onExpanded() {
        viewModel.hideInfo(false)
    }

    /**
     * The logged label comes from param, which the back button may have set to the selected
     * season, while result is the value returned.
     */
    private fun onNavigateForward(result: Season) {
        trackCompletion(
            HCLogPhase.SeasonResult,
            bundleOf("eventLabel" to viewModel.param.value?.key)
        )
        hcCoreFragment?.returnResult(result)
    }

    /**
     * Selects the given season and updates its audio and texture.
     *
     * @param selection The selected season.
     *
     * @param result    Not used.
     */
    fun selectOption(selection: Season?, result: Int?) {
        // Called by the radio group on a tap, by initUI and by the try-out back button. A null
        // selection is not stored but is still passed on to the group, the audio and the texture.
        viewModel.setSelection(selection)
        hcRadioGroup.reset(selection)
        initAudioBySeason(selection)
        setTexture(selection)
    }

    /**
     * Called by the palette group and by initColors for the first colour. It masks off the alpha
     * byte before formatting, so 0xFFAABBCC gives "AABBCC" and null gives "000000".
     */
    fun selectOptionForColourPlate(selection: Int?, result: Int?) {
        var color = String.format("#%06X", (selection ?: 0) and 0xFFFFFF).replace("#","")
        // Assigning value instead of posting sets the hex at once, so the step4a event can read it
        // without waiting for the main thread.
        viewModel.currentColorPlateSelectedVale.value = color
        viewModel.setColourPlateSelection(selection)
        hcColorPlateRadioGroup.reset(selection)
        setColourPlateTexture(selection)
        // A colour tints the cutout image, and null removes the tint.
        if(selection != null) hcCoreFragment?.cutOutImage?.setColorFilter(selection)
        else hcCoreFragment?.cutOutImage?.clearColorFilter()
    }

    /**
     * Plays the season's try-out audio; a null season resets the audio with an empty URL instead.
     */
    private fun setColourPlatAudioBySeason(seasonType: Season?) {
        seasonType?.let {
            val audioUrl = when (it) {
                Season.Spring -> TranslationUtils.getMessageData(
                    TranslationUtils.COLOUR_STUDIO_RESULT_AUDIO_SPRING_TRY_OUT_COLOURS,
                    requireContext()
                )
                Season.Summer -> TranslationUtils.getMessageData(
                    TranslationUtils.COLOUR_STUDIO_RESULT_AUDIO_SUMMER_TRY_OUT_COLOURS,
                    requireContext()
                )
                Season.Autumn -> TranslationUtils.getMessageData(
                    TranslationUtils.COLOUR_STUDIO_RESULT_AUDIO_AUTUMN_TRY_OUT_COLOURS,
                    requireContext()
                )
                Season.Winter -> TranslationUtils.getMessageData(
                    TranslationUtils.COLOUR_STUDIO_RESULT_AUDIO_WINTER_TRY_OUT_COLOURS,
                    requireContext()
                )
            }
            hcCoreFragment?.resetAudioState(
                audioUrl
            )
        }
        if(seasonType == null)
            hcCoreFragment?.resetAudioState("")
    }

    /**
     * Any non-null colour applies the spring cutout and smartphone texture pair, and null clears
     * the texture. The return only leaves the when early.
     */
    private fun setColourPlateTexture(hcResult: Int?) {
        when {
            hcResult != null -> {
                val texture = Textures(
                    R.drawable.texture_spring_cutout,
                    R.drawable.smartphone_texture_spring
                )
                hcCoreViewModel?.setTexture(resources, texture)
                return
            }
            else -> {
                hcCoreViewModel?.setTexture(
                    resources,
                    textures = null
                )
            }
        }
    }

    /**
     * A null season leaves the views as they were. The first two entries of the season's line
     * colour list become the gradient ends.
     */
    private fun setSeasonResultView(initialSelection: Season?) {
        initialSelection?.let {
            binding.seasonTipTv.text = it.getResultSeasonTip(requireContext())
            binding.seasonResultImage.setImageResource(it.resultImage)
            it.getSeasonLineColor(requireContext()).let {
                binding.seasonGradientUnderLine.setGradientColors(it[0], it[1])
            }
            binding.resultInfoTv.text = getSeasonResult(it)
        }
    }

    /**
     * A null season sets no texture.
     */
    private fun setTexture(hcResult: Season?) {
        val texture = hcResult?.textures
        hcCoreViewModel?.setTexture(resources, texture)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHcSeasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Hides the retry item while this step is shown.
     */
    override fun onCustomOptionsMenu(menu: Menu) {
        with(menu) {
            findItem(R.id.hcMenuRetry).isVisible = false
        }
    }

    /**
     * Rebuilds the result state on every resume, then logs the page with this class's simple name.
     */
    override fun onResume() {
        super.onResume()
        initUI()
        trackCompletion(
            HCLogPhase.SeasonPage,
            bundleOf("screen_class" to HCSeasonFragment::class.java.simpleName)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Builds the season buttons and wires taps to selectOption before placing them in rows of
        // four, with the screen-width gap divided by 3.
        initOptions(binding.root.context).let {
            hcRadioGroup.onSelected = this::selectOption
            hcRadioGroup.options = it
            options = it
            if(options?.isNotEmpty() == true){
                initSeasonItemView(options, 4, 3)
            }
        }

        // Triggered when onAction sees a pick that differs from the result.
        viewModel.restoreSelection.observe(viewLifecycleOwner) {
            initUI()
        }

        viewModel.navigation.observe(viewLifecycleOwner, this::onNavigateForward)
        binding.continueButton.setOnDebouncedClickListener {
            viewModel.isContinueClick.postValue(true)
        }

        // Plays the try-out audio for the picked season, rebuilds the palette (which auto-selects
        // its first colour) and then switches into try-out mode.
        binding.tryOutColoursButton.setOnDebouncedClickListener {
            if(viewModel.selected.value != null){
                setColourPlatAudioBySeason(viewModel.selected.value)
            }
            initColourPlateView()
            viewModel.isTryOutColours.postValue(true)
        }

        // Leaves try-out mode: replays the stored result audio, makes the picked season the result
        // so the info shows for it, reselects it to restore its texture, and removes the colour
        // tint.
        binding.tryOutColoursBackButton.setOnDebouncedClickListener {
            /**Play audio by Current Phase*/
            hcCoreFragment?.resetAudioState(viewModel.currentAudioUrl.value)
            viewModel.isTryOutColours.postValue(false)
            viewModel.setResult(viewModel.selected.value)
            selectOption(viewModel.selected.value, null)
            hcCoreFragment?.cutOutImage?.clearColorFilter()
        }

        // The engine result, not the picked season, is logged as step4 under its lowercase name
        // and then returned. getInitParam runs again on each use, building a new engine each time.
        binding.discoverResultButton.setOnDebouncedClickListener {
            if (null != getInitParam()) {
                var resultValue = when (getInitParam()!!) {
                    Season.Spring -> "spring"
                    Season.Summer -> "summer"
                    Season.Autumn -> "autumn"
                    Season.Winter -> "winter"
                }
                JSONObject().apply {
                    put("eventAction", "step4")
                    put("eventLabel", resultValue)
                    FirebaseEventSenderHelper.send(
                        "mcs_progress",
                        this.toString()
                    )
                }
                onNavigateForward(getInitParam()!!)
            }
        }

        // Logs step4a with the hex of the last picked colour and returns the engine result.
        binding.tryOutColoursResultButton.setOnDebouncedClickListener {
            if (null != getInitParam()) {
                JSONObject().apply {
                    put("eventAction", "step4a")
                    put("eventLabel", viewModel.currentColorPlateSelectedVale.value)
                    FirebaseEventSenderHelper.send(
                        "mcs_progress",
                        this.toString()
                    )
                }
                onNavigateForward(getInitParam()!!)
            }
        }
    }

    /**
     * Calls the base setup first; onExpanded then runs whether or not the height callback fires,
     * so the result info starts visible.
     */
    override fun setCustomGestureBehavior(
        container: ViewGroup,
        bottomSheetBehavior: BottomSheetBehavior<ViewGroup>
    ) = super.setCustomGestureBehavior(container, bottomSheetBehavior).also {
        getCollapsedHeight { collapsedHeight ->
            bottomSheetBehavior.apply {
                this.state = BottomSheetBehavior.STATE_EXPANDED
                isDraggable = true
                isHideable = false
                peekHeight = container.height - collapsedHeight
            }
            hcCoreViewModel?.showDragGesture?.postValue(true)
        }
        onExpanded()
    }
}
