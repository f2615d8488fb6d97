/*
 * Runs HeadColorsDetector on synthetic portraits and checks the skin and hair colours it finds,
 * and that a picture without a head gives null. portrait draws a face oval over a larger, higher
 * hair oval on a flat background and adds small seeded noise. The detected colours must lie within
 * 4 per channel of the drawn ones, and they must also lead HCEngine to the expected chromatic
 * type.
 */
package com.gartetra.harmochromia.engine

import android.graphics.Bitmap
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import com.gartetra.harmochromia.models.ChromaticType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Random
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HeadColorsDetectorTest {
    private val background = Color.rgb(106, 140, 175)
    private val skin = Color.rgb(224, 184, 154)
    private val hair = Color.rgb(59, 36, 23)

    /** A selfie-like picture: hair oval behind a face oval, on a plain background, with a little noise. */
    private fun portrait(withHead: Boolean): Bitmap {
        val w = 200
        val h = 240
        // A fixed seed gives the same noise on every run, so results don't vary between runs.
        val random = Random(7)
        val pixels = IntArray(w * h)
        // The face oval is tested first, so it paints over the hair. The hair oval, centred at y
        // 110 with vertical radius 85, starts at y 25, above the face's top at y 60. It spans x 30
        // to 170, beside the face's 50 to 150.
        for (y in 0 until h) for (x in 0 until w) {
            fun inOval(cx: Int, cy: Int, rx: Int, ry: Int): Boolean {
                val dx = (x - cx).toDouble() / rx
                val dy = (y - cy).toDouble() / ry
                return dx * dx + dy * dy <= 1.0
            }
            val base = when {
                withHead && inOval(100, 130, 50, 70) -> skin
                withHead && inOval(100, 110, 70, 85) -> hair
                else -> background
            }
            // The noise runs from −2 to 2 and is added equally to every channel. With it each
            // drawn channel stays inside 0 to 255; hair's blue of 23, for example, ranges from 21
            // to 25.
            val n = random.nextInt(5) - 2
            pixels[y * w + x] = Color.rgb(Color.red(base) + n, Color.green(base) + n, Color.blue(base) + n)
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Red, green and blue may each differ by at most 4, which covers the ±2 noise with room to
     * spare.
     */
    private fun assertNear(expected: Int, actual: Int) {
        for (channel in listOf(Color::red, Color::green, Color::blue)) {
            assertTrue("expected ${Integer.toHexString(expected)} got ${Integer.toHexString(actual)}",
                abs(channel(expected) - channel(actual)) <= 4)
        }
    }

    @Test
    fun findsSkinAndHairColoursAndTheChromaticType() = runBlocking {
        val detector = HeadColorsDetector(RuntimeEnvironment.getApplication())
        val colors = detector.detect(portrait(withHead = true))
        assertNotNull(colors)
        assertNear(skin, colors!!.skinColor)
        assertNear(hair, colors.hairColor)
        // The detected colours feed straight into HCEngine, which must class them as Dark.
        assertEquals(ChromaticType.Dark, HCEngine().getChromaticType(colors))
    }

    @Test
    fun noFaceGivesNoColours() = runBlocking {
        val detector = HeadColorsDetector(RuntimeEnvironment.getApplication())
        assertNull(detector.detect(portrait(withHead = false)))
    }
}
