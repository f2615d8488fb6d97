/*
 * Channel weights for relative luminance; they sum to one, keeping luminance within 0..255.
 */
package com.gartetra.harmochromia.graphics

sealed class RelativeLuminance {

    companion object {
        const val RED_WEIGHT = 0.2126

        const val GREEN_WEIGHT = 0.7152

        const val BLUE_WEIGHT = 0.07220000000000004
    }
}
