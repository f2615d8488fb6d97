/*
 * Forwards each call to the wrapped producer and returns the ViewModelStoreOwner it yields then.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
