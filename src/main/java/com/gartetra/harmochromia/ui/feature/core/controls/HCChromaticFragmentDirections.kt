/*
 * Builds navigation actions out of the chromatic screen. Each returns argument-free directions,
 * for the contrast step or the season screen, identified by its action resource ID.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gartetra.harmochromia.R

class HCChromaticFragmentDirections private constructor() {
    companion object {
        fun actionChromaticToContrast(): NavDirections =
            ActionOnlyNavDirections(R.id.action_chromatic_to_contrast)

        fun actionHcChromaticFragmentToHcSeasonFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hcChromaticFragment_to_hcSeasonFragment)
    }
}
