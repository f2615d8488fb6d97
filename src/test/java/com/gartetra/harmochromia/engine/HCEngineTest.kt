/*
 * Checks HCEngine's two decisions. The chromatic type comes from detected head colours or from a
 * manual choice of skin, eyes and hair. The season comes from a Collector holding undertone,
 * chromatic type and contrast. In the cases tried, a null or partly filled Collector gives no
 * season.
 */
package com.gartetra.harmochromia.engine

import android.graphics.Bitmap
import com.gartetra.harmochromia.models.ChromaticType
import com.gartetra.harmochromia.models.Collector
import com.gartetra.harmochromia.models.Contrast
import com.gartetra.harmochromia.models.Eyes
import com.gartetra.harmochromia.models.Hair
import com.gartetra.harmochromia.models.ManualChromatic
import com.gartetra.harmochromia.models.Season
import com.gartetra.harmochromia.models.Skin
import com.gartetra.harmochromia.models.Undertone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HCEngineTest {
    private val engine = HCEngine()
    /**
     * A blank 1×1 bitmap fills the image slot of HeadColors, while the asserts turn on the skin
     * and hair colours passed with it.
     */
    private val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    @Test
    fun chromaticTypeFromDetectedColours() {
        // Light skin and light hair: the eyes are taken as light too.
        assertEquals(ChromaticType.Light, engine.getChromaticType(HeadColors(0xFFF0D8C8.toInt(), 0xFFE8D8A0.toInt(), bitmap)))
        // Light skin with dark hair: the eyes are taken as dark, two dark votes.
        assertEquals(ChromaticType.Dark, engine.getChromaticType(HeadColors(0xFFF0D8C8.toInt(), 0xFF2A1A10.toInt(), bitmap)))
    }

    @Test
    fun chromaticTypeFromManualChoice() {
        assertEquals(ChromaticType.Light, engine.getChromaticType(ManualChromatic(Skin.Sand, Eyes.Green, Hair.Black)))
        assertEquals(ChromaticType.Dark, engine.getChromaticType(ManualChromatic(Skin.Porcelain, Eyes.Brown, Hair.DarkBrown)))
        // Nothing chosen falls back to light for each part.
        assertEquals(ChromaticType.Light, engine.getChromaticType(ManualChromatic()))
    }

    @Test
    fun seasonFromUndertoneAndContrast() {
        // In these four cases cold gives summer or winter and warm gives autumn or spring. Within
        // each pair, chromatic type and contrast change together, so the cases don't show which of
        // the two decides.
        assertEquals(Season.Summer, engine.getSeason(Collector(Undertone.Cold, ChromaticType.Light, Contrast.Low)))
        assertEquals(Season.Winter, engine.getSeason(Collector(Undertone.Cold, ChromaticType.Dark, Contrast.High)))
        assertEquals(Season.Autumn, engine.getSeason(Collector(Undertone.Warm, ChromaticType.Dark, Contrast.Low)))
        assertEquals(Season.Spring, engine.getSeason(Collector(Undertone.Warm, ChromaticType.Light, Contrast.High)))
    }

    @Test
    fun incompleteAnswersGiveNoSeason() {
        assertNull(engine.getSeason(null))
        // Fields not named in Collector take their defaults; with only undertone or only contrast
        // given, no season comes out.
        assertNull(engine.getSeason(Collector(undertone = Undertone.Warm)))
        assertNull(engine.getSeason(Collector(contrast = Contrast.High)))
    }
}
