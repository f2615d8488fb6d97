/*
 * A clickable text span with no underline that draws in a color from resources. Its click does
 * nothing unless a subclass overrides onClick, as the toggle span in addClickablePartTextResizable
 * does.
 */
package com.gartetra.harmochromia.ui.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.gartetra.harmochromia.R

open class NoUnderlineClickSpan(
  val context: Context,
): ClickableSpan() {
  override fun onClick(widget: View) {
    // NOP
  }

  override fun updateDrawState(textPaint: TextPaint) {
    textPaint.isUnderlineText = false
    textPaint.color = ContextCompat.getColor(context, R.color.hcColorBlack1)
  }
}
