package com.gartetra.harmochromia.graphics

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Returns the bitmap turned clockwise by the given degrees; 0 gives the bitmap itself.
 */
fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
    if (degrees % 360 == 0) return bitmap
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
