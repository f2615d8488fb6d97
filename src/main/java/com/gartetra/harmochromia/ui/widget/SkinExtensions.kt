/*
 * Maps each Skin value to what the UI shows for it: a drawable icon, a translation key, a label
 * translated through TranslationUtils with a Context, and a palette of colour resources resolved
 * to colour ints. Each when is used as an expression with no else branch, so the compiler requires
 * a branch for every Skin value, and adding a value means adding a branch to each mapping.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.models.Skin
import com.gartetra.harmochromia.utils.TranslationUtils

/**
 * Drawable resource id for the skin's icon, one per value.
 */
val Skin.icon
    get() = when(this) {
        Skin.Porcelain -> R.drawable.smartphone_icon_modal_skin_porcelain
        Skin.Vanilla -> R.drawable.smartphone_icon_modal_skin_vanilla
        Skin.Sand -> R.drawable.smartphone_icon_modal_skin_sand
        Skin.Honey -> R.drawable.smartphone_icon_modal_skin_honey
        Skin.Caramel -> R.drawable.smartphone_icon_modal_skin_caramel
        Skin.Nut -> R.drawable.smartphone_icon_modal_skin_nut
        Skin.Hazelnut -> R.drawable.smartphone_icon_modal_skin_hazelnut
        Skin.Coffe -> R.drawable.smartphone_icon_modal_skin_coffee
    }

/**
 * Translation key for the skin's name, the same constant that getLabel translates for that value.
 */
val Skin.key
    get() = when(this) {
        Skin.Porcelain -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_PORCELAIN
        Skin.Vanilla -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_VANILLA
        Skin.Sand -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_SAND
        Skin.Honey -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_HONEY
        Skin.Caramel -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_CARAMEL
        Skin.Nut -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_NUT
        Skin.Hazelnut -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_HAZELNUT
        Skin.Coffe -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_COFFE
    }

/**
 * Translates the same constant that key returns for each value, so the result equals translating
 * key; changing one mapping without the other makes them disagree.
 */
fun Skin.getLabel(context: Context): String {
    return when(this) {
        Skin.Porcelain -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_PORCELAIN, context)
        Skin.Vanilla -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_VANILLA, context)
        Skin.Sand -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_SAND, context)
        Skin.Honey -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_HONEY, context)
        Skin.Caramel -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_CARAMEL, context)
        Skin.Nut -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_NUT, context)
        Skin.Hazelnut -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_HAZELNUT, context)
        Skin.Coffe -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_SKIN_COFFE, context)
    }
}

/**
 * Resolves the resource ids in order with Context.getColor, so the result holds eight colour ints
 * and index i matches paletteResources[i].
 */
fun Skin.getPaletteColors(context: Context): List<Int> {
    return this.paletteResources.map { context.getColor(it) }
}

/**
 * The receiver is not read, so every Skin gets the same eight spring colour resources; a new list
 * is built on each access.
 */
val Skin.paletteResources
    get() = listOf(
        R.color.hc_season_spring_01, R.color.hc_season_spring_02, R.color.hc_season_spring_03, R.color.hc_season_spring_04,
        R.color.hc_season_spring_05, R.color.hc_season_spring_06, R.color.hc_season_spring_07, R.color.hc_season_spring_08
    )
