/*
 * Returns the given fragment, unchanged, each time it is invoked.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override operator fun invoke() = thisViewModels

}
