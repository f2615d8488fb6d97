/*
 * LiveData that delivers each value once. setValue raises a pending flag, and the wrapping
 * observer clears it atomically before forwarding, so re-subscribing does not replay the old
 * value.
 */
package com.gartetra.harmochromia.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveData<T>(initialValue: T? = null) : MutableLiveData<T>() {

    private val isPending = AtomicBoolean(false)

    init {
        initialValue?.let { value = it }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (isPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        isPending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value.
     */

    fun call() {
        // This goes through setValue, so the pending flag is raised and null is delivered once.
        value = null
    }
}
