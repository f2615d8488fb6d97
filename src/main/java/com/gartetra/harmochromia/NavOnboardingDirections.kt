/*
 * Wraps the action_to_core navigation id in argument-free NavDirections; the private constructor
 * blocks instances.
 */
package com.gartetra.harmochromia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavOnboardingDirections private constructor() {
    companion object {
        fun actionToCore(): NavDirections = ActionOnlyNavDirections(AppResources.id.action_to_core)
    }
}
