/*
 * Lets data-binding layouts attach a debounced click handler through the debouncClick attribute.
 */
package com.gartetra.harmochromia.utils

import android.view.View
import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["debouncClick"])
fun View.bindDebouncClick(listener: View.OnClickListener) {
    setOnDebouncedClickListener { view: View -> listener.onClick(view) }
}
