/*
 * Installs a debounced click listener with a default lockout of 700 ms.
 */
package com.gartetra.harmochromia.utils

import android.view.View

fun View.setOnDebouncedClickListener(intervalMillis: Long = 700, listener: (View) -> Unit) {
    setOnClickListener(DebouncingOnClickListener(intervalMillis, listener))
}
