/*
 * A FrameLayout that inflates a layout holding a camera PreviewView and an overlay ImageView, then
 * adds it as a child. Both views are exposed so callers can bind the camera and change the overlay
 * image.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.view.PreviewView
import com.gartetra.harmochromia.databinding.ViewHcCutoutSelfieBinding

/**
 * View that hosts the camera preview with an overlay image on top.
 */
class HCCutOutSelfieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with no parent; init then attaches the root as a child of this view.
     */
    private val binding: ViewHcCutoutSelfieBinding =
        ViewHcCutoutSelfieBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)

    init {
        addView(binding.root)
    }

    val previewView: PreviewView get() = binding.previewView

    val overlayImage: ImageView get() = binding.overlayImage

    /**
     * Passing null clears the overlay.
     */
    fun setOverlayImage(drawable: Drawable?) {
        binding.overlayImage.setImageDrawable(drawable)
    }
}
