/*
 * A FrameLayout that inflates the palette banner layout and adds its root as its only child. It
 * has no other behaviour.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gartetra.harmochromia.databinding.ViewHcPaletteBannerBinding

class HCPaletteBannerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent, then attached in init.
     */
    private val binding: ViewHcPaletteBannerBinding =
        ViewHcPaletteBannerBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

    init {
        addView(binding.root)
    }

}
