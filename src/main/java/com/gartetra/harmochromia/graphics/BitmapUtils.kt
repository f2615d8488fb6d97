/*
 * Extension helpers for Bitmap: one collects coordinates whose pixel passes a test, one reads the
 * pixel values at given coordinates, and one resizes by a factor.
 */
package com.gartetra.harmochromia.graphics

import android.graphics.Bitmap
import android.graphics.Point

fun Bitmap.filteredPixels(condition: (x: Int, y: Int, value: Int) -> Boolean): List<Point> {
    val pixels = mutableListOf<Point>()

    // The scan goes column by column, so points come out ordered by x and then by y.
    for (x in 0 until width) {
        for (y in 0 until height) {
            val pixel = getPixel(x, y)
            if (condition(x, y, pixel)) {
                pixels += Point(x, y)
            }
        }
    }

    return pixels
}

fun Bitmap.filteredPixels(mask: List<Point>): List<Int> {

    // Points outside the bitmap are dropped, so the result can be shorter than the mask; the
    // mask's order is kept.
    return mask.filter {
        it.x in 0..<width && it.y in 0..<height
    }.map {
        getPixel(it.x, it.y)
    }
}

/**
 * Returns a new bitmap that is a scaled version of Bitmap
 * @param factor floating zoom factor, e.g 0.5 less, 2.0 more
 */
fun Bitmap.scaled(factor: Double): Bitmap? {
    // toInt truncates, e.g. width 101 at factor 0.5 gives 50.
    val newSizeW = (width * factor).toInt()
    val newSizeH = (height * factor).toInt()
    return Bitmap.createScaledBitmap(this, newSizeW, newSizeH, true)
}
