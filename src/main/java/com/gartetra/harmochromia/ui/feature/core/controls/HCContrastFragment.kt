/*
 * Runs the contrast step of a guided flow, where the user picks Low or High contrast from two
 * radio buttons. The choice is written into the core view model's shared collector and saved, and
 * the texture for that value is applied. The nested ViewModel supplies the button label and a
 * result string derived from the selected param, and it holds the tutorial dialog content. The
 * fragment fills that content in onViewCreated, before the dialog can be shown. When choiceDone
 * becomes true the fragment calls viewModel.navigation; onNavigateForward sends an mcs_progress
 * event and navigates to the season step.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import com.gartetra.harmochromia.R.drawable
import com.gartetra.harmochromia.R.id
import com.gartetra.harmochromia.models.Contrast
import com.gartetra.harmochromia.ui.data.InnerItem
import com.gartetra.harmochromia.ui.data.TutorialDialogTopLayoutData
import com.gartetra.harmochromia.ui.data.TutorialItem
import com.gartetra.harmochromia.ui.feature.core.Textures
import com.gartetra.harmochromia.ui.widget.HCRadioButton
import com.gartetra.harmochromia.ui.widget.TutorialDialogFragment
import com.gartetra.harmochromia.ui.widget.getIcon
import com.gartetra.harmochromia.ui.widget.getTextures
import com.gartetra.harmochromia.utils.FirebaseEventSenderHelper
import com.gartetra.harmochromia.utils.TranslationUtils
import com.gartetra.harmochromia.utils.dpToPx
import org.json.JSONObject

/**
 * Specialises the base controls fragment for the Contrast type, so params, stored values and radio
 * buttons are all typed as Contrast.
 */
class HCContrastFragment : HCBaseArControlsFragment<Contrast>() {

    /**
     * Fragment-scoped view model that adds the tutorial dialog state to the base view model's
     * param and choice handling.
     */
    class ViewModel internal constructor(private val app: Application) : HCBaseArControlsFragment.ViewModel<Contrast>(app) {

        /**
         * Translated once when the view model is built, so the label keeps that text for the life
         * of the view model.
         */
        override val buttonText = TranslationUtils.translate(TranslationUtils.CONTRAST_LABEL_NEXT_BTN, app.applicationContext)
        /**
         * Derived from param, so result is recomputed on each param change, including a change to
         * null.
         */
        override val result = param.map { resultFor(it) }

        /**
         * The when is an exhaustive expression over null, Low and High, so adding a Contrast
         * constant will not compile until it gets a branch here; every branch currently yields an
         * empty string.
         */
        private fun resultFor(contrast: Contrast?): String {
            return when (contrast) {
                null -> ""
                Contrast.High -> ""
                Contrast.Low -> ""
            }
        }

        /**
         * Holds no value until initDialogData runs, and showTutorialDialog passes whatever value
         * it holds at that moment.
         */
        var dialogTopLayoutData: MutableLiveData<TutorialDialogTopLayoutData> = MutableLiveData()
        /**
         * Replaced as a whole list by initDialogData rather than appended to, so repeated view
         * creation does not duplicate items.
         */
        var dialogDataList: MutableList<TutorialItem> = ArrayList()
    }

    /**
     * Scoped to this fragment, so the selection and dialog data survive configuration changes but
     * not leaving this fragment.
     */
    override val viewModel: ViewModel by viewModels()

    /**
     * Uses requireContext on every translation, so it must run while the fragment is attached;
     * onViewCreated calls it, which rebuilds the content with current translations each time the
     * view is created.
     */
    private fun initDialogData() {
        // Header pair for the dialog: the first item is the suitable example and the second the
        // not-suitable one.
        viewModel.dialogTopLayoutData.value = TutorialDialogTopLayoutData(
            InnerItem(
                TranslationUtils.translate(
                    TranslationUtils.CONTRAST_DIALOG_SUITABLE,
                    requireContext()
                ),
                drawable.hc_contrast_suitable
            ),
            InnerItem(
                TranslationUtils.translate(
                    TranslationUtils.CONTRAST_DIALOG_NOT_SUITABLE,
                    requireContext()
                ),
                drawable.hc_contrast_not_suitable
            )
        )

        // Seven topics, in this order: skin brightness, overall skin evenness, acne scars, eye
        // vibrancy, dark circles, impact on lips, lip color. In each, the "left" drawable pairs
        // with the suitable text and the "right" drawable with the not-suitable text.
        viewModel.dialogDataList = mutableListOf(
            TutorialItem(
                TranslationUtils.translate(
                    TranslationUtils.CONTRAST_DIALOG_SKIN_BRIGHTNESS,
                    requireContext()
                ),
                arrayListOf(
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_SKIN_BRIGHTNESS_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_skin_brightness_left
                    ),
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_SKIN_BRIGHTNESS_NOT_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_skin_brightness_right
                    )
                )
            ),
            TutorialItem(
                TranslationUtils.translate(
                    TranslationUtils.CONTRAST_DIALOG_OVERALL_SKIN,
                    requireContext()
                ),
                arrayListOf(
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_OVERALL_SKIN_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_overall_skin_evenness_left
                    ),
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_OVERALL_SKIN_NOT_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_overall_skin_evenness_right
                    )
                )
            ),
            TutorialItem(
                TranslationUtils.translate(
                    TranslationUtils.CONTRAST_DIALOG_ACNE_SCARS,
                    requireContext()
                ),
                arrayListOf(
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_ACNE_SCARS_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_acne_scars_left
                    ),
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_ACNE_SCARS_NOT_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_acne_scars_right
                    )
                )
            ),
            TutorialItem(
                TranslationUtils.translate(
                    TranslationUtils.CONTRAST_DIALOG_EYE_VIBRANCY,
                    requireContext()
                ),
                arrayListOf(
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_EYE_VIBRANCY_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_eye_vibrancy_left
                    ),
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_EYE_VIBRANCY_NOT_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_eye_vibrancy_right
                    )
                )
            ),
            TutorialItem(
                TranslationUtils.translate(
                    TranslationUtils.CONTRAST_DIALOG_DARK_CIRCLES,
                    requireContext()
                ),
                arrayListOf(
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_DARK_CIRCLES_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_dark_circles_left
                    ),
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_DARK_CIRCLES_NOT_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_dark_circles_right
                    )
                )
            ),
            TutorialItem(
                TranslationUtils.translate(
                    TranslationUtils.CONTRAST_DIALOG_IMPACT_ON_LIPS,
                    requireContext()
                ),
                arrayListOf(
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_IMPACT_ON_LIPS_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_impact_on_lips_left
                    ),
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_IMPACT_ON_LIPS_NOT_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_impact_on_lips_right
                    )
                )
            ),
            TutorialItem(
                TranslationUtils.translate(
                    TranslationUtils.CONTRAST_DIALOG_LIP_COLOR,
                    requireContext()
                ),
                arrayListOf(
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_LIP_COLOR_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_lip_color_left
                    ),
                    InnerItem(
                        TranslationUtils.translate(
                            TranslationUtils.CONTRAST_DIALOG_LIP_COLOR_NOT_SUITABLE,
                            requireContext()
                        ),
                        drawable.hc_contrast_lip_color_right
                    )
                )
            )
        )
    }

    /**
     * Low is built before High, so the options list always has exactly these two buttons in that
     * order.
     */
    override fun getOptionsList(context: Context) =
        listOf(Contrast.Low, Contrast.High).map { makeHcRadioButton(context, it) }

    /**
     * Builds one radio button bound to a Contrast value, with that value's icon from getIcon.
     */
    private fun makeHcRadioButton(context: Context, contrast: Contrast) =
        HCRadioButton<Contrast>(context, null).also {
            it.setParam(contrast)
            it.setImageResource(contrast.getIcon())
            // Margin is 20dp converted to pixels; the conversion uses requireContext rather than
            // the context passed in.
            it.setMargin(dpToPx(requireContext(), 20f))
        }

    /**
     * Re-translated on every read, so reading it requires the fragment to be attached.
     */
    override val title get() =
        TranslationUtils.translate(TranslationUtils.CONTRAST_LABEL_SELECT_TITLE, requireContext())


    /**
     * The menu must contain hcMenuRetry; if findItem returned null, setting isVisible would throw.
     */
    override fun onCustomOptionsMenu(menu: Menu) {
        menu.findItem(com.gartetra.harmochromia.R.id.hcMenuRetry).isVisible = false
    }


    /**
     * Example payload: with High selected, the event carries eventAction "step3" and eventLabel
     * set to High's key. With no selection the value is null, and JSONObject.put drops eventLabel
     * from the payload.
     */
    override fun onNavigateForward() {
        val params = JSONObject()
        params.put("eventAction", "step3")
        params.put("eventLabel", viewModel.param.value?.key)
        FirebaseEventSenderHelper.send("mcs_progress", params.toString())
        // Uses the generated Safe Args direction from contrast to season.
        findNavController().navigate(
            HCContrastFragmentDirections.actionContrastToSeason()
        )
    }


    /**
     * A null param produces null textures, which are still passed on; nothing happens if there is
     * no core view model.
     */
    override fun setTexture(param: Contrast?) {
        val textures: Textures? = param?.getTextures()
        hcCoreViewModel?.setTexture(resources, textures)
    }

    /**
     * Read fresh from the shared collector on each access; it is null when there is no core view
     * model or no contrast is stored yet.
     */
    override val initParam: Contrast? get() {
        return hcCoreViewModel?.collector?.contrast
    }

    /**
     * Writing before save ensures the persisted state contains this value; passing null clears the
     * stored contrast.
     */
    override fun storeParam(param: Contrast?) {
        hcCoreViewModel?.collector?.contrast = param
        hcCoreViewModel?.save()
    }

    /**
     * super runs first so the base setup exists before the dialog data and the observer are added.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogData()
        // Observed with viewLifecycleOwner so the observer ends with the view; only true triggers
        // navigation, while false or null is ignored.
        viewModel.choiceDone.observe(viewLifecycleOwner) {
            if (it == true) viewModel.navigation.call()
        }
    }

    /**
     * Pauses any playing core media before opening the tutorial, so both are not active at once.
     */
    override fun showDialog() {
        if (hcCoreFragment?.isMediaPlaying == true) hcCoreFragment?.pause()

        showTutorialDialog()
    }

    /**
     * Passes the shared list and the current header value, which is null if initDialogData has not
     * run. The dialog is shown in the child fragment manager under the tag
     * "TutorialDialogFragment".
     */
    private fun showTutorialDialog() {
        TutorialDialogFragment(
            viewModel.dialogDataList,
            requireContext(),
            TranslationUtils.translate(TranslationUtils.CONTRAST_LABEL_DIALOG_TITLE, requireContext()),
            viewModel.dialogTopLayoutData.value,
            "HCContrastFragment",
            TranslationUtils.getMessageData(TranslationUtils.COLOUR_STUDIO_STEP3_AUDIO_HOW_TO_PLAY_CONTRAST, requireContext())
        ).show(childFragmentManager, "TutorialDialogFragment")
    }

    /**
     * Runs on every resume, so the core audio is reset to the contrast intro clip each time this
     * step comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        hcCoreFragment?.resetAudioState(TranslationUtils.getMessageData(TranslationUtils.COLOUR_STUDIO_STEP3_AUDIO_CONTRAST_INTRO, requireContext()))
    }

    /**
     * Member extension usable only inside this fragment. It reads the view's existing
     * layoutParams, which must be non-null, and sets the new height on them. Assigning them back
     * and calling requestLayout makes the view apply that height.
     */
    fun View.updateHeight(height: Int) {
        val param = layoutParams
        param.height = height
        layoutParams = param
        requestLayout()
    }
}
