/*
 * Maps each Hair value to what the hair-colour choice shows for it: an icon drawable, a
 * translation key, a translated label and a colour palette. Each when lists every Hair value with
 * no else branch, so a new Hair value has to be added to all of them before the code compiles.
 */
package com.gartetra.harmochromia.ui.widget

import android.content.Context

import com.gartetra.harmochromia.AppResources
import com.gartetra.harmochromia.models.Hair
import com.gartetra.harmochromia.utils.TranslationUtils

/**
 * Returns a drawable resource id; DarkBrown uses the plain brown icon.
 */
fun Hair.getIcon(): Int {
    return when(this) {
        Hair.Ash -> AppResources.drawable.smartphone_icon_modal_haircolor_ash
        Hair.Platinum -> AppResources.drawable.smartphone_icon_modal_haircolor_platinum
        Hair.Wheat -> AppResources.drawable.smartphone_icon_modal_haircolor_wheat
        Hair.Red -> AppResources.drawable.smartphone_icon_modal_haircolor_red
        Hair.GoldenBrown -> AppResources.drawable.smartphone_icon_modal_haircolor_goldenbrown
        Hair.DarkBrown -> AppResources.drawable.smartphone_icon_modal_haircolor_brown
        Hair.Grey -> AppResources.drawable.smartphone_icon_modal_haircolor_grey
        Hair.Black -> AppResources.drawable.smartphone_icon_modal_haircolor_black
    }
}

fun Hair.getKey(): String {
    return when (this) {
        Hair.Ash -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_ASH
        Hair.Platinum -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_PLATINUM
        Hair.Wheat -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_WHEAT
        Hair.Red -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_RED
        // GoldenBrown uses the light-brown key and DarkBrown the dark-brown one.
        Hair.GoldenBrown -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_LIGHT_BROWN
        Hair.DarkBrown -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_DARK_BROWN
        Hair.Grey -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_GREY
        Hair.Black -> TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_BLACK
    }
}

/**
 * Translates the same keys that getKey returns, using the given context.
 */
fun Hair.getLabel(mContext: Context): String {
    return when (this) {
        Hair.Ash -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_ASH, mContext)
        Hair.Platinum -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_PLATINUM, mContext)
        Hair.Wheat -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_WHEAT, mContext)
        Hair.Red -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_RED, mContext)
        Hair.GoldenBrown -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_LIGHT_BROWN, mContext)
        Hair.DarkBrown -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_DARK_BROWN, mContext)
        Hair.Grey -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_GREY, mContext)
        Hair.Black -> TranslationUtils.translate(TranslationUtils.COLOUR_STUDIO_STEP2_SELECT_HAIR_BLACK, mContext)
    }
}

/**
 * Resolves the ids from getPaletteResources to colour ints, keeping their order.
 */
fun Hair.getPaletteColors(context: Context): List<Int> {
    return getPaletteResources().map { context.getColor(it) }
}

/**
 * The list is built without reading the receiver, so every Hair value gets the same eight colour
 * resources in this order.
 */
fun Hair.getPaletteResources(): List<Int> {
    return listOf(
        AppResources.color.hc_season_spring_01,
        AppResources.color.hc_season_spring_02,
        AppResources.color.hc_season_spring_03,
        AppResources.color.hc_season_spring_04,
        AppResources.color.hc_season_spring_05,
        AppResources.color.hc_season_spring_06,
        AppResources.color.hc_season_spring_07,
        AppResources.color.hc_season_spring_08
    )
}
