/*
 * Color arithmetic on packed color ints: per-channel averages, plain or through a power mean, and
 * weighted luminance.
 */
package com.gartetra.harmochromia.graphics

import android.graphics.Color
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Raises each channel to gammaFactor, averages, then takes the gammaFactor root; for red values 0
 * and 200 with 2.0, the mean of squares 20000 gives 141 rather than the plain 100. Alpha is
 * ignored and the result is opaque.
 */
fun List<Int>.averageGammaCorrected(gammaFactor: Double): Int {

    // <actual value>^(gammaFactor)
    // average
    // <average>^(1/gammaFactor)
    var red = 0.0
    var green = 0.0
    var blue = 0.0
    forEach {
        red += Color.red(it).toDouble().pow(gammaFactor)
        green += Color.green(it).toDouble().pow(gammaFactor)
        blue += Color.blue(it).toDouble().pow(gammaFactor)
    }

    val color: Int

    if (gammaFactor == 2.0) {
        color = Color.rgb(sqrt(red / size).toInt(), sqrt(green / size).toInt(), sqrt(blue / size).toInt())
    } else {
        color = Color.rgb((red / size).pow(1/gammaFactor).toInt(), (green / size).pow(1/gammaFactor).toInt(), (blue / size).pow(1/gammaFactor).toInt())
    }
    return color
}




/**
 * Dividing by the weight sum keeps the result within 0..255 for any positive weights.
 */
fun rgbWeightedSum(color: Int, redFactor: Double, greenFactor: Double, blueFactor:Double) = (Color.red(color) * (redFactor) + Color.green(color) * (greenFactor) + Color.blue(color) * (blueFactor)) / (redFactor + greenFactor + blueFactor)

fun luminance(color: Int) = rgbWeightedSum(color, RelativeLuminance.RED_WEIGHT, RelativeLuminance.GREEN_WEIGHT, RelativeLuminance.BLUE_WEIGHT)

fun normalizedLuminance(color: Int) = luminance(color) / 255.0


fun List<Int>.simpleAverage() : Int {
    var red = 0.0
    var green = 0.0
    var blue = 0.0
    forEach {
        red += Color.red(it)
        green += Color.green(it)
        blue += Color.blue(it)
    }

   // An empty list divides 0 by 0, and the NaN converts to 0, so it yields black; the gamma
   // average behaves the same.
   return Color.rgb((red / size).toInt(), (green / size).toInt(), (blue / size).toInt())
}

fun List<Int>.squaredAverage() = averageGammaCorrected(2.0)
