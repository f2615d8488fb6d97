/*
 * Wraps a plain lambda as a LiveData Observer. It calls the lambda on each change, and it compares
 * and hashes by that lambda rather than by wrapper identity.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChromaticObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
