/*
 * Runs a click only when clicking is enabled, then posts a delayed task that re-enables it after
 * the interval.
 */
package com.gartetra.harmochromia.utils

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class DebouncingOnClickListener(private val intervalMillis: Long, private val doClick: (View) -> Unit) : View.OnClickListener {
    private companion object {
        /**
         * This flag lives in the companion object, so every instance shares it and one click
         * blocks all debounced views.
         */
        private val enabled = AtomicBoolean(true)

        private val enableAgain: () -> Unit = { enabled.set(true) }
    }

    override fun onClick(view: View) {
        // Only the caller that flips the flag from true to false runs the click.
        if (enabled.compareAndSet(true, false)) {
            view.postDelayed(enableAgain, intervalMillis)
            doClick(view)
        }
    }
}
