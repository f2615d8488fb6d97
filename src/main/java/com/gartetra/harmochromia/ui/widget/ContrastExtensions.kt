/*
 * Maps each Contrast value to three drawable ids: a cut-out texture, a full texture and an icon.
 * With no else branch in any when, a new Contrast value fails to compile until every mapping
 * handles it.
 */
package com.gartetra.harmochromia.ui.widget

import com.gartetra.harmochromia.AppResources
import com.gartetra.harmochromia.models.Contrast
import com.gartetra.harmochromia.ui.feature.core.Textures

fun Contrast.getCutOutTexture(): Int {
    return when (this) {
        Contrast.High -> AppResources.drawable.texture_contrast_high_cutout
        Contrast.Low -> AppResources.drawable.texture_contrast_low_cutout
    }
}

fun Contrast.getFullTexture(): Int {
    return when (this) {
        Contrast.High -> AppResources.drawable.smartphone_texture_contrast_high
        Contrast.Low -> AppResources.drawable.smartphone_texture_contrast_low
    }
}

fun Contrast.getIcon(): Int {
    return when (this) {
        Contrast.High -> AppResources.drawable.smartphone_icon_seasonalcolor_contrast_high
        Contrast.Low -> AppResources.drawable.smartphone_icon_seasonalcolor_contrast_low
    }
}

fun Contrast.getTextures(): Textures {
    // Passes cut-out first and full second, so Textures gets them positionally in that order.
    return Textures(getCutOutTexture(), getFullTexture())
}
