/*
 * Resolves creation extras in order. It uses the explicit producer when given, without touching
 * the lazy owner. Otherwise it uses the owner's default extras if the owner has a default factory,
 * and empty extras if not.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLookup(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
