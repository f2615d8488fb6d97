/*
 * Converts dp to pixels and gives the screen width. dpToPx uses the given context's display
 * metrics, while getPx and screenWidthPx use the system's metrics.
 */
package com.gartetra.harmochromia.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

fun dpToPx(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

val screenWidthPx: Int
    get() = Resources.getSystem().displayMetrics.widthPixels
