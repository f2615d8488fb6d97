/*
 * Finds a head's skin tone and hair color in a bitmap by running a face-skin detector and a hair
 * detector concurrently on the default dispatcher. It returns both colors with the bitmap it
 * analysed and also stores them as hex strings in the shared CommonUtils.colorResult map.
 */
package com.gartetra.harmochromia.engine

import android.content.Context
import android.graphics.Bitmap
import com.gartetra.harmochromia.graphics.scaled
import com.gartetra.harmochromia.ui.utils.toRgbHex
import com.gartetra.harmochromia.utils.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class HeadColorsDetector(context: Context) {


    internal val faceSkinDetector = FaceSkinDetector(
        FaceSkinDetector.FacePerformance.FAST,
        FaceSkinDetector.SkinPerformance.ACCURATE
    )

    internal val hairDetector = HairDetector(context)



    // Skin tone and hair color are detected in parallel on the (optionally scaled) input
    suspend fun detect(bitmap: Bitmap, scaleFactor: Double? = null): HeadColors? = coroutineScope {

        // Without scaleFactor the original bitmap is used as is; with 0.5, a 400x300 bitmap
        // becomes 200x150 before either detector sees it.
        val input = scaleFactor?.let { factor ->
            bitmap.scaled(factor) ?: return@coroutineScope null
        } ?: bitmap

            // awaitAll keeps list order, so the destructuring takes skin tone from the first async
            // and hair color from the second; a failure in either cancels the scope and
            // propagates.
            listOf(
                async(Dispatchers.Default) { faceSkinDetector.process(input) },
                async(Dispatchers.Default) { hairDetector.getHairColor(input) }
                )
                .awaitAll()
                .let { (skinTone, hairColor) ->
                    if (skinTone != null && hairColor != null) {
                        // The shared map is written only when both colors were found, so a failed
                        // detection leaves earlier entries untouched.
                        CommonUtils.colorResult["hairColor"] = hairColor.toRgbHex()
                        CommonUtils.colorResult["skinTone"] = skinTone.toRgbHex()
                        // The bitmap handed back is the one actually analysed, scaled or not.
                        return@coroutineScope HeadColors(skinTone, hairColor, input)
                    } else {
                        return@coroutineScope null
                    }
                }


    }


}
