/*
 * Applies a finished chromatic detection to the fragment on the main thread. It clears the
 * scanning flag first. When a type was detected, it stores the type as an automatic result,
 * records its name under "eyeColor", swaps the scanning layout for the share layout and starts the
 * step audio. When the type is null, it restores the scanning layout and shows the error.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import com.gartetra.harmochromia.models.ChromaticType
import com.gartetra.harmochromia.utils.CommonUtils
import com.gartetra.harmochromia.utils.TranslationUtils
import io.sentry.android.core.SentryLogcatAdapter

internal class DetectChromaticTypeUpdate(
    private val fragment: HCChromaticFragment,
    private val chromaticType: ChromaticType?,
    private val context: android.content.Context,
) {
    fun update() {
        // postValue is used, so observers see the false flag on a later main-loop pass rather than
        // during this call.
        fragment.hcCoreViewModel?.scanning?.postValue(false)
        // The error branch runs only when no chromatic type was detected.
        chromaticType?.also {
            fragment.storeParam(it, HCChromaticFragment.ColorDetection.Automatic)
            CommonUtils.colorResult["eyeColor"] = it.name
            fragment.binding.shareFacialLayout.visibility = android.view.View.VISIBLE
            fragment.binding.scanningLayout.visibility = android.view.View.GONE
            fragment.facialDataCapturedLayout?.visibility = android.view.View.VISIBLE
            // Hide the captured-data banner again after five seconds.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                {
                    fragment.facialDataCapturedLayout?.visibility = android.view.View.GONE
                },
                5000,
            )
            // The audio message is looked up through the fragment's own context, not the context
            // passed into this class.
            val audio = TranslationUtils.getMessageData(
                TranslationUtils.COLOUR_STUDIO_STEP2_AUDIO_SKIN_TONE_EYE_COLOUR_HAIR_COLOUR,
                fragment.requireContext(),
            )

            // Play the step audio through the host fragment, when there is one.
            fragment.hcCoreFragment?.resetAudioState(audio)
        } ?: run {
            SentryLogcatAdapter.e("robin debug", "showError")
            fragment.binding.shareFacialLayout.visibility = android.view.View.GONE
            fragment.binding.scanningLayout.visibility = android.view.View.VISIBLE
            fragment.showError(context)
        }
    }
}
