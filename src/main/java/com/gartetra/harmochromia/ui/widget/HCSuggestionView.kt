/*
 * Shows a suggestion card: it inflates a layout with a header, a description and an image, adds it
 * to this FrameLayout, and offers one setter for each part. The header and the image take resource
 * ids, while the description takes a ready string.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.gartetra.harmochromia.databinding.ViewHcSuggestionBinding

class HCSuggestionView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {

    private val binding: ViewHcSuggestionBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewHcSuggestionBinding.inflate(inflater)
        addView(binding.root)
    }

    fun setDescription(res: String) {
        binding.suggestionDescription.text = res
    }

    fun setHeader(@StringRes res: Int) {
        binding.suggestionHeader.setText(res)
    }

    fun setImage(@DrawableRes res: Int) {
        binding.suggestionImage.setImageResource(res)
    }
}
