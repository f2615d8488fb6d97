/*
 * Shows one selectable option: a tap on the inflated button flips active and reports the new state
 * through onClick, and every write to active redraws the highlight through setHighlight. hint and
 * isSeasonView are read only inside setHighlight, so a change to either shows up only at the next
 * write to active. The other setters restyle the inflated child views directly.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.gartetra.harmochromia.AppResources
import com.gartetra.harmochromia.databinding.ViewHcOptionBinding
import com.gartetra.harmochromia.utils.TranslationUtils

class HCRadioButton<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs) {

    private val binding: ViewHcOptionBinding

    internal var parameter: T? = null
    /**
     * Called after each tap with the already flipped state; HCRadioGroup replaces it whenever its
     * options list is set.
     */
    internal var onClick: ((isChecked: Boolean) -> Unit)? = null

    /**
     * Every write, even of the same value, redraws the highlight, but it never calls onClick.
     */
    var active = false
        set(value) {
            field = value
            setHighlight(value)
        }

    var hint = false
        set(value) {
            field = value
        }

    var isSeasonView: Boolean = false
        set(value) {
            field = value
        }

    // Resource id for season highlights; when not set, AppResources.drawable.shape_radiobutton_linear_gradient is used
    var seasonHighlightDrawableRes: Int = 0


    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewHcOptionBinding.inflate(inflater)
        binding.hcOptionHighlight.visibility = View.INVISIBLE
        binding.hcOptionButton.clipToOutline = true
        binding.hcOptionButton.setOnClickListener { toggle(it) }
        addView(binding.root)
    }

    /**
     * In season view the highlight is always shown untinted and only its image changes: the custom
     * or default season gradient when checked, the neutral gradient when not, and the early return
     * skips the hint logic. Otherwise a checked option shows the untinted highlight, an unchecked
     * hinted one shows it tinted with hcColorHint, and any other is hidden.
     */
    private fun setHighlight(isChecked: Boolean) {
        if (isSeasonView) {
            binding.hcOptionHighlight.visibility = View.VISIBLE
            binding.hcOptionHighlight.clearColorFilter()
            return when(isChecked) {
                true -> {
                    // A value of 0 or below counts as unset.
                    if (seasonHighlightDrawableRes > 0) binding.hcOptionHighlight.setImageResource(seasonHighlightDrawableRes)
                    else binding.hcOptionHighlight.setImageResource(AppResources.drawable.shape_radiobutton_linear_gradient)
                }
                false -> {
                    binding.hcOptionHighlight.setImageResource(AppResources.drawable.shape_radiobutton_linear_gradient_default)
                }
            }
        }
        when (isChecked) {
            true -> {
                binding.hcOptionHighlight.apply {
                    clearColorFilter()
                    visibility = View.VISIBLE
                }
            }
            false -> {
                if (hint) {
                    binding.hcOptionHighlight.apply {
                        setColorFilter(this@HCRadioButton.context.getColor(AppResources.color.hcColorHint))
                        visibility = View.VISIBLE
                    }
                } else {
                    binding.hcOptionHighlight.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Locks on this button; active flips before onClick, so the listener sees the new state.
     */
    @Synchronized
    private fun toggle(view: View) {
        active = !active
        onClick?.invoke(active)
    }

    /**
     * Unchecks without calling onClick, which lets HCRadioGroup uncheck siblings without
     * re-entering its onChange.
     */
    @Synchronized
    fun reset() {
        active = false
    }

    /**
     * A null argument leaves that size unchanged; button and highlight sizes become square width
     * and height in pixels, and labelSize is taken by textSize as scaled pixels.
     */
    fun setDimensions(buttonSize: Int?, highlightSize: Int?, labelSize: Float?) {
        buttonSize?.let {
            binding.hcOptionButton.layoutParams.apply {
                width = it
                height = it
            }
        }
        highlightSize?.let {
            binding.hcOptionHighlight.layoutParams.apply {
                width = it
                height = it
            }
        }
        labelSize?.let {
            binding.hcOptionLabel.textSize = it
        }
    }

    fun setForYouLabelVisibility(show: Boolean) {
        binding.forYouLabel.text = TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP4_RESULT_SEASONS_SELECTED, context)
        binding.forYouLabel.visibility = if (show) View.VISIBLE else View.GONE
    }


    /**
     * Also shows the drawable at once, whatever active is, and later checked season redraws reuse
     * it.
     */
    fun setHighlightDrawableRes(@DrawableRes resId: Int) {
        seasonHighlightDrawableRes = resId
        binding.hcOptionHighlight.setImageResource(seasonHighlightDrawableRes)
    }

    /**
     * Takes a colour resource id and resolves it through context.getColor; null removes any tint.
     */
    fun setIconTint(colorRes: Int?) {
        colorRes?.let {
            binding.hcOptionButton.setColorFilter(context.getColor(it))
        } ?: binding.hcOptionButton.clearColorFilter()
    }

    fun setIconTintForColorPlate(@ColorInt color: Int?) {
        color?.let {
            binding.hcOptionButton.setColorFilter(color)
        } ?: binding.hcOptionButton.clearColorFilter()
    }

    fun setImageDrawable(drawable: Drawable) {
        binding.hcOptionButton.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes iconId: Int) {
        binding.hcOptionButton.setImageResource(iconId)
    }

    fun setIsSeasonView(isSeason: Boolean) {
        isSeasonView = isSeason
    }

    /**
     * A null value still makes the label visible and keeps its previous text.
     */
    fun setLabel(value: String?) {
        binding.hcOptionLabel.apply {
            visibility = View.VISIBLE
            value?.let {
                text = it
            }
        }
    }

    /**
     * Requires viewHcOptionFy to sit in a LinearLayoutCompat, since the cast throws otherwise; the
     * value is an end margin in pixels.
     */
    fun setMargin(value: Int) {
        binding.viewHcOptionFy.apply {
            (layoutParams as LinearLayoutCompat.LayoutParams).setMarginEnd(value)
        }
    }

    fun setParam(value: T?) {
        parameter = value
    }

    /**
     * Resolves the dimension resource to pixels and rounds all four corners of the button with
     * that radius.
     */
    fun setRadius(@DimenRes size: Int) {
        binding.hcOptionButton.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, resources.getDimension(size))
            .build()
    }
}

fun <T> bindIcon(view: HCRadioButton<T>, drawable: Drawable) {
    view.setImageDrawable(drawable)
}
