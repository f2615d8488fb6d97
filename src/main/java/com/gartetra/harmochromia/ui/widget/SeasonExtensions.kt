/*
 * Maps each Season value to the drawables, colors and translated labels that the season widgets
 * show. Most members are getters that pick a resource ID with a when expression, and the two
 * functions that take a Context turn those IDs into resolved color ints. Every list getter builds
 * a new list on each read, so a caller may change the mutable ones without affecting later reads.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context
import com.gartetra.harmochromia.R
import com.gartetra.harmochromia.models.Season
import com.gartetra.harmochromia.models.Season.Autumn
import com.gartetra.harmochromia.models.Season.Spring
import com.gartetra.harmochromia.models.Season.Summer
import com.gartetra.harmochromia.models.Season.Winter
import com.gartetra.harmochromia.ui.feature.core.Textures
import com.gartetra.harmochromia.utils.TranslationUtils

/**
 * Resource ID of the season's full texture drawable. The when has no else branch, so adding a
 * Season value means adding a branch here and in every when below.
 */
val Season.fullTexture: Int
    get() = when (this) {
        Spring -> R.drawable.smartphone_texture_spring
        Summer -> R.drawable.smartphone_texture_summer
        Autumn -> R.drawable.smartphone_texture_autumn
        Winter -> R.drawable.smartphone_texture_winter
    }

/**
 * Resource ID of the cut-out version of the season's texture, which textures pairs with
 * fullTexture.
 */
val Season.cutOutTexture: Int
    get() = when (this) {
        Spring -> R.drawable.texture_spring_cutout
        Summer -> R.drawable.texture_summer_cutout
        Autumn -> R.drawable.texture_autumn_cutout
        Winter -> R.drawable.texture_winter_cutout
    }

/**
 * Passes the cut-out drawable first and the full one second, so this order must match the order of
 * the Textures constructor's parameters.
 */
val Season.textures: Textures
    get() = Textures(cutOutTexture, fullTexture)

/**
 * Twenty color resource IDs per season, listed in their numbered order from 01 to 20.
 * getPaletteColors keeps this order, so index 0 always refers to the _01 color.
 */
val Season.paletteResources: List<Int>
    get() = when (this) {
        Spring -> listOf(
            R.color.hc_season_spring_01,
            R.color.hc_season_spring_02,
            R.color.hc_season_spring_03,
            R.color.hc_season_spring_04,
            R.color.hc_season_spring_05,
            R.color.hc_season_spring_06,
            R.color.hc_season_spring_07,
            R.color.hc_season_spring_08,
            R.color.hc_season_spring_09,
            R.color.hc_season_spring_10,
            R.color.hc_season_spring_11,
            R.color.hc_season_spring_12,
            R.color.hc_season_spring_13,
            R.color.hc_season_spring_14,
            R.color.hc_season_spring_15,
            R.color.hc_season_spring_16,
            R.color.hc_season_spring_17,
            R.color.hc_season_spring_18,
            R.color.hc_season_spring_19,
            R.color.hc_season_spring_20,
        )
        Summer -> listOf(
            R.color.hc_season_summer_01,
            R.color.hc_season_summer_02,
            R.color.hc_season_summer_03,
            R.color.hc_season_summer_04,
            R.color.hc_season_summer_05,
            R.color.hc_season_summer_06,
            R.color.hc_season_summer_07,
            R.color.hc_season_summer_08,
            R.color.hc_season_summer_09,
            R.color.hc_season_summer_10,
            R.color.hc_season_summer_11,
            R.color.hc_season_summer_12,
            R.color.hc_season_summer_13,
            R.color.hc_season_summer_14,
            R.color.hc_season_summer_15,
            R.color.hc_season_summer_16,
            R.color.hc_season_summer_17,
            R.color.hc_season_summer_18,
            R.color.hc_season_summer_19,
            R.color.hc_season_summer_20,
        )
        Autumn -> listOf(
            R.color.hc_season_autumn_01,
            R.color.hc_season_autumn_02,
            R.color.hc_season_autumn_03,
            R.color.hc_season_autumn_04,
            R.color.hc_season_autumn_05,
            R.color.hc_season_autumn_06,
            R.color.hc_season_autumn_07,
            R.color.hc_season_autumn_08,
            R.color.hc_season_autumn_09,
            R.color.hc_season_autumn_10,
            R.color.hc_season_autumn_11,
            R.color.hc_season_autumn_12,
            R.color.hc_season_autumn_13,
            R.color.hc_season_autumn_14,
            R.color.hc_season_autumn_15,
            R.color.hc_season_autumn_16,
            R.color.hc_season_autumn_17,
            R.color.hc_season_autumn_18,
            R.color.hc_season_autumn_19,
            R.color.hc_season_autumn_20,
        )
        Winter -> listOf(
            R.color.hc_season_winter_01,
            R.color.hc_season_winter_02,
            R.color.hc_season_winter_03,
            R.color.hc_season_winter_04,
            R.color.hc_season_winter_05,
            R.color.hc_season_winter_06,
            R.color.hc_season_winter_07,
            R.color.hc_season_winter_08,
            R.color.hc_season_winter_09,
            R.color.hc_season_winter_10,
            R.color.hc_season_winter_11,
            R.color.hc_season_winter_12,
            R.color.hc_season_winter_13,
            R.color.hc_season_winter_14,
            R.color.hc_season_winter_15,
            R.color.hc_season_winter_16,
            R.color.hc_season_winter_17,
            R.color.hc_season_winter_18,
            R.color.hc_season_winter_19,
            R.color.hc_season_winter_20,
        )
    }

/**
 * Resolves each palette resource ID to an ARGB color int through Context.getColor, which uses the
 * context's theme and configuration. The result has the same length and order as paletteResources,
 * so element 4 for Summer is the resolved hc_season_summer_05.
 */
fun Season.getPaletteColors(context: Context): List<Int> =
    paletteResources.map { context.getColor(it) }

/**
 * Two-element list: index 0 is the unselected drawable and index 1 is the selected one. Callers
 * must read it by that order, for example taking index 1 when the season is chosen.
 */
val Season.selectStatusImage: MutableList<Int>
    get() = when (this) {
        Spring -> mutableListOf(
            R.drawable.hc_season_spring_un_selected, R.drawable.hc_season_spring_selected
        )
        Summer -> mutableListOf(
            R.drawable.hc_season_summer_un_selected, R.drawable.hc_season_summer_selected
        )
        Autumn -> mutableListOf(
            R.drawable.hc_season_autumn_un_selected, R.drawable.hc_season_autumn_selected
        )
        Winter -> mutableListOf(
            R.drawable.hc_season_winter_un_selected, R.drawable.hc_season_winter_selected
        )
    }

/**
 * Looks up the season's result label through TranslationUtils with the given context, using one
 * translation key per season.
 */
fun Season.getResultSeasonTip(mContext: Context): String {
    return when (this) {
        Spring -> TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT_VALUE_SPRING, mContext)
        Summer -> TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT_VALUE_SUMMER, mContext)
        Autumn -> TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT_VALUE_AUTUMN, mContext)
        Winter -> TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT_VALUE_WINTER, mContext)
    }
}

/**
 * Uses the same translation keys as getResultSeasonTip, so for a given season and context both
 * functions return the same text.
 */
fun Season.getSeasonPlateName(mContext: Context): String {
    return when (this) {
        Spring -> TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT_VALUE_SPRING, mContext)
        Summer -> TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT_VALUE_SUMMER, mContext)
        Autumn -> TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT_VALUE_AUTUMN, mContext)
        Winter -> TranslationUtils.translate(TranslationUtils.SEASON_LABEL_RESULT_VALUE_WINTER, mContext)
    }
}

/**
 * Each season has a fixed string code that is not built from its case name; for example, Autumn
 * yields "AMBER_FALL". Any code that stores or compares these codes must use these exact literals.
 */
val Season.seasonCode: String
    get() = when (this) {
        Spring -> "BLISSFUL_SPRING"
        Summer -> "DAZZLING_SUMMER"
        Autumn -> "AMBER_FALL"
        Winter -> "ENCHANTED_WINTER"
    }

val Season.icon: Int
    get() = when (this) {
        Spring -> R.drawable.icon_season_spring_new
        Summer -> R.drawable.icon_season_summer_new
        Autumn -> R.drawable.icon_season_autumn_new
        Winter -> R.drawable.icon_season_winter_new
    }

/**
 * Pair of color resource IDs for the season's gradient line. Summer, Autumn and Winter list their
 * _start color before their _end color, while Spring takes its pair from the shared
 * linear_gradient colors.
 */
val Season.seasonGradientLineColor: MutableList<Int>
    get() = when (this) {
        Spring -> mutableListOf(
            R.color.linear_gradient_green_2fe7cc, R.color.linear_gradient_green_a5e43d
        )

        Summer -> mutableListOf(
            R.color.hc_season_summer_gradient_start, R.color.hc_season_summer_gradient_end
        )

        Autumn -> mutableListOf(
            R.color.hc_season_fall_gradient_start, R.color.hc_season_fall_gradient_end
        )

        Winter -> mutableListOf(
            R.color.hc_season_winter_gradient_start, R.color.hc_season_winter_gradient_end
        )
    }

/**
 * Resolves both gradient color resources to ARGB ints with Context.getColor, keeps their order and
 * returns them in a new mutable list.
 */
fun Season.getSeasonLineColor(context: Context): MutableList<Int> =
    seasonGradientLineColor.map { context.getColor(it) }.toMutableList()

/**
 * Resource ID of the gradient shape drawable used to highlight the chosen option, with a separate
 * drawable for each season.
 */
val Season.seasonOptionHighlight: Int
    get() = when (this) {
        Spring -> R.drawable.shape_radiobutton_linear_gradient
        Summer -> R.drawable.shape_radiobutton_linear_gradient_summer
        Autumn -> R.drawable.shape_radiobutton_linear_gradient_autumn
        Winter -> R.drawable.shape_radiobutton_linear_gradient_winter
    }

/**
 * Resource ID of the result image for the season; for Autumn this is the drawable named with
 * "fall".
 */
val Season.resultImage: Int
    get() = when (this) {
        Spring -> R.drawable.hc_season_result_spring
        Summer -> R.drawable.hc_season_result_summer
        Autumn -> R.drawable.hc_season_result_fall
        Winter -> R.drawable.hc_season_result_winter
    }

/**
 * Returns a color resource ID, not a color int. Callers must resolve it, for example with
 * Context.getColor, before using it where an ARGB value is expected.
 */
val Season.resultBackgroundColor: Int
    get() = when (this) {
        Spring -> R.color.result_background_spring
        Summer -> R.color.result_background_summer
        Autumn -> R.color.result_background_autumn
        Winter -> R.color.result_background_winter
    }
