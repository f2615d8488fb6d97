/*
 * Pairs two integer texture values, one for 2D and one for 3D.
 */
package com.gartetra.harmochromia.ui.feature.core

data class Textures(
    val texture2D: Int,
    val texture3D: Int
)
