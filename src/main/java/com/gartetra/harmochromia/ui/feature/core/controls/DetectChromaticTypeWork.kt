/*
 * Detects head colours in the frame on the calling dispatcher and maps them to a chromatic type,
 * or null when nothing is found. It then applies the result on the main thread.
 */
package com.gartetra.harmochromia.ui.feature.core.controls

import com.gartetra.harmochromia.engine.HCEngine
import com.gartetra.harmochromia.engine.HeadColorsDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DetectChromaticTypeWork(
    private val context: android.content.Context,
    private val bitmap: android.graphics.Bitmap,
    private val fragment: HCChromaticFragment,
) {
    suspend fun detect() {
        val headData = HeadColorsDetector(context).detect(bitmap)
        val chromaticType = headData?.let { HCEngine().getChromaticType(it) }
        withContext(Dispatchers.Main) {
            DetectChromaticTypeUpdate(fragment, chromaticType, context).update()
        }
    }
}
