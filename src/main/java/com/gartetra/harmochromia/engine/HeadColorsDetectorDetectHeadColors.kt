/*
 * Finds a bitmap's skin and hair colours, optionally rescaling it first, and runs both detectors
 * in parallel; it records both colours as hex strings under fixed keys before returning them with
 * the bitmap that was used.
 */
package com.gartetra.harmochromia.engine

import android.graphics.Bitmap
import com.gartetra.harmochromia.graphics.scaled
import com.gartetra.harmochromia.ui.utils.toRgbHex
import com.gartetra.harmochromia.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun HeadColorsDetector.detectHeadColors(
    scaleFactor: Double?,
    bitmap: Bitmap
): HeadColors? =
    coroutineScope {

        // A null result from scaling ends the whole call with null.
        val bm = if (scaleFactor != null) {
            bitmap.scaled(scaleFactor)
        } else {
            bitmap
        } ?: return@coroutineScope null

        // Destructuring follows list order: the first async gives the skin colour, the second the
        // hair colour.
        val (skinColor, hairColor) = listOf(
            async(Dispatchers.Default) { faceSkinDetector.process(bm) },
            async(Dispatchers.Default) { hairDetector.getHairColor(bm) },
        ).awaitAll()

        // If either detector yields null, nothing is recorded and null is returned.
        if (skinColor == null || hairColor == null) {
            return@coroutineScope null
        }

        CommonUtils.colorResult.put("hairColor", hairColor.toRgbHex())
        CommonUtils.colorResult.put("skinTone", skinColor.toRgbHex())

        // Holds the scaled bitmap when a factor was given, not the original.
        HeadColors(
            skinColor,
            hairColor,
            bm
        )
    }
