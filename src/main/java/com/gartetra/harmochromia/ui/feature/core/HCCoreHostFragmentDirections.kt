/*
 * Exposes the core navigation action under this class by forwarding to the onboarding graph's
 * action, so callers need not import it.
 */
package com.gartetra.harmochromia.ui.feature.core

import androidx.navigation.NavDirections
import com.gartetra.harmochromia.NavOnboardingDirections

class HCCoreHostFragmentDirections private constructor() {
    companion object {
        fun actionToCore(): NavDirections {
            return NavOnboardingDirections.actionToCore()
        }
    }
}
