/*
 * A clickable season tile that shows a title, an optional "for you" label, and an image that
 * switches between selected and unselected drawables. setup must run first to supply the season
 * and both image IDs. Each click then flips the flag, redraws the image and reports the season
 * through onSelected.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.gartetra.harmochromia.databinding.ViewSeasonItemBinding
import com.gartetra.harmochromia.models.Season

class SeasonItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ViewSeasonItemBinding =
        ViewSeasonItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setup runs; a click before then still flips the image but fires no
     * callback.
     */
    private var season: Season? = null

    var onSelected: ((Season) -> Unit)? = null

    private var selectedImageRes: Int = 0
    private var unselectedImageRes: Int = 0
    private var selected: Boolean = false

    init {
        orientation = VERTICAL
        // The tile toggles before notifying, so the listener already sees the new image and can
        // reset it with setSelectedState. The callback also fires on clicks that unselect the
        // tile.
        setOnClickListener {
            toggleSelected()
            season?.let {
                onSelected?.invoke(it)
            }
        }
    }

    private fun toggleSelected() {
        selected = !selected
        updateImage()
    }

    private fun updateImage() {
        binding.seasonImage.setImageResource(if (selected) selectedImageRes else unselectedImageRes)
    }

    fun setup(
        season: Season,
        selectedImageRes: Int,
        unselectedImageRes: Int,
        selected: Boolean,
        showForYou: Boolean
    ) {
        this.season = season
        this.selectedImageRes = selectedImageRes
        this.unselectedImageRes = unselectedImageRes
        this.selected = selected
        binding.seasonTitle.text = season.getResultSeasonTip(context)
        binding.forYouLabel.visibility = if (showForYou) View.VISIBLE else View.GONE
        updateImage()
    }

    /**
     * Sets the width of the inner layout in pixels, and reassigning the layout params applies the
     * change.
     */
    fun setItemWidth(width: Int) {
        val customSeasonViewLayout = binding.customSeasonViewLayout
        val layoutParams: ViewGroup.LayoutParams = customSeasonViewLayout.layoutParams
        layoutParams.width = width
        customSeasonViewLayout.layoutParams = layoutParams
        binding.customSeasonViewLayout.requestLayout()
    }

    /**
     * Unlike a click, this never calls onSelected.
     */
    fun setSelectedState(selected: Boolean) {
        this.selected = selected
        updateImage()
    }
}
