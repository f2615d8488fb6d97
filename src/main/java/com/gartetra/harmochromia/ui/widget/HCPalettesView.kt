/*
 * setPalette gets the season's colors through getPaletteColors and splits them into two halves. It
 * then fills the two rows of the inflated layout with round CardView swatches. updatePalettes
 * defers its work with post, so the row width is measured before the swatches are sized.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.gartetra.harmochromia.databinding.ViewHcPaletteBinding
import com.gartetra.harmochromia.models.ColorHarmony
import com.gartetra.harmochromia.utils.getPx

/**
 * Shows a season palette as two rows of round color swatches.
 */
class HCPalettesView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewHcPaletteBinding =
        ViewHcPaletteBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

    init {
        addView(binding.root)
    }

    /**
     * Runs after layout so that layout.width is known. The row is cleared first, so a repeated
     * call replaces the swatches instead of appending to them. colors must not be empty, because
     * its size is an integer divisor.
     */
    private fun updatePalettes(layout: LinearLayout, colors: List<Int>) = layout.post {
        layout.removeAllViews()

        val margin = getPx(3)
        // This is a Double because of the 1.5 divisor. For example, a width of 400, 4 colors and a
        // margin of 9 give (100 - 18) / 1.5 ≈ 54.67, which becomes 54 below.
        val w = ((layout.width / colors.size) - (margin * 2)) / 1.5
        val elevation = getPx(4).toFloat()
        val radius = getPx(100).toFloat()
        val hp = getPx(10)
        colors.forEach {
            val cardView = CardView(layout.context).apply {
                this.radius = radius
                setCardBackgroundColor(it)
                setPadding(hp, 0, hp, 0)
                this.elevation = elevation
            }

            // layoutParams is read only after addView, since the LinearLayout supplies
            // LinearLayout.LayoutParams at that point. Before then they are null and the cast
            // would fail.
            layout.addView(cardView)

            val params = (cardView.layoutParams as LinearLayout.LayoutParams).apply {
                height = w.toInt()
                width = w.toInt()
                marginStart = margin
                marginEnd = margin
            }
            // Reassigning the params requests a new layout with the square size and margins.
            cardView.layoutParams = params
        }
    }

    fun setPalette(colorHarmony: ColorHarmony) {
        val season = colorHarmony.season
        val cols = season.getPaletteColors(context)
        // With an odd count, the first row gets the smaller half: 7 colors split into 3 and 4,
        // while 8 split into 4 and 4.
        val colors1 = cols.subList(0, cols.size / 2)
        val colors2 = cols.subList(cols.size / 2, cols.size)

        updatePalettes(binding.colors1, colors1)
        updatePalettes(binding.colors2, colors2)
    }
}
