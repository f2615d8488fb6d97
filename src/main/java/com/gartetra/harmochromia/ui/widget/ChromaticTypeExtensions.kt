/*
 * Maps each ChromaticType to its drawable id; with no else branch, a new type fails to compile
 * until mapped.
 */
package com.gartetra.harmochromia.ui.widget

import com.gartetra.harmochromia.AppResources
import com.gartetra.harmochromia.models.ChromaticType

fun ChromaticType.getIcon(): Int {
    return when (this) {
        ChromaticType.Light -> AppResources.drawable.img_chromatic_value_light
        ChromaticType.Dark -> AppResources.drawable.img_chromatic_value_dark
    }
}
