/*
 * Maps each Eyes value to a drawable icon, a translation key and a translated label, and supplies
 * a palette as color resource ids or resolved color ints. getLabel and getKey pair each value with
 * the same key, so the two mappings must be kept in step. The palette functions do not look at the
 * receiver.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.models.Eyes
import com.gartetra.harmochromia.utils.TranslationUtils

/**
 * The when is used as an expression with no else branch, so it must cover every Eyes value. A new
 * value won't compile until it gets a case here, in getKey and in getLabel.
 */
fun Eyes.getIcon() =
    when (this) {
        Eyes.Azure -> R.drawable.smartphone_icon_modal_eyecolor_turchese
        Eyes.Aqua -> R.drawable.smartphone_icon_modal_eyecolor_acqua
        Eyes.Green -> R.drawable.smartphone_icon_modal_eyecolor_green
        Eyes.Amber -> R.drawable.smartphone_icon_modal_eyecolor_hazel
        Eyes.Grey -> R.drawable.smartphone_icon_modal_eyecolor_grey
        Eyes.Blue -> R.drawable.smartphone_icon_modal_eyecolor_blue
        Eyes.Brown -> R.drawable.smartphone_icon_modal_eyecolor_brown
        Eyes.Black -> R.drawable.smartphone_icon_modal_eyecolor_black
    }

/**
 * Returns the key itself, untranslated. getLabel repeats this exact value-to-key pairing and
 * translates it.
 */
fun Eyes.getKey() =
    when (this) {
        Eyes.Azure -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_LIGHT_BLUE
        Eyes.Aqua -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_WATER
        Eyes.Green -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_GREEN
        Eyes.Amber -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_AMBER
        Eyes.Grey -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_GREY
        Eyes.Blue -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_BLUE
        Eyes.Brown -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_HAZELNUT
        Eyes.Black -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_BLACK
    }

/**
 * Translates on each call with the given context; no result is kept between calls.
 */
fun Eyes.getLabel(context: Context) =
    when (this) {
        Eyes.Azure -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_LIGHT_BLUE, context)
        Eyes.Aqua -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_WATER, context)
        Eyes.Green -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_GREEN, context)
        Eyes.Amber -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_AMBER, context)
        Eyes.Grey -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_GREY, context)
        Eyes.Blue -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_BLUE, context)
        Eyes.Brown -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_HAZELNUT, context)
        Eyes.Black -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_EYE_BLACK, context)
    }

/**
 * Resolves each id from getPaletteResources with context.getColor, keeping the order, so the
 * result has the same eight entries.
 */
fun Eyes.getPaletteColors(context: Context): List<Int> {
    val res = this.getPaletteResources()
    return res.map { context.getColor(it) }
}

/**
 * Every Eyes value gets these same eight spring color resources, in this order.
 */
fun Eyes.getPaletteResources(): List<Int> {
    return listOf(
        R.color.hc_season_spring_01,
        R.color.hc_season_spring_02,
        R.color.hc_season_spring_03,
        R.color.hc_season_spring_04,
        R.color.hc_season_spring_05,
        R.color.hc_season_spring_06,
        R.color.hc_season_spring_07,
        R.color.hc_season_spring_08,
    )
}
