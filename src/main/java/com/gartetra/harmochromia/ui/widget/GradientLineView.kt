/*
 * Fills the whole view with a horizontal linear gradient from startColor to endColor. Both colors
 * are read from XML attributes at construction, defaulting to red and blue. setGradientColors
 * changes them later and redraws.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.gartetra.harmochromia.R

class GradientLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var startColor = Color.RED
    private var endColor = Color.BLUE

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GradientLineView,
            0,
            0
        ).apply {
            // The finally block recycles the TypedArray even if reading an attribute throws.
            try {
                startColor = getColor(R.styleable.GradientLineView_startColor, Color.RED)
                endColor = getColor(R.styleable.GradientLineView_endColor, Color.BLUE)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The gradient is rebuilt on each draw from the current width, so resizes and new colors
        // take effect with no cached shader to refresh.
        val gradient = LinearGradient(
            0f, 0f, width.toFloat(), 0f,
            startColor, endColor, Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        // Requests the redraw that applies the new colors.
        invalidate()
    }
}
