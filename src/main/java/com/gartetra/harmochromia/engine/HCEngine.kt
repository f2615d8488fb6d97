/*
 * Classifies a head's coloring as Light or Dark, and maps undertone and contrast to a season. Each
 * input, whether measured skin and hair colors or manually picked skin, eyes and hair, is first
 * turned into a Chromatic of three Light or Dark votes. A majority of those votes then gives the
 * overall type. getSeason works on its own from a Collector's undertone and contrast. The engine
 * holds no state, so its public calls may come in any order.
 */
package com.gartetra.harmochromia.engine

import com.gartetra.harmochromia.graphics.normalizedLuminance
import com.gartetra.harmochromia.models.Chromatic
import com.gartetra.harmochromia.models.ChromaticType
import com.gartetra.harmochromia.models.Collector
import com.gartetra.harmochromia.models.Contrast
import com.gartetra.harmochromia.models.Eyes
import com.gartetra.harmochromia.models.Hair
import com.gartetra.harmochromia.models.ManualChromatic
import com.gartetra.harmochromia.models.Season
import com.gartetra.harmochromia.models.Skin
import com.gartetra.harmochromia.models.Undertone

internal class HCEngine
{
  // Luminance strictly above 0.5 counts as Light, so a value of exactly 0.5 falls to Dark.
  private fun computeColorChromaticType(color: Int): ChromaticType = if (normalizedLuminance(color) > CHROMATIC_LUMINANCE_THRESHOLD) ChromaticType.Light else ChromaticType.Dark

  private fun getChromatic(colors: HeadColors): Chromatic
  {
    val skinType = computeColorChromaticType(colors.skinColor)
    val hairType = computeColorChromaticType(colors.hairColor)
    // Eye color is not measured, so eyes count as Light only when skin and hair are both Light.
    // This makes the later vote Light only in that case: for example, Light skin with Dark hair
    // gives Dark eyes and a 2-to-1 Dark result.
    val eyesType = when (skinType == ChromaticType.Light && hairType == ChromaticType.Light)
    {
      true -> ChromaticType.Light
      false -> ChromaticType.Dark
    }
    return Chromatic(skinType, hairType, eyesType)
  }

  private fun getChromaticType(chromatic: Chromatic): ChromaticType
  {
    var darkCount = 0
    var lightCount = 0

    fun evaluateType(type: ChromaticType)
    {
      when (type)
      {
        ChromaticType.Dark  -> darkCount++
        ChromaticType.Light -> lightCount++
      }
    }

    evaluateType(chromatic.skinType)
    evaluateType(chromatic.hairType)
    evaluateType(chromatic.eyesType)
    // With three votes a tie cannot happen, so this is a plain majority: Light, Dark, Dark gives 1
    // against 2 and returns Dark.
    return if (darkCount >= lightCount)
      ChromaticType.Dark
    else
      ChromaticType.Light
  }

  // A null collector, or an undertone or contrast outside Cold/Warm and Low/High, yields null
  // instead of a season.
  fun getSeason(collector: Collector?): Season? = when (collector)
  {
    null -> null
    else ->
    {
      val contrast = collector.contrast
      when (collector.undertone)
      {
        Undertone.Cold ->
          when (contrast)
          {
            Contrast.Low -> Season.Summer
            Contrast.High -> Season.Winter
            else -> null
          }
        Undertone.Warm ->
          when (contrast)
          {
            Contrast.Low -> Season.Autumn
            Contrast.High -> Season.Spring
            else -> null
          }
        else -> null
      }
    }
  }

  private fun getChromatic(chromatic: ManualChromatic): Chromatic
  {
    // Any value not listed in the mappings below falls back to Light.
    val skinType = when(chromatic.skin)
    {
      Skin.Caramel,
      Skin.Nut,
      Skin.Hazelnut,
      Skin.Coffe  -> ChromaticType.Dark
      Skin.Porcelain,
      Skin.Vanilla,
      Skin.Sand,
      Skin.Honey  -> ChromaticType.Light
      else -> ChromaticType.Light
    }

    val eyesType = when (chromatic.eyes)
    {
      Eyes.Azure,
      Eyes.Aqua,
      Eyes.Green,
      Eyes.Amber -> ChromaticType.Light
      Eyes.Grey,
      Eyes.Blue,
      Eyes.Brown,
      Eyes.Black -> ChromaticType.Dark
      else -> ChromaticType.Light
    }

    val hairType = when (chromatic.hair)
    {
      Hair.Platinum, Hair.Wheat, Hair.Ash, Hair.Red -> ChromaticType.Light
      Hair.GoldenBrown, Hair.DarkBrown, Hair.Grey, Hair.Black -> ChromaticType.Dark
      else  -> ChromaticType.Light
    }

    return Chromatic(skinType, hairType, eyesType)
  }

  fun getChromaticType(headColors: HeadColors): ChromaticType = getChromaticType(getChromatic(headColors))

  fun getChromaticType(manualChromatic: ManualChromatic): ChromaticType = getChromaticType(getChromatic(manualChromatic))
  companion object
  {
    private const val CHROMATIC_LUMINANCE_THRESHOLD = 0.5
  }
}
