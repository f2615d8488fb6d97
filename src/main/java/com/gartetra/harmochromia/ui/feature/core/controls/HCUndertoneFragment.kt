/*
 * Lets the user pick a Warm or Cold undertone as one step of an AR controls flow, using radio
 * buttons managed by HCBaseArControlsFragment. The overrides supply the two options, read the
 * starting value from hcCoreViewModel's collector, write each choice back and save it, and apply
 * the matching textures. When the view is created, the tutorial dialog's sections are built into
 * the fragment-scoped ViewModel, and showDialog later reads them from there. Moving forward hides
 * the bottom controls and opens a result dialog that cannot be cancelled; its continue button logs
 * progress, restores the controls and navigates to the chromatic step.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.models.Undertone
import com.gartetra.harmochromia.ui.analytics.HCLogPhase
import com.gartetra.harmochromia.ui.data.InnerItem
import com.gartetra.harmochromia.ui.data.TutorialDialogTopLayoutData
import com.gartetra.harmochromia.ui.data.TutorialItem
import com.gartetra.harmochromia.ui.widget.ChoiceDoneDialogFragment
import com.gartetra.harmochromia.ui.widget.HCRadioButton
import com.gartetra.harmochromia.ui.widget.TutorialDialogFragment
import com.gartetra.harmochromia.ui.widget.icon
import com.gartetra.harmochromia.ui.widget.textures
import com.gartetra.harmochromia.utils.FirebaseEventSenderHelper
import com.gartetra.harmochromia.utils.TranslationUtils
import com.gartetra.harmochromia.utils.dpToPx
import org.json.JSONObject

/**
 * The Undertone type argument ties the base class's option, param and texture hooks to the two
 * undertone values.
 */
class HCUndertoneFragment : HCBaseArControlsFragment<Undertone>() {

    /**
     * Scoped to this fragment, so the tutorial data stored here is shared between initDialogData
     * and showTutorialDialog.
     */
    override val viewModel by viewModels<ViewModel>()
    /**
     * Translated again on every read; requireContext throws if the fragment is not attached.
     */
    override val title: String
        get() = TranslationUtils.translate(
            TranslationUtils.UNDERTONE_LABEL_TITLE,
            requireContext()
        )

    override fun onCustomOptionsMenu(menu: Menu) {
        menu.findItem(R.id.hcMenuRetry).isVisible = false
    }

    /**
     * The controls are hidden here and made visible again only in the result dialog's continue
     * listener.
     */
    override fun onNavigateForward() {
        bottomControlsContainer?.visibility = View.GONE
        hcCoreFragment?.resetAudioState("test")
        showChoiceDoneDialog()
    }

    /**
     * Each of the three sections lists its warm entry first and its cold entry second, matching
     * the order of the gold and silver icons in the top layout.
     */
    private fun initDialogData() {

        val tutorialDialogTopLayoutData = TutorialDialogTopLayoutData(
            InnerItem(
                "",
                R.drawable.icon_tutorial_gold
            ),
            InnerItem(
                "",
                R.drawable.icon_tutorial_silver
            )
        )

        // Uses setValue, so this must run on the main thread, as it does from onViewCreated.
        viewModel.dialogTopLayoutData.value = tutorialDialogTopLayoutData


        val item1Header = TranslationUtils.translate(
            TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_VEIN,
            requireContext()
        )
        val item11List = arrayListOf<InnerItem>()
        item11List.add(
            InnerItem(
                TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_VEIN_WARM,
                    requireContext()
                ),
                R.drawable.icon_vein_colour_green
            )
        )
        item11List.add(
            InnerItem(
                TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_VEIN_COLD,
                    requireContext()
                ), R.drawable.icon_vein_colour_purple
            )
        )


        val item2Header = TranslationUtils.translate(
            TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_SKIN,
            requireContext()
        )
        val item21List = arrayListOf<InnerItem>()
        item21List.add(
            InnerItem(
                TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_SKIN_WARM,
                    requireContext()
                ), R.drawable.icon_sunlight_tans_without_redness
            )
        )
        item21List.add(
            InnerItem(
                TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_SKIN_COLD,
                    requireContext()
                ),
                R.drawable.icon_sunlight_turns_red
            )
        )

        val item3Header = TranslationUtils.translate(
            TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_SCARS,
            requireContext()
        )
        val item31List = arrayListOf<InnerItem>()
        item31List.add(
            InnerItem(
                TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_SCARS_WARM,
                    requireContext()
                ),
                R.drawable.icon_skin_appears_more_even
            )
        )
        item31List.add(
            InnerItem(
                TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_SCARS_COLD,
                    requireContext()
                ),
                R.drawable.icon_imperfections_more_prominent
            )
        )


        // Replaces the list instead of appending to it, so recreating the view does not duplicate
        // the sections.
        viewModel.dialogDataList = mutableListOf(
            TutorialItem(item1Header, item11List),
            TutorialItem(item2Header, item21List),
            TutorialItem(item3Header, item31List)
        )
    }


    /**
     * Listing Warm before Cold sets the order of the buttons on screen.
     */
    override fun getOptionsList(context: Context): List<HCRadioButton<Undertone>> =
        listOf(Undertone.Warm, Undertone.Cold).mapTo(arrayListOf(), { makeHcRadioButton(context, it) })

    /**
     * Null when there is no core view model, no collector, or no stored choice yet.
     */
    override val initParam: Undertone?
        get() = hcCoreViewModel?.collector?.undertone

    /**
     * Saves right after writing, so the choice persists even if the flow is left at this step; a
     * null param clears the stored undertone.
     */
    override fun storeParam(param: Undertone?) {
        hcCoreViewModel?.collector?.undertone = param
        hcCoreViewModel?.save()
    }

    /**
     * A null param passes null textures to the core view model.
     */
    override fun setTexture(param: Undertone?) {
        hcCoreViewModel?.setTexture(resources, param?.textures)
    }

    /**
     * Pauses any playing media before the tutorial opens; the == true check also covers a missing
     * core fragment.
     */
    override fun showDialog() {
        if (hcCoreFragment?.isMediaPlaying == true) {
            hcCoreFragment?.pause()
        }
        showTutorialDialog()
    }

    /**
     * The button is built with the given context, but the 20 dp margin is converted to pixels with
     * requireContext.
     */
    private fun makeHcRadioButton(context: Context, param: Undertone) =
        HCRadioButton<Undertone>(context, null).apply {
            setParam(param)
            setImageResource(param.icon)
            setMargin(dpToPx(requireContext(), 20f))
        }

    /**
     * Audio controls are disabled while the dialog is open and re-enabled on continue.
     */
    private fun showChoiceDoneDialog() {
        hcCoreFragment?.toggleAudioPlayControl(false)
        var undertone = ""
        var undertoneDesc = ""
        var strForLogWarmCold = ""
        // If the param is null, the title, description and log string all stay empty.
        viewModel.param.value.let {
            if (it == Undertone.Cold) {
                undertone = TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_CHOICE_DONE_DIALOG_RESULT_COLD,
                    requireContext()
                )
                undertoneDesc = TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_CHOICE_DONE_DIALOG_RESULT_COLD_DESC,
                    requireContext()
                )
                strForLogWarmCold = "cold"
            } else if (it == Undertone.Warm) {
                undertone = TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_CHOICE_DONE_DIALOG_RESULT_WARM,
                    requireContext()
                )
                undertoneDesc = TranslationUtils.translate(
                    TranslationUtils.UNDERTONE_LABEL_CHOICE_DONE_DIALOG_RESULT_WARM_DESC,
                    requireContext()
                )
                strForLogWarmCold = "warm"
            }
        }

        val choiceDoneDialogFragment = ChoiceDoneDialogFragment(
            undertone, undertoneDesc,
            requireContext(), strForLogWarmCold
        )

        // The order is: log the event, restore audio and controls, reselect the stored value, then
        // navigate.
        choiceDoneDialogFragment.setOnContinueClickListener {

            val param = JSONObject()
            param.put("eventAction", "step2")
            // Only "cold" maps to "silver"; "warm" and the empty string from a null selection both
            // give "gold".
            param.put(
                "eventLabel",
                if (strForLogWarmCold == "cold")
                    "silver"
                else
                    "gold"
            )
            FirebaseEventSenderHelper.send(
                "mcs_progress",
                param.toString()
            )

            hcCoreFragment?.toggleAudioPlayControl(true)
            bottomControlsContainer?.visibility = View.VISIBLE
            // Reselects the value read from the collector, so the control matches what storeParam
            // saved.
            selectOption(initParam, null)

            findNavController().navigate(
                HCUndertoneFragmentDirections.actionUndertoneToChromatic()
            )
        }

        // Back presses and outside touches cannot dismiss it, so the continue listener is the only
        // path out, and it is the only place that shows the controls again.
        choiceDoneDialogFragment.isCancelable = false
        choiceDoneDialogFragment.show(childFragmentManager, "choiceDoneDialog")
    }


    private fun showTutorialDialog() {
        // The sections come from viewModel.dialogDataList, so the dialog is empty if it is shown
        // before initDialogData has run.
        TutorialDialogFragment(
            viewModel.dialogDataList,
            requireContext(),
            TranslationUtils.translate(
                TranslationUtils.UNDERTONE_LABEL_DISCERN_DIALOG_TITLE,
                requireContext()
            ),
            viewModel.dialogTopLayoutData.value,
            "HCUndertoneFragment",
            TranslationUtils.getMessageData(
                TranslationUtils.COLOUR_STUDIO_STEP1_AUDIO_HOW_TO_PLAY,
                requireContext()
            )
        ).show(childFragmentManager, "TutorialDialogFragment")
    }


    /**
     * Each resume restarts the intro audio for this step and logs the page phase again.
     */
    override fun onResume() {
        super.onResume()

        hcCoreFragment?.resetAudioState(
            TranslationUtils.getMessageData(
                TranslationUtils.COLOUR_STUDIO_STEP1_AUDIO_GOLD_SILVER_INTRO,
                requireContext()
            )
        )
        trackCompletion(
            HCLogPhase.UndertonePage,
            bundleOf("screen_class" to HCUndertoneFragment::class.java.simpleName)
        )
    }

    /**
     * Holds the undertone selection, inherited from the base ViewModel, plus the tutorial dialog
     * data built by the fragment.
     */
    class ViewModel(app: Application) : HCBaseArControlsFragment.ViewModel<Undertone>(app) {
        /**
         * Translated once, when the ViewModel is created, with the application context.
         */
        override val buttonText: String = TranslationUtils.translate(
            TranslationUtils.UNDERTONE_LABEL_BUTTON_NEXT,
            app.applicationContext
        )
        /**
         * Maps the selection to fixed labels, for example Undertone.Cold to "Cold"; a null
         * selection gives an empty string.
         */
        override val result: LiveData<String> =
            param.map {
                when (it) {
                    Undertone.Warm -> "Warm"
                    Undertone.Cold -> "Cold"
                    null -> ""
                }
            }


        /**
         * Starts empty and is filled by initDialogData.
         */
        var dialogDataList: MutableList<TutorialItem> = arrayListOf()

        /**
         * No value until initDialogData sets it, so showTutorialDialog passes null before then.
         */
        var dialogTopLayoutData = MutableLiveData<TutorialDialogTopLayoutData>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogData()
        // Observed with viewLifecycleOwner so the observer is removed with the view; a true value
        // logs the Undertone phase with the selection's key, which is null when nothing is
        // selected.
        viewModel.choiceDone.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                trackCompletion(
                    HCLogPhase.Undertone,
                    bundleOf("eventLabel" to viewModel.param.value?.key)
                )
            }
        })
    }
}
