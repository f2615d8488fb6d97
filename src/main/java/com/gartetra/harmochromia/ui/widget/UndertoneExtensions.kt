/*
 * Maps each Undertone to drawables, silver for Cold and gold for Warm: a cut-out texture, a full
 * texture and an icon.
 */
package com.gartetra.harmochromia.ui.widget

import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.models.Undertone
import com.gartetra.harmochromia.ui.feature.core.Textures

val Undertone.cutOutTexture
    get() = when(this) {
        Undertone.Cold -> R.drawable.texture_silver_cutout
        Undertone.Warm -> R.drawable.texture_gold_cutout
    }

val Undertone.fullTexture
    get() = when(this) {
        Undertone.Cold -> R.drawable.smartphone_texture_silver
        Undertone.Warm -> R.drawable.smartphone_texture_gold
    }

val Undertone.icon
    get() = when(this) {
        Undertone.Cold -> R.drawable.smartphone_icon_seasonalcolor_undertone_silver
        Undertone.Warm -> R.drawable.smartphone_icon_seasonalcolor_undertone_gold
    }

/**
 * Builds a Textures object with the cut-out texture first and the full texture second.
 */
val Undertone.textures get() = Textures(this.cutOutTexture, this.fullTexture)
