/*
 * Supplies the navigation action from the contrast screen to the season screen as argument-free
 * directions built from a resource id.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.gartetra.harmochromia.R

class HCContrastFragmentDirections private constructor() {
  companion object {
    fun actionContrastToSeason(): NavDirections = ActionOnlyNavDirections(R.id.action_contrast_to_season)
  }
}
