/*
 * Returns the ViewModelStore of the lazy owner, initialising that owner on the first call.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLookup(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke() = owner.value.viewModelStore
}
